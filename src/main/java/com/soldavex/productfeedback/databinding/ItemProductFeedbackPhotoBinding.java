/*
 * Binds the attached photo item layout: a ConstraintLayout root with a FrameLayout named
 * removeImageButton and a TextView for the attached photo. inflate creates the view, and bind
 * resolves both children by id, remove_image_button first. bind throws a NullPointerException with
 * the resource name of the first absent child. A binding is constructed only when both children
 * are present.
 */
package com.soldavex.productfeedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldavex.productfeedback.R;

public final class ItemProductFeedbackPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout removeImageButton;

  @NonNull
  public final TextView textviewAttachedphoto;

  private ItemProductFeedbackPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout removeImageButton, @NonNull TextView textviewAttachedphoto) {
    this.rootView = rootView;
    this.removeImageButton = removeImageButton;
    this.textviewAttachedphoto = textviewAttachedphoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductFeedbackPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductFeedbackPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product_feedback_photo, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductFeedbackPhotoBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing one can be reported
    int id;
    missingId: {
      id = R.id.remove_image_button;
      // The generic result is cast to FrameLayout on assignment. A view of another type under this
      // id therefore throws ClassCastException rather than the missing-view error.
      FrameLayout removeImageButton = ViewBindings.findChildViewById(rootView, id);
      if (removeImageButton == null) {
        break missingId;
      }

      id = R.id.textview_attachedphoto;
      TextView textviewAttachedphoto = ViewBindings.findChildViewById(rootView, id);
      if (textviewAttachedphoto == null) {
        break missingId;
      }

      // The root cast happens last, after both lookups. A missing child is thus reported before a
      // wrong root type would be.
      return new ItemProductFeedbackPhotoBinding((ConstraintLayout) rootView, removeImageButton,
          textviewAttachedphoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
