/*
 * Binds the views of the ms2_item_scheduled_shift_multiple_shifts layout to typed final fields,
 * including two Barriers and two Guidelines. Either inflate overload builds the tree and hands its
 * root to bind. bind finds nine children by id in a fixed order and then calls the private
 * constructor. The first lookup that returns null stops bind, which throws with that view's
 * resource name. constraintlayoutScheduledshiftMultiple is not looked up: it is the root itself,
 * so that field and getRoot() return the same object.
 */
package com.soldavex.myschedule2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldavex.myschedule2.R;

/**
 * Instances come only from bind, since the constructor is private.
 */
public final class Ms2ItemScheduledShiftMultipleShiftsBinding implements ViewBinding {
  /**
   * The same object as constraintlayoutScheduledshiftMultiple, because bind passes rootView for
   * both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierScheduledshiftMultipleTodayBottom;

  @NonNull
  public final Barrier barrierScheduledshiftMultipleTodayTop;

  /**
   * Filled from the root by a cast rather than an id lookup, so no null check stands behind it.
   */
  @NonNull
  public final ConstraintLayout constraintlayoutScheduledshiftMultiple;

  @NonNull
  public final Guideline guidelineScheduledshiftMultipleDate;

  @NonNull
  public final Guideline guidelineScheduledshiftMultipleToday;

  @NonNull
  public final TextView textviewScheduledshiftMultipleDate;

  @NonNull
  public final TextView textviewScheduledshiftMultipleDay;

  @NonNull
  public final TextView textviewScheduledshiftMultipleTask;

  @NonNull
  public final TextView textviewScheduledshiftMultipleToday;

  /**
   * Typed as a plain View, so bind accepts any view class that carries this id.
   */
  @NonNull
  public final View viewScheduledshiftMultipleDivider;

  private Ms2ItemScheduledShiftMultipleShiftsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierScheduledshiftMultipleTodayBottom,
      @NonNull Barrier barrierScheduledshiftMultipleTodayTop,
      @NonNull ConstraintLayout constraintlayoutScheduledshiftMultiple,
      @NonNull Guideline guidelineScheduledshiftMultipleDate,
      @NonNull Guideline guidelineScheduledshiftMultipleToday,
      @NonNull TextView textviewScheduledshiftMultipleDate,
      @NonNull TextView textviewScheduledshiftMultipleDay,
      @NonNull TextView textviewScheduledshiftMultipleTask,
      @NonNull TextView textviewScheduledshiftMultipleToday,
      @NonNull View viewScheduledshiftMultipleDivider) {
    this.rootView = rootView;
    this.barrierScheduledshiftMultipleTodayBottom = barrierScheduledshiftMultipleTodayBottom;
    this.barrierScheduledshiftMultipleTodayTop = barrierScheduledshiftMultipleTodayTop;
    this.constraintlayoutScheduledshiftMultiple = constraintlayoutScheduledshiftMultiple;
    this.guidelineScheduledshiftMultipleDate = guidelineScheduledshiftMultipleDate;
    this.guidelineScheduledshiftMultipleToday = guidelineScheduledshiftMultipleToday;
    this.textviewScheduledshiftMultipleDate = textviewScheduledshiftMultipleDate;
    this.textviewScheduledshiftMultipleDay = textviewScheduledshiftMultipleDay;
    this.textviewScheduledshiftMultipleTask = textviewScheduledshiftMultipleTask;
    this.textviewScheduledshiftMultipleToday = textviewScheduledshiftMultipleToday;
    this.viewScheduledshiftMultipleDivider = viewScheduledshiftMultipleDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Ms2ItemScheduledShiftMultipleShiftsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent there are no parent layout params and no attach, so the caller adds getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Ms2ItemScheduledShiftMultipleShiftsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's root rather than the parent, and
    // attaching is done by hand next. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.ms2_item_scheduled_shift_multiple_shifts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing view throws while the root is already in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static Ms2ItemScheduledShiftMultipleShiftsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be named in the exception.
    int id;
    // A break leaves this block and lands on the throw, with id naming the lookup that failed.
    missingId: {
      id = R.id.barrier_scheduledshift_multiple_today_bottom;
      Barrier barrierScheduledshiftMultipleTodayBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierScheduledshiftMultipleTodayBottom == null) {
        break missingId;
      }

      id = R.id.barrier_scheduledshift_multiple_today_top;
      Barrier barrierScheduledshiftMultipleTodayTop = ViewBindings.findChildViewById(rootView, id);
      if (barrierScheduledshiftMultipleTodayTop == null) {
        break missingId;
      }

      // The root serves as this view, so no id is set here. If the root is not a ConstraintLayout,
      // the cast throws ClassCastException at once, before the remaining lookups run.
      ConstraintLayout constraintlayoutScheduledshiftMultiple = (ConstraintLayout) rootView;

      id = R.id.guideline_scheduledshift_multiple_date;
      Guideline guidelineScheduledshiftMultipleDate = ViewBindings.findChildViewById(rootView, id);
      if (guidelineScheduledshiftMultipleDate == null) {
        break missingId;
      }

      id = R.id.guideline_scheduledshift_multiple_today;
      Guideline guidelineScheduledshiftMultipleToday = ViewBindings.findChildViewById(rootView, id);
      if (guidelineScheduledshiftMultipleToday == null) {
        break missingId;
      }

      id = R.id.textview_scheduledshift_multiple_date;
      TextView textviewScheduledshiftMultipleDate = ViewBindings.findChildViewById(rootView, id);
      if (textviewScheduledshiftMultipleDate == null) {
        break missingId;
      }

      id = R.id.textview_scheduledshift_multiple_day;
      TextView textviewScheduledshiftMultipleDay = ViewBindings.findChildViewById(rootView, id);
      if (textviewScheduledshiftMultipleDay == null) {
        break missingId;
      }

      id = R.id.textview_scheduledshift_multiple_task;
      TextView textviewScheduledshiftMultipleTask = ViewBindings.findChildViewById(rootView, id);
      if (textviewScheduledshiftMultipleTask == null) {
        break missingId;
      }

      id = R.id.textview_scheduledshift_multiple_today;
      TextView textviewScheduledshiftMultipleToday = ViewBindings.findChildViewById(rootView, id);
      if (textviewScheduledshiftMultipleToday == null) {
        break missingId;
      }

      id = R.id.view_scheduledshift_multiple_divider;
      // This is the last check, so every earlier view has been found by the time control passes
      // it.
      View viewScheduledshiftMultipleDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewScheduledshiftMultipleDivider == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as
      // constraintlayoutScheduledshiftMultiple.
      return new Ms2ItemScheduledShiftMultipleShiftsBinding((ConstraintLayout) rootView,
          barrierScheduledshiftMultipleTodayBottom, barrierScheduledshiftMultipleTodayTop,
          constraintlayoutScheduledshiftMultiple, guidelineScheduledshiftMultipleDate,
          guidelineScheduledshiftMultipleToday, textviewScheduledshiftMultipleDate,
          textviewScheduledshiftMultipleDay, textviewScheduledshiftMultipleTask,
          textviewScheduledshiftMultipleToday, viewScheduledshiftMultipleDivider);
    }
    // getResourceName gives the package:type/entry form, for example
    // com.soldavex.myschedule2:id/view_scheduledshift_multiple_divider when the divider is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
