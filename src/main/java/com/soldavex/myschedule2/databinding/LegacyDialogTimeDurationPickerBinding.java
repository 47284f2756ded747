/*
 * Holds typed references to the views of the time-duration dialog: two NumberPickers for hours and
 * minutes, their TextView titles, a card and constraint container, and cancel and ok buttons. A
 * caller gets an instance either from inflate, which inflates
 * R.layout.legacy_dialog_time_duration_picker and forwards its root, or from bind on an already
 * inflated view. bind fails fast with an exception naming the first absent ID rather than
 * returning a partially filled object.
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

public final class LegacyDialogTimeDurationPickerBinding implements ViewBinding {
  @NonNull
  private final BlurView rootView;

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
   * Private, so every instance comes from bind, which guarantees all arguments are non-null.
   */
  private LegacyDialogTimeDurationPickerBinding(@NonNull BlurView rootView,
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

  @NonNull
  public static LegacyDialogTimeDurationPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload; the root is left detached for the caller to place, for example as
    // dialog content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LegacyDialogTimeDurationPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters here; attaching happens below so bind always
    // receives the inflated root.
    View root = inflater.inflate(R.layout.legacy_dialog_time_duration_picker, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LegacyDialogTimeDurationPickerBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order: cancel, dialog_card_view, dialog_constraint_layout,
    // hour_picker, hours_title, minute_picker, minutes_title, ok. Only the first missing one is
    // reported. For example, with both pickers absent, the message names hour_picker. Adding a
    // required view means adding a lookup here and a constructor argument.
    missingId: {
      // rootView must itself be a BlurView; the scrim is the root, not a child, so it has no
      // lookup of its own.
      BlurView blurViewScrim = (BlurView) rootView;
      id = R.id.cancel;
      // findChildViewById searches beneath the root, so a matching ID on the root view itself does
      // not count.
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
      // The root is cast again for the rootView parameter; blurViewScrim and rootView end up as
      // the same instance.
      return new LegacyDialogTimeDurationPickerBinding((BlurView) rootView, blurViewScrim, cancel,
          dialogCardView, dialogConstraintLayout, hourPicker, hoursTitle, minutePicker, minutesTitle,
          ok);
    }
    // getResourceName turns the int ID into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
