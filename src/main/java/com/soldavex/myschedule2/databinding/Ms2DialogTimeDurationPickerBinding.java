/*
 * Binds the time-duration picker dialog layout to typed fields so callers can reach its views
 * without repeated lookups. Callers either inflate the layout through one of the inflate overloads
 * or pass an already inflated root to bind. Both paths end in bind, which resolves every child
 * view and hands them to the private constructor. The root is a BlurView and also serves as
 * blurViewScrim, so those two fields hold the same object. A missing child view makes bind throw
 * instead of returning a partial binding.
 */
package com.soldavex.myschedule2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.soldavex.myschedule2.R;

import eightbitlab.com.blurview.BlurView;

public final class Ms2DialogTimeDurationPickerBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; it is the same instance as blurViewScrim.
   */
  @NonNull
  private final BlurView rootView;

  /**
   * Not looked up by ID: bind takes it directly from the cast root view.
   */
  @NonNull
  public final BlurView blurViewScrim;

  @NonNull
  public final MaterialButton cancel;

  @NonNull
  public final CardView dialogCardView;

  @NonNull
  public final ConstraintLayout dialogConstraintLayout;

  @NonNull
  public final NumberPicker hourPicker;

  @NonNull
  public final TextView hoursTitle;

  @NonNull
  public final NumberPicker minutePicker;

  @NonNull
  public final TextView minutesTitle;

  @NonNull
  public final MaterialButton ok;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private Ms2DialogTimeDurationPickerBinding(@NonNull BlurView rootView,
      @NonNull BlurView blurViewScrim, @NonNull MaterialButton cancel,
      @NonNull CardView dialogCardView, @NonNull ConstraintLayout dialogConstraintLayout,
      @NonNull NumberPicker hourPicker, @NonNull TextView hoursTitle,
      @NonNull NumberPicker minutePicker, @NonNull TextView minutesTitle,
      @NonNull MaterialButton ok) {
    this.rootView = rootView;
    this.blurViewScrim = blurViewScrim;
    this.cancel = cancel;
    this.dialogCardView = dialogCardView;
    this.dialogConstraintLayout = dialogConstraintLayout;
    this.hourPicker = hourPicker;
    this.hoursTitle = hoursTitle;
    this.minutePicker = minutePicker;
    this.minutesTitle = minutesTitle;
    this.ok = ok;
  }

  @Override
  @NonNull
  public BlurView getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with a null parent and no attachment, so the root gets no layout params from
   * a parent.
   */
  @NonNull
  public static Ms2DialogTimeDurationPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Ms2DialogTimeDurationPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that a given parent only supplies layout params, and addView below
    // does the single attach. When attachToParent is true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.ms2_dialog_time_duration_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Ms2DialogTimeDurationPickerBinding bind(@NonNull View rootView) {
    // The root is cast before any child lookup, so a root that is not a BlurView fails here with
    // ClassCastException.
    BlurView blurViewScrim = (BlurView) rootView;

    // Set before each lookup, so after a break it holds the ID of the view that was not found.
    int id;
    // Each lookup leaves this labeled block on null, and only finishing all eight lookups reaches
    // the return. Lookups run in this order, so if both hour_picker and ok are missing, the
    // message names only hour_picker.
    missingId: {
      id = R.id.cancel;
      MaterialButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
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

      id = R.id.hour_picker;
      NumberPicker hourPicker = ViewBindings.findChildViewById(rootView, id);
      if (hourPicker == null) {
        break missingId;
      }

      id = R.id.hours_title;
      TextView hoursTitle = ViewBindings.findChildViewById(rootView, id);
      if (hoursTitle == null) {
        break missingId;
      }

      id = R.id.minute_picker;
      NumberPicker minutePicker = ViewBindings.findChildViewById(rootView, id);
      if (minutePicker == null) {
        break missingId;
      }

      id = R.id.minutes_title;
      TextView minutesTitle = ViewBindings.findChildViewById(rootView, id);
      if (minutesTitle == null) {
        break missingId;
      }

      id = R.id.ok;
      MaterialButton ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      return new Ms2DialogTimeDurationPickerBinding((BlurView) rootView, blurViewScrim, cancel,
          dialogCardView, dialogConstraintLayout, hourPicker, hoursTitle, minutePicker,
          minutesTitle, ok);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
