/*
 * Holds direct references to the views of the ms2_item_scheduled_shift_no_shift layout, so callers
 * can reach them without repeated lookups. The inflate overloads build the view tree and pass its
 * root to bind. bind looks up each required child by id, stops at the first one that is absent,
 * and otherwise builds an instance through the private constructor. The root must be a
 * ConstraintLayout. That same root is exposed by getRoot and by
 * constraintlayoutScheduledshiftNoshift. All fields are final, so an instance never changes after
 * bind returns it.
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

public final class Ms2ItemScheduledShiftNoShiftBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The barriers and guidelines are layout helpers that draw nothing, yet bind still requires
   * them, so removing one from the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrierScheduledshiftNoshiftTodayBottom;

  @NonNull
  public final Barrier barrierScheduledshiftNoshiftTodayTop;

  /**
   * This is the same object as the root: bind fills it by casting rootView, not by a child lookup.
   */
  @NonNull
  public final ConstraintLayout constraintlayoutScheduledshiftNoshift;

  @NonNull
  public final Guideline guidelineScheduledshiftNoshiftDate;

  @NonNull
  public final Guideline guidelineScheduledshiftNoshiftToday;

  @NonNull
  public final TextView textviewScheduledshiftNoshiftDate;

  @NonNull
  public final TextView textviewScheduledshiftNoshiftDay;

  @NonNull
  public final TextView textviewScheduledshiftNoshiftTask;

  @NonNull
  public final TextView textviewScheduledshiftNoshiftToday;

  @NonNull
  public final View viewScheduledshiftNoshiftDivider;

  /**
   * Private, so bind is the only way to build an instance, and every field then refers to a view
   * that was actually found.
   */
  private Ms2ItemScheduledShiftNoShiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierScheduledshiftNoshiftTodayBottom,
      @NonNull Barrier barrierScheduledshiftNoshiftTodayTop,
      @NonNull ConstraintLayout constraintlayoutScheduledshiftNoshift,
      @NonNull Guideline guidelineScheduledshiftNoshiftDate,
      @NonNull Guideline guidelineScheduledshiftNoshiftToday,
      @NonNull TextView textviewScheduledshiftNoshiftDate,
      @NonNull TextView textviewScheduledshiftNoshiftDay,
      @NonNull TextView textviewScheduledshiftNoshiftTask,
      @NonNull TextView textviewScheduledshiftNoshiftToday,
      @NonNull View viewScheduledshiftNoshiftDivider) {
    this.rootView = rootView;
    this.barrierScheduledshiftNoshiftTodayBottom = barrierScheduledshiftNoshiftTodayBottom;
    this.barrierScheduledshiftNoshiftTodayTop = barrierScheduledshiftNoshiftTodayTop;
    this.constraintlayoutScheduledshiftNoshift = constraintlayoutScheduledshiftNoshift;
    this.guidelineScheduledshiftNoshiftDate = guidelineScheduledshiftNoshiftDate;
    this.guidelineScheduledshiftNoshiftToday = guidelineScheduledshiftNoshiftToday;
    this.textviewScheduledshiftNoshiftDate = textviewScheduledshiftNoshiftDate;
    this.textviewScheduledshiftNoshiftDay = textviewScheduledshiftNoshiftDay;
    this.textviewScheduledshiftNoshiftTask = textviewScheduledshiftNoshiftTask;
    this.textviewScheduledshiftNoshiftToday = textviewScheduledshiftNoshiftToday;
    this.viewScheduledshiftNoshiftDivider = viewScheduledshiftNoshiftDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Ms2ItemScheduledShiftNoShiftBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params, so the
    // caller must supply params when it adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Ms2ItemScheduledShiftNoShiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, and passing parent only lets the inflater build matching
    // layout params. Attaching afterwards keeps the returned view as the layout's own root; with
    // attachToRoot true the inflater would return the parent instead, and bind would search the
    // wrong tree.
    View root = inflater.inflate(R.layout.ms2_item_scheduled_shift_no_shift, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Ms2ItemScheduledShiftNoShiftBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error below.
    int id;
    // Lookups run in a fixed order and the first failure wins. For example, if both barriers are
    // found but guideline_scheduledshift_noshift_date is not, id holds that guideline's id at the
    // break and the remaining views are never checked.
    missingId: {
      id = R.id.barrier_scheduledshift_noshift_today_bottom;
      Barrier barrierScheduledshiftNoshiftTodayBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierScheduledshiftNoshiftTodayBottom == null) {
        break missingId;
      }

      id = R.id.barrier_scheduledshift_noshift_today_top;
      Barrier barrierScheduledshiftNoshiftTodayTop = ViewBindings.findChildViewById(rootView, id);
      if (barrierScheduledshiftNoshiftTodayTop == null) {
        break missingId;
      }

      // No id is set for this step, so a root that is not a ConstraintLayout throws
      // ClassCastException rather than the missing-view error.
      ConstraintLayout constraintlayoutScheduledshiftNoshift = (ConstraintLayout) rootView;

      id = R.id.guideline_scheduledshift_noshift_date;
      Guideline guidelineScheduledshiftNoshiftDate = ViewBindings.findChildViewById(rootView, id);
      if (guidelineScheduledshiftNoshiftDate == null) {
        break missingId;
      }

      id = R.id.guideline_scheduledshift_noshift_today;
      Guideline guidelineScheduledshiftNoshiftToday = ViewBindings.findChildViewById(rootView, id);
      if (guidelineScheduledshiftNoshiftToday == null) {
        break missingId;
      }

      id = R.id.textview_scheduledshift_noshift_date;
      TextView textviewScheduledshiftNoshiftDate = ViewBindings.findChildViewById(rootView, id);
      if (textviewScheduledshiftNoshiftDate == null) {
        break missingId;
      }

      id = R.id.textview_scheduledshift_noshift_day;
      TextView textviewScheduledshiftNoshiftDay = ViewBindings.findChildViewById(rootView, id);
      if (textviewScheduledshiftNoshiftDay == null) {
        break missingId;
      }

      id = R.id.textview_scheduledshift_noshift_task;
      TextView textviewScheduledshiftNoshiftTask = ViewBindings.findChildViewById(rootView, id);
      if (textviewScheduledshiftNoshiftTask == null) {
        break missingId;
      }

      id = R.id.textview_scheduledshift_noshift_today;
      TextView textviewScheduledshiftNoshiftToday = ViewBindings.findChildViewById(rootView, id);
      if (textviewScheduledshiftNoshiftToday == null) {
        break missingId;
      }

      id = R.id.view_scheduledshift_noshift_divider;
      View viewScheduledshiftNoshiftDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewScheduledshiftNoshiftDivider == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, and both casts see the same object.
      return new Ms2ItemScheduledShiftNoShiftBinding((ConstraintLayout) rootView,
          barrierScheduledshiftNoshiftTodayBottom, barrierScheduledshiftNoshiftTodayTop,
          constraintlayoutScheduledshiftNoshift, guidelineScheduledshiftNoshiftDate,
          guidelineScheduledshiftNoshiftToday, textviewScheduledshiftNoshiftDate,
          textviewScheduledshiftNoshiftDay, textviewScheduledshiftNoshiftTask,
          textviewScheduledshiftNoshiftToday, viewScheduledshiftNoshiftDivider);
    }
    // getResourceName returns the package:type/entry form, so the message ends in something like
    // id/guideline_scheduledshift_noshift_date for the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
