/*
 * Gives typed access to the date picker dialog layout, whose root is a BlurView, and to its card,
 * constraint layout, date picker and two buttons. The inflate overloads create the view tree and
 * hand it to bind, and bind can also wrap a view inflated elsewhere. bind resolves the children by
 * ID one at a time and stops at the first missing one, throwing a NullPointerException that names
 * it.
 */
package com.soldavex.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.soldavex.core.R;

import eightbitlab.com.blurview.BlurView;

/**
 * View binding for layout/dialog_date_picker.xml
 */
public final class DialogDatePickerBinding implements ViewBinding {
  @NonNull
  private final BlurView rootView;

  /**
   * Refers to the same object as the root view, because bind assigns both from a single cast of
   * the root.
   */
  @NonNull
  public final BlurView blurViewScrim;

  @NonNull
  public final MaterialButton cancel;

  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final CardView dialogCardView;

  @NonNull
  public final ConstraintLayout dialogConstraintLayout;

  @NonNull
  public final MaterialButton ok;

  private DialogDatePickerBinding(@NonNull BlurView rootView, @NonNull BlurView blurViewScrim,
      @NonNull MaterialButton cancel, @NonNull DatePicker datePicker,
      @NonNull CardView dialogCardView, @NonNull ConstraintLayout dialogConstraintLayout,
      @NonNull MaterialButton ok) {
    this.rootView = rootView;
    this.blurViewScrim = blurViewScrim;
    this.cancel = cancel;
    this.datePicker = datePicker;
    this.dialogCardView = dialogCardView;
    this.dialogConstraintLayout = dialogConstraintLayout;
    this.ok = ok;
  }

  @Override
  @NonNull
  public BlurView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Any given parent only shapes the layout parameters here. The explicit addView below does the
    // attaching, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDatePickerBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The scrim is the root itself, so it needs no ID lookup and can never be the missing view.
      // A root that is not a BlurView fails this cast with a ClassCastException before any lookup
      // runs.
      BlurView blurViewScrim = (BlurView) rootView;

      id = R.id.cancel;
      MaterialButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.date_picker;
      DatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.dialog_card_view;
      CardView dialogCardView = ViewBindings.findChildViewById(rootView, id);
      if (dialogCardView == null) {
        break missingId;
      }

      id = R.id.dialog_constraint_layout;
      ConstraintLayout dialogConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogConstraintLayout == null) {
        break missingId;
      }

      id = R.id.ok;
      // ok is checked last, so if both ok and cancel are absent, the exception names cancel
      // because its lookup comes earlier.
      MaterialButton ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      return new DialogDatePickerBinding((BlurView) rootView, blurViewScrim, cancel, datePicker,
          dialogCardView, dialogConstraintLayout, ok);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
