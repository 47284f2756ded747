/*
 * Binds the date-and-time picker dialog layout to typed fields. inflate builds the tree from
 * R.layout.legacy_dialog_date_and_time_picker and passes its root to bind. bind looks up each
 * required child by ID and either builds the holder or throws. The root view is used twice, as
 * rootView and as blurViewScrim, so the layout's top element must be a BlurView. Every field is
 * final and set once in the private constructor.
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

public final class LegacyDialogDateAndTimePickerBinding implements ViewBinding {
  /**
   * Same object as blurViewScrim; getRoot is the only accessor that exposes it under this name.
   */
  @NonNull
  private final BlurView rootView;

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

  @NonNull
  public final TimePicker timePicker;

  private LegacyDialogDateAndTimePickerBinding(@NonNull BlurView rootView,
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
  public static LegacyDialogDateAndTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false means the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LegacyDialogDateAndTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and addView is called separately, so the value
    // passed to bind is the inflated root rather than the parent. With attachToParent true and a
    // null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.legacy_dialog_date_and_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LegacyDialogDateAndTimePickerBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so when a lookup returns null and breaks out of this
    // labeled block, id names the first missing view. For example, a layout lacking
    // R.id.date_picker fails after cancel is found, and id holds R.id.date_picker.
    missingId: {
      // A root of any other type throws ClassCastException here, before any child is checked.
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
      MaterialButton ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }
      id = R.id.time_picker;
      TimePicker timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }
      return new LegacyDialogDateAndTimePickerBinding((BlurView) rootView, blurViewScrim, cancel,
          datePicker, dialogCardView, dialogConstraintLayout, ok, timePicker);
    }
    // Reached only through a break; the numeric ID is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
