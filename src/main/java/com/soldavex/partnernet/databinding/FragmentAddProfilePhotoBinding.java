/*
 * Binds the add-profile-photo layout, whose only required child is a ComposeView, so callers get
 * that view without an ID lookup. Both inflate overloads end in bind, which checks for the view
 * and hands it, with the root, to the private constructor.
 */
package com.soldavex.partnernet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldavex.partnernet.R;

public final class FragmentAddProfilePhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Host view for Compose content; this binding only holds the reference and sets no content on
   * it.
   */
  @NonNull
  public final ComposeView composeviewNativeImageModal;

  private FragmentAddProfilePhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeviewNativeImageModal) {
    this.rootView = rootView;
    this.composeviewNativeImageModal = composeviewNativeImageModal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddProfilePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddProfilePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the root, not parent, is returned; with attachToParent true
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_add_profile_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddProfilePhotoBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.composeview_native_image_modal;
      ComposeView composeviewNativeImageModal = ViewBindings.findChildViewById(rootView, id);
      if (composeviewNativeImageModal == null) {
        break missingId;
      }

      // A layout root that is not a ConstraintLayout fails here with ClassCastException.
      return new FragmentAddProfilePhotoBinding((ConstraintLayout) rootView,
          composeviewNativeImageModal);
    }
    // With only one lookup, id here is always the ID of the ComposeView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
