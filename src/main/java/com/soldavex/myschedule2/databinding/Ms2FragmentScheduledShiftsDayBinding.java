/*
 * Turns the ms2_fragment_scheduled_shifts_day layout into one object whose final fields point at
 * its views. inflate builds the tree and, if asked, adds it to a parent. It then calls bind, which
 * checks six child views by id in order and stops with an exception at the first one missing. The
 * root is taken as the day's ConstraintLayout directly rather than looked up, so the root and that
 * field are one view.
 */
package com.soldavex.myschedule2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldavex.myschedule2.R;

public final class Ms2FragmentScheduledShiftsDayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, because bind passes the cast root for both constructor
   * arguments. Changes made through either reference affect a single view.
   */
  @NonNull
  public final ConstraintLayout constraintlayoutScheduledshiftsDay;

  @NonNull
  public final Guideline guidelineScheduledshiftsDayDate;

  @NonNull
  public final Guideline guidelineScheduledshiftsDayShifts;

  @NonNull
  public final RecyclerView recyclerviewScheduledshiftsDayShifts;

  @NonNull
  public final TextView textviewScheduledshiftsDayDate;

  @NonNull
  public final TextView textviewScheduledshiftsDayDateLabel;

  @NonNull
  public final TextView textviewScheduledshiftsDayShiftsLabel;

  /**
   * Private, so instances come only from bind, after all six lookups have returned non-null views.
   */
  private Ms2FragmentScheduledShiftsDayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintlayoutScheduledshiftsDay,
      @NonNull Guideline guidelineScheduledshiftsDayDate,
      @NonNull Guideline guidelineScheduledshiftsDayShifts,
      @NonNull RecyclerView recyclerviewScheduledshiftsDayShifts,
      @NonNull TextView textviewScheduledshiftsDayDate,
      @NonNull TextView textviewScheduledshiftsDayDateLabel,
      @NonNull TextView textviewScheduledshiftsDayShiftsLabel) {
    this.rootView = rootView;
    this.constraintlayoutScheduledshiftsDay = constraintlayoutScheduledshiftsDay;
    this.guidelineScheduledshiftsDayDate = guidelineScheduledshiftsDayDate;
    this.guidelineScheduledshiftsDayShifts = guidelineScheduledshiftsDayShifts;
    this.recyclerviewScheduledshiftsDayShifts = recyclerviewScheduledshiftsDayShifts;
    this.textviewScheduledshiftsDayDate = textviewScheduledshiftsDayDate;
    this.textviewScheduledshiftsDayDateLabel = textviewScheduledshiftsDayDateLabel;
    this.textviewScheduledshiftsDayShiftsLabel = textviewScheduledshiftsDayShiftsLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Ms2FragmentScheduledShiftsDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Ms2FragmentScheduledShiftsDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here so that bind works on the same detached root. When asked,
    // the view is added to the parent afterwards.
    View root = inflater.inflate(R.layout.ms2_fragment_scheduled_shifts_day, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Ms2FragmentScheduledShiftsDayBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // A cast rather than a lookup, so no id is recorded for it. A root that is not a
      // ConstraintLayout throws ClassCastException, not the missing-view error.
      ConstraintLayout constraintlayoutScheduledshiftsDay = (ConstraintLayout) rootView;

      id = R.id.guideline_scheduledshifts_day_date;
      Guideline guidelineScheduledshiftsDayDate = ViewBindings.findChildViewById(rootView, id);
      if (guidelineScheduledshiftsDayDate == null) {
        break missingId;
      }

      id = R.id.guideline_scheduledshifts_day_shifts;
      Guideline guidelineScheduledshiftsDayShifts = ViewBindings.findChildViewById(rootView, id);
      if (guidelineScheduledshiftsDayShifts == null) {
        break missingId;
      }

      id = R.id.recyclerview_scheduledshifts_day_shifts;
      RecyclerView recyclerviewScheduledshiftsDayShifts = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewScheduledshiftsDayShifts == null) {
        break missingId;
      }

      id = R.id.textview_scheduledshifts_day_date;
      TextView textviewScheduledshiftsDayDate = ViewBindings.findChildViewById(rootView, id);
      if (textviewScheduledshiftsDayDate == null) {
        break missingId;
      }

      id = R.id.textview_scheduledshifts_day_date_label;
      TextView textviewScheduledshiftsDayDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewScheduledshiftsDayDateLabel == null) {
        break missingId;
      }

      id = R.id.textview_scheduledshifts_day_shifts_label;
      TextView textviewScheduledshiftsDayShiftsLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewScheduledshiftsDayShiftsLabel == null) {
        break missingId;
      }

      return new Ms2FragmentScheduledShiftsDayBinding(constraintlayoutScheduledshiftsDay,
          constraintlayoutScheduledshiftsDay, guidelineScheduledshiftsDayDate,
          guidelineScheduledshiftsDayShifts, recyclerviewScheduledshiftsDayShifts,
          textviewScheduledshiftsDayDate, textviewScheduledshiftsDayDateLabel,
          textviewScheduledshiftsDayShiftsLabel);
    }
    // If the date label is missing, the message reads "Missing required view with ID:
    // com.soldavex.myschedule2:id/textview_scheduledshifts_day_date_label".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
