/*
 * Binds the views of the ms2_item_scheduled_shift_day layout to typed final fields, so callers can
 * use them without their own id lookups. Either inflate overload builds the view tree and passes
 * its root to bind. bind finds ten child views by id in a fixed order and only then calls the
 * private constructor. If any lookup returns null, bind stops at that view and throws, so a
 * half-filled binding is never returned. getRoot returns the outer ConstraintLayout, which the
 * caller places on screen.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daimajia.swipe.SwipeLayout;
import com.soldavex.myschedule2.R;

/**
 * Holds one reference per required view, and an instance can only come from bind because the
 * constructor is private.
 */
public final class Ms2ItemScheduledShiftDayBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to ConstraintLayout. It is a separate object from
   * constraintlayoutScheduledshiftDay, which bind finds as a child by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintlayoutScheduledshiftDay;

  @NonNull
  public final Guideline guidelineScheduledshiftDayHours;

  @NonNull
  public final ImageView imageviewLocationIcon;

  @NonNull
  public final LinearLayout linearlayoutScheduledshiftDayPostbutton;

  @NonNull
  public final SwipeLayout swipelayoutScheduledshiftDay;

  @NonNull
  public final TextView textviewScheduledshiftDayChargeStoreNumber;

  @NonNull
  public final TextView textviewScheduledshiftDayCorporate;

  @NonNull
  public final TextView textviewScheduledshiftDayHours;

  @NonNull
  public final TextView textviewScheduledshiftDayPostbutton;

  @NonNull
  public final TextView textviewScheduledshiftDayTask;

  private Ms2ItemScheduledShiftDayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintlayoutScheduledshiftDay,
      @NonNull Guideline guidelineScheduledshiftDayHours, @NonNull ImageView imageviewLocationIcon,
      @NonNull LinearLayout linearlayoutScheduledshiftDayPostbutton,
      @NonNull SwipeLayout swipelayoutScheduledshiftDay,
      @NonNull TextView textviewScheduledshiftDayChargeStoreNumber,
      @NonNull TextView textviewScheduledshiftDayCorporate,
      @NonNull TextView textviewScheduledshiftDayHours,
      @NonNull TextView textviewScheduledshiftDayPostbutton,
      @NonNull TextView textviewScheduledshiftDayTask) {
    this.rootView = rootView;
    this.constraintlayoutScheduledshiftDay = constraintlayoutScheduledshiftDay;
    this.guidelineScheduledshiftDayHours = guidelineScheduledshiftDayHours;
    this.imageviewLocationIcon = imageviewLocationIcon;
    this.linearlayoutScheduledshiftDayPostbutton = linearlayoutScheduledshiftDayPostbutton;
    this.swipelayoutScheduledshiftDay = swipelayoutScheduledshiftDay;
    this.textviewScheduledshiftDayChargeStoreNumber = textviewScheduledshiftDayChargeStoreNumber;
    this.textviewScheduledshiftDayCorporate = textviewScheduledshiftDayCorporate;
    this.textviewScheduledshiftDayHours = textviewScheduledshiftDayHours;
    this.textviewScheduledshiftDayPostbutton = textviewScheduledshiftDayPostbutton;
    this.textviewScheduledshiftDayTask = textviewScheduledshiftDayTask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Ms2ItemScheduledShiftDayBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the new root gets no layout params from a parent and is not
    // attached anywhere, so the caller adds getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Ms2ItemScheduledShiftDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that fit it. attachToRoot stays
    // false so inflate returns the layout's own root rather than the parent. When attachToParent
    // is true the parent must not be null, because the next line calls addView on it.
    View root = inflater.inflate(R.layout.ms2_item_scheduled_shift_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws while the root is already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static Ms2ItemScheduledShiftDayBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be named in the exception.
    int id;
    // A break from this labeled block skips the return and falls through to the throw below, with
    // id still holding the view that was not found.
    missingId: {
      id = R.id.constraintlayout_scheduledshift_day;
      // The lookup searches only within rootView, so a view with this id elsewhere on screen does
      // not satisfy it.
      ConstraintLayout constraintlayoutScheduledshiftDay = ViewBindings.findChildViewById(rootView, id);
      if (constraintlayoutScheduledshiftDay == null) {
        break missingId;
      }

      id = R.id.guideline_scheduledshift_day_hours;
      Guideline guidelineScheduledshiftDayHours = ViewBindings.findChildViewById(rootView, id);
      if (guidelineScheduledshiftDayHours == null) {
        break missingId;
      }

      id = R.id.imageview_location_icon;
      ImageView imageviewLocationIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageviewLocationIcon == null) {
        break missingId;
      }

      id = R.id.linearlayout_scheduledshift_day_postbutton;
      LinearLayout linearlayoutScheduledshiftDayPostbutton = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutScheduledshiftDayPostbutton == null) {
        break missingId;
      }

      id = R.id.swipelayout_scheduledshift_day;
      SwipeLayout swipelayoutScheduledshiftDay = ViewBindings.findChildViewById(rootView, id);
      if (swipelayoutScheduledshiftDay == null) {
        break missingId;
      }

      id = R.id.textview_scheduledshift_day_chargeStoreNumber;
      TextView textviewScheduledshiftDayChargeStoreNumber = ViewBindings.findChildViewById(rootView, id);
      if (textviewScheduledshiftDayChargeStoreNumber == null) {
        break missingId;
      }

      id = R.id.textview_scheduledshift_day_corporate;
      TextView textviewScheduledshiftDayCorporate = ViewBindings.findChildViewById(rootView, id);
      if (textviewScheduledshiftDayCorporate == null) {
        break missingId;
      }

      id = R.id.textview_scheduledshift_day_hours;
      TextView textviewScheduledshiftDayHours = ViewBindings.findChildViewById(rootView, id);
      if (textviewScheduledshiftDayHours == null) {
        break missingId;
      }

      id = R.id.textview_scheduledshift_day_postbutton;
      TextView textviewScheduledshiftDayPostbutton = ViewBindings.findChildViewById(rootView, id);
      if (textviewScheduledshiftDayPostbutton == null) {
        break missingId;
      }

      id = R.id.textview_scheduledshift_day_task;
      TextView textviewScheduledshiftDayTask = ViewBindings.findChildViewById(rootView, id);
      if (textviewScheduledshiftDayTask == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Any other root type gives a
      // ClassCastException here instead of the exception below.
      return new Ms2ItemScheduledShiftDayBinding((ConstraintLayout) rootView,
          constraintlayoutScheduledshiftDay, guidelineScheduledshiftDayHours,
          imageviewLocationIcon, linearlayoutScheduledshiftDayPostbutton,
          swipelayoutScheduledshiftDay, textviewScheduledshiftDayChargeStoreNumber,
          textviewScheduledshiftDayCorporate, textviewScheduledshiftDayHours,
          textviewScheduledshiftDayPostbutton, textviewScheduledshiftDayTask);
    }
    // getResourceName yields the full name in package:type/entry form, for example
    // com.soldavex.myschedule2:id/imageview_location_icon when the icon is absent, so the message
    // names the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
