/*
 * Binds a date-and-time picker dialog whose BlurView root also fills blurViewScrim. It exposes a
 * card, its inner ConstraintLayout, a DatePicker, a TimePicker, and cancel and ok buttons. inflate
 * produces the tree and bind resolves six children in a fixed order. bind returns the binding only
 * when all six exist; otherwise it throws naming the first id it could not find. Callers then read
 * the pickers and buttons directly from the public final fields.
 */
package com.soldavex.myschedule2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.soldavex.myschedule2.R;

import eightbitlab.com.blurview.BlurView;

public final class Ms2DialogDateAndTimePickerBinding implements ViewBinding {
  @NonNull
  private final BlurView rootView;

  /**
   * Same instance as rootView, taken by casting the root instead of looking up a child.
   */
  @NonNull
  public final BlurView blurViewScrim;

  /**
   * cancel and ok are both MaterialButton, so only their order in the constructor call decides
   * which field gets which button.
   */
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

  @NonNull
  public final TimePicker timePicker;

  private Ms2DialogDateAndTimePickerBinding(@NonNull BlurView rootView,
      @NonNull BlurView blurViewScrim, @NonNull MaterialButton cancel,
      @NonNull DatePicker datePicker, @NonNull CardView dialogCardView,
      @NonNull ConstraintLayout dialogConstraintLayout, @NonNull MaterialButton ok,
      @NonNull TimePicker timePicker) {
    this.rootView = rootView;
    this.blurViewScrim = blurViewScrim;
    this.cancel = cancel;
    this.datePicker = datePicker;
    this.dialogCardView = dialogCardView;
    this.dialogConstraintLayout = dialogConstraintLayout;
    this.ok = ok;
    this.timePicker = timePicker;
  }

  @Override
  @NonNull
  public BlurView getRoot() {
    return rootView;
  }

  @NonNull
  public static Ms2DialogDateAndTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Ms2DialogDateAndTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so parent only contributes layout params. The explicit addView below
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.ms2_dialog_date_and_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Ms2DialogDateAndTimePickerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the first one missing.
    int id;
    missingId: {
      // A root that is not a BlurView throws ClassCastException here, before any missing-view
      // check.
      BlurView blurViewScrim = (BlurView) rootView;

      // Lookups run as cancel, date_picker, dialog_card_view, dialog_constraint_layout, ok,
      // time_picker. For example, if both ok and time_picker are absent, the error names ok.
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
      MaterialButton ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.time_picker;
      TimePicker timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. Swapping cancel and ok here would still
      // compile, because the two arguments share a type.
      return new Ms2DialogDateAndTimePickerBinding((BlurView) rootView, blurViewScrim, cancel,
          datePicker, dialogCardView, dialogConstraintLayout, ok, timePicker);
    }
    // id still holds the failed lookup, because the breaks are the only path to this line, and its
    // resource name goes into the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
