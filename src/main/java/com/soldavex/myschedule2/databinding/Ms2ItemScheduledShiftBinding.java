/*
 * Binds the scheduled-shift row to final fields. Its eighteen required children include a
 * SwipeLayout from the daimajia swipe library, the post button container and its text, a location
 * icon, date, day, hours, shift and today texts, guidelines, barriers and a divider. inflate
 * builds the tree and passes it to bind, which fetches every child by id in a fixed order and
 * fails on the first missing one with that id's name. Here the item ConstraintLayout is a separate
 * descendant found by id, while the root, also a ConstraintLayout, is exposed only through
 * getRoot.
 */
package com.soldavex.myschedule2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daimajia.swipe.SwipeLayout;
import com.soldavex.myschedule2.R;

/**
 * Has no public constructor, so bind is the only way to get an instance, and bind passes only
 * non-null views, so its fields are never null.
 */
public final class Ms2ItemScheduledShiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierScheduledshiftTodayBottom;

  @NonNull
  public final Barrier barrierScheduledshiftTodayTop;

  @NonNull
  public final ConstraintLayout constraintlayoutScheduledshiftItem;

  @NonNull
  public final Guideline guidelineScheduledshiftDate;

  @NonNull
  public final Guideline guidelineScheduledshiftHours;

  @NonNull
  public final Guideline guidelineScheduledshiftToday;

  @NonNull
  public final ImageView imageviewLocationIcon;

  @NonNull
  public final LinearLayout linearlayoutScheduledshiftPostbutton;

  /**
   * Typed as the library's SwipeLayout, so the view with this id must be that class or a subclass,
   * otherwise bind fails with ClassCastException.
   */
  @NonNull
  public final SwipeLayout swipelayoutScheduledshift;

  @NonNull
  public final TextView textviewScheduledshiftCorporate;

  @NonNull
  public final TextView textviewScheduledshiftDate;

  @NonNull
  public final TextView textviewScheduledshiftDay;

  @NonNull
  public final TextView textviewScheduledshiftHours;

  @NonNull
  public final TextView textviewScheduledshiftPostbutton;

  @NonNull
  public final TextView textviewScheduledshiftSchedulelabel;

  @NonNull
  public final TextView textviewScheduledshiftShift;

  @NonNull
  public final TextView textviewScheduledshiftToday;

  @NonNull
  public final View viewScheduledshiftDivider;

  /**
   * Takes the root plus eighteen views in the same order as the fields. The call at the end of
   * bind must keep that order, since several parameters share a type and a swap would still
   * compile.
   */
  private Ms2ItemScheduledShiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierScheduledshiftTodayBottom,
      @NonNull Barrier barrierScheduledshiftTodayTop,
      @NonNull ConstraintLayout constraintlayoutScheduledshiftItem,
      @NonNull Guideline guidelineScheduledshiftDate,
      @NonNull Guideline guidelineScheduledshiftHours,
      @NonNull Guideline guidelineScheduledshiftToday, @NonNull ImageView imageviewLocationIcon,
      @NonNull LinearLayout linearlayoutScheduledshiftPostbutton,
      @NonNull SwipeLayout swipelayoutScheduledshift,
      @NonNull TextView textviewScheduledshiftCorporate,
      @NonNull TextView textviewScheduledshiftDate,
      @NonNull TextView textviewScheduledshiftDay,
      @NonNull TextView textviewScheduledshiftHours,
      @NonNull TextView textviewScheduledshiftPostbutton,
      @NonNull TextView textviewScheduledshiftSchedulelabel,
      @NonNull TextView textviewScheduledshiftShift,
      @NonNull TextView textviewScheduledshiftToday, @NonNull View viewScheduledshiftDivider) {
    this.rootView = rootView;
    this.barrierScheduledshiftTodayBottom = barrierScheduledshiftTodayBottom;
    this.barrierScheduledshiftTodayTop = barrierScheduledshiftTodayTop;
    this.constraintlayoutScheduledshiftItem = constraintlayoutScheduledshiftItem;
    this.guidelineScheduledshiftDate = guidelineScheduledshiftDate;
    this.guidelineScheduledshiftHours = guidelineScheduledshiftHours;
    this.guidelineScheduledshiftToday = guidelineScheduledshiftToday;
    this.imageviewLocationIcon = imageviewLocationIcon;
    this.linearlayoutScheduledshiftPostbutton = linearlayoutScheduledshiftPostbutton;
    this.swipelayoutScheduledshift = swipelayoutScheduledshift;
    this.textviewScheduledshiftCorporate = textviewScheduledshiftCorporate;
    this.textviewScheduledshiftDate = textviewScheduledshiftDate;
    this.textviewScheduledshiftDay = textviewScheduledshiftDay;
    this.textviewScheduledshiftHours = textviewScheduledshiftHours;
    this.textviewScheduledshiftPostbutton = textviewScheduledshiftPostbutton;
    this.textviewScheduledshiftSchedulelabel = textviewScheduledshiftSchedulelabel;
    this.textviewScheduledshiftShift = textviewScheduledshiftShift;
    this.textviewScheduledshiftToday = textviewScheduledshiftToday;
    this.viewScheduledshiftDivider = viewScheduledshiftDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Ms2ItemScheduledShiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a null parent with no attaching: the row comes back detached, and without a
    // parent the inflater skips the root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Ms2ItemScheduledShiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the row's root, and passing parent still gives
    // that root layout params that match parent.
    View root = inflater.inflate(R.layout.ms2_item_scheduled_shift, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    // Both inflate paths end here, so an inflated tree missing a view throws before the caller
    // sees a binding.
    return bind(root);
  }

  @NonNull
  public static Ms2ItemScheduledShiftBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Lookups run in field order, starting with the two barriers, and the first null stops the
      // search. If the barriers and the divider were all absent, only the bottom barrier's id
      // would be reported.
      id = R.id.barrier_scheduledshift_today_bottom;
      Barrier barrierScheduledshiftTodayBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierScheduledshiftTodayBottom == null) {
        break missingId;
      }

      id = R.id.barrier_scheduledshift_today_top;
      Barrier barrierScheduledshiftTodayTop = ViewBindings.findChildViewById(rootView, id);
      if (barrierScheduledshiftTodayTop == null) {
        break missingId;
      }

      // Found as a descendant, not taken from the root: findChildViewById searches beneath the
      // root, so this is a nested layout distinct from getRoot().
      id = R.id.constraintlayout_scheduledshift_item;
      // The generic lookup is cast to ConstraintLayout on assignment, so an id on a view of
      // another type throws ClassCastException instead of returning null.
      ConstraintLayout constraintlayoutScheduledshiftItem = ViewBindings.findChildViewById(rootView, id);
      if (constraintlayoutScheduledshiftItem == null) {
        break missingId;
      }

      id = R.id.guideline_scheduledshift_date;
      Guideline guidelineScheduledshiftDate = ViewBindings.findChildViewById(rootView, id);
      if (guidelineScheduledshiftDate == null) {
        break missingId;
      }

      id = R.id.guideline_scheduledshift_hours;
      Guideline guidelineScheduledshiftHours = ViewBindings.findChildViewById(rootView, id);
      if (guidelineScheduledshiftHours == null) {
        break missingId;
      }

      id = R.id.guideline_scheduledshift_today;
      Guideline guidelineScheduledshiftToday = ViewBindings.findChildViewById(rootView, id);
      if (guidelineScheduledshiftToday == null) {
        break missingId;
      }

      id = R.id.imageview_location_icon;
      ImageView imageviewLocationIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageviewLocationIcon == null) {
        break missingId;
      }

      id = R.id.linearlayout_scheduledshift_postbutton;
      LinearLayout linearlayoutScheduledshiftPostbutton = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutScheduledshiftPostbutton == null) {
        break missingId;
      }

      id = R.id.swipelayout_scheduledshift;
      // The same cast rule applies to the library type: a plain view with this id fails here
      // rather than at the null check.
      SwipeLayout swipelayoutScheduledshift = ViewBindings.findChildViewById(rootView, id);
      if (swipelayoutScheduledshift == null) {
        break missingId;
      }

      id = R.id.textview_scheduledshift_corporate;
      TextView textviewScheduledshiftCorporate = ViewBindings.findChildViewById(rootView, id);
      if (textviewScheduledshiftCorporate == null) {
        break missingId;
      }

      id = R.id.textview_scheduledshift_date;
      TextView textviewScheduledshiftDate = ViewBindings.findChildViewById(rootView, id);
      if (textviewScheduledshiftDate == null) {
        break missingId;
      }

      id = R.id.textview_scheduledshift_day;
      TextView textviewScheduledshiftDay = ViewBindings.findChildViewById(rootView, id);
      if (textviewScheduledshiftDay == null) {
        break missingId;
      }

      id = R.id.textview_scheduledshift_hours;
      TextView textviewScheduledshiftHours = ViewBindings.findChildViewById(rootView, id);
      if (textviewScheduledshiftHours == null) {
        break missingId;
      }

      id = R.id.textview_scheduledshift_postbutton;
      TextView textviewScheduledshiftPostbutton = ViewBindings.findChildViewById(rootView, id);
      if (textviewScheduledshiftPostbutton == null) {
        break missingId;
      }

      id = R.id.textview_scheduledshift_schedulelabel;
      TextView textviewScheduledshiftSchedulelabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewScheduledshiftSchedulelabel == null) {
        break missingId;
      }

      id = R.id.textview_scheduledshift_shift;
      TextView textviewScheduledshiftShift = ViewBindings.findChildViewById(rootView, id);
      if (textviewScheduledshiftShift == null) {
        break missingId;
      }

      id = R.id.textview_scheduledshift_today;
      TextView textviewScheduledshiftToday = ViewBindings.findChildViewById(rootView, id);
      if (textviewScheduledshiftToday == null) {
        break missingId;
      }

      id = R.id.view_scheduledshift_divider;
      View viewScheduledshiftDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewScheduledshiftDivider == null) {
        // The divider is checked last, so reaching the return means all eighteen views were found
        // with the expected types.
        break missingId;
      }

      // Casting the root here rather than at the start means a root of the wrong type is only
      // noticed after every child lookup passes.
      return new Ms2ItemScheduledShiftBinding((ConstraintLayout) rootView,
          barrierScheduledshiftTodayBottom, barrierScheduledshiftTodayTop,
          constraintlayoutScheduledshiftItem, guidelineScheduledshiftDate,
          guidelineScheduledshiftHours, guidelineScheduledshiftToday, imageviewLocationIcon,
          linearlayoutScheduledshiftPostbutton, swipelayoutScheduledshift,
          textviewScheduledshiftCorporate, textviewScheduledshiftDate, textviewScheduledshiftDay,
          textviewScheduledshiftHours, textviewScheduledshiftPostbutton,
          textviewScheduledshiftSchedulelabel, textviewScheduledshiftShift,
          textviewScheduledshiftToday, viewScheduledshiftDivider);
    }
    // Reached only through a break; for example, a layout without the shift text gives the message
    // Missing required view with ID: com.soldavex.myschedule2:id/textview_scheduledshift_shift.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException carrying the id name, not a null return, so callers of
    // bind and inflate never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
