/*
 * Binds the profile-picture layout, exposing two MaterialButtons, a submit TextView, an image
 * view, a disclaimer text and an inner ConstraintLayout. Both inflate overloads end in bind, which
 * checks all six children in order and builds the object only when every one is present; otherwise
 * it throws, naming the first missing ID.
 */
package com.soldavex.partnernet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.soldavex.partnernet.R;

public final class FragmentProfilePictureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonProfilePictureCamera;

  @NonNull
  public final MaterialButton buttonProfilePictureGallery;

  /**
   * Held as a plain TextView, unlike the two MaterialButton fields, so MaterialButton-specific
   * methods are not available on it.
   */
  @NonNull
  public final TextView buttonProfilePictureSubmit;

  /**
   * An inner group distinct from rootView, which is what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout constraintlayoutProfilePicture;

  @NonNull
  public final ImageView imageviewProfilePicture;

  @NonNull
  public final TextView textviewProfilePictureDisclaimer;

  /**
   * Argument order matches the call in bind; the two MaterialButton parameters are adjacent and
   * share a type, so swapping them would compile but bind the wrong buttons.
   */
  private FragmentProfilePictureBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonProfilePictureCamera,
      @NonNull MaterialButton buttonProfilePictureGallery,
      @NonNull TextView buttonProfilePictureSubmit,
      @NonNull ConstraintLayout constraintlayoutProfilePicture,
      @NonNull ImageView imageviewProfilePicture,
      @NonNull TextView textviewProfilePictureDisclaimer) {
    this.rootView = rootView;
    this.buttonProfilePictureCamera = buttonProfilePictureCamera;
    this.buttonProfilePictureGallery = buttonProfilePictureGallery;
    this.buttonProfilePictureSubmit = buttonProfilePictureSubmit;
    this.constraintlayoutProfilePicture = constraintlayoutProfilePicture;
    this.imageviewProfilePicture = imageviewProfilePicture;
    this.textviewProfilePictureDisclaimer = textviewProfilePictureDisclaimer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfilePictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfilePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the root itself is returned; parent only supplies layout
    // params, and a true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_profile_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child throws from bind even when the root was just added to parent above.
    return bind(root);
  }

  @NonNull
  public static FragmentProfilePictureBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run camera, gallery, submit, inner layout, image, disclaimer; if camera and image
      // were both missing, the message names button_profile_picture_camera.
      id = R.id.button_profile_picture_camera;
      MaterialButton buttonProfilePictureCamera = ViewBindings.findChildViewById(rootView, id);
      if (buttonProfilePictureCamera == null) {
        break missingId;
      }

      id = R.id.button_profile_picture_gallery;
      MaterialButton buttonProfilePictureGallery = ViewBindings.findChildViewById(rootView, id);
      if (buttonProfilePictureGallery == null) {
        break missingId;
      }

      id = R.id.button_profile_picture_submit;
      TextView buttonProfilePictureSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonProfilePictureSubmit == null) {
        break missingId;
      }

      id = R.id.constraintlayout_profile_picture;
      ConstraintLayout constraintlayoutProfilePicture = ViewBindings.findChildViewById(rootView, id);
      if (constraintlayoutProfilePicture == null) {
        break missingId;
      }

      id = R.id.imageview_profile_picture;
      ImageView imageviewProfilePicture = ViewBindings.findChildViewById(rootView, id);
      if (imageviewProfilePicture == null) {
        break missingId;
      }

      id = R.id.textview_profile_picture_disclaimer;
      TextView textviewProfilePictureDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (textviewProfilePictureDisclaimer == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; another root type fails with
      // ClassCastException.
      return new FragmentProfilePictureBinding((ConstraintLayout) rootView,
          buttonProfilePictureCamera, buttonProfilePictureGallery, buttonProfilePictureSubmit,
          constraintlayoutProfilePicture, imageviewProfilePicture, textviewProfilePictureDisclaimer);
    }
    // Reached only through a break, so id is the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
