/*
 * Gives typed access to the views of one available-shift-per-day row: a swipe layout, a bid button
 * container with its label, an hours guideline, and text views for comment, hours, partner and
 * store label, start and end times, and tasks. The inflate overloads create the tree from
 * ms2_item_available_shift_day and delegate to bind. bind looks up ten children in a fixed order,
 * stops at the first absent one, and reports it by resource name in a NullPointerException. Only a
 * fully resolved set of views reaches the private constructor.
 */
package com.soldavex.myschedule2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class Ms2ItemAvailableShiftDayBinding implements ViewBinding {
  /**
   * The row's outer view, reached through getRoot; the item ConstraintLayout field is a separate
   * child found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintlayoutAvailableshiftdayItem;

  @NonNull
  public final Guideline guidelineAvailableshiftdayHours;

  @NonNull
  public final LinearLayout linearlayoutAvailableshiftdayBidbutton;

  /**
   * Lookup casts the found view to SwipeLayout, so any other widget type under this id ends in
   * ClassCastException.
   */
  @NonNull
  public final SwipeLayout swipelayoutAvailableshiftday;

  @NonNull
  public final TextView textviewAvailableshiftdayBidbutton;

  @NonNull
  public final TextView textviewAvailableshiftdayComment;

  @NonNull
  public final TextView textviewAvailableshiftdayHours;

  @NonNull
  public final TextView textviewAvailableshiftdayPartnerAndStoreLabel;

  @NonNull
  public final TextView textviewAvailableshiftdayStartAndEndTimes;

  @NonNull
  public final TextView textviewAvailableshiftdayTasks;

  /**
   * Private; bind is the only caller and passes the views only after all ten have been found.
   */
  private Ms2ItemAvailableShiftDayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintlayoutAvailableshiftdayItem,
      @NonNull Guideline guidelineAvailableshiftdayHours,
      @NonNull LinearLayout linearlayoutAvailableshiftdayBidbutton,
      @NonNull SwipeLayout swipelayoutAvailableshiftday,
      @NonNull TextView textviewAvailableshiftdayBidbutton,
      @NonNull TextView textviewAvailableshiftdayComment,
      @NonNull TextView textviewAvailableshiftdayHours,
      @NonNull TextView textviewAvailableshiftdayPartnerAndStoreLabel,
      @NonNull TextView textviewAvailableshiftdayStartAndEndTimes,
      @NonNull TextView textviewAvailableshiftdayTasks) {
    this.rootView = rootView;
    this.constraintlayoutAvailableshiftdayItem = constraintlayoutAvailableshiftdayItem;
    this.guidelineAvailableshiftdayHours = guidelineAvailableshiftdayHours;
    this.linearlayoutAvailableshiftdayBidbutton = linearlayoutAvailableshiftdayBidbutton;
    this.swipelayoutAvailableshiftday = swipelayoutAvailableshiftday;
    this.textviewAvailableshiftdayBidbutton = textviewAvailableshiftdayBidbutton;
    this.textviewAvailableshiftdayComment = textviewAvailableshiftdayComment;
    this.textviewAvailableshiftdayHours = textviewAvailableshiftdayHours;
    this.textviewAvailableshiftdayPartnerAndStoreLabel = textviewAvailableshiftdayPartnerAndStoreLabel;
    this.textviewAvailableshiftdayStartAndEndTimes = textviewAvailableshiftdayStartAndEndTimes;
    this.textviewAvailableshiftdayTasks = textviewAvailableshiftdayTasks;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Ms2ItemAvailableShiftDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent leaves the root's XML layout parameters unused and the row
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Ms2ItemAvailableShiftDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached in every case and then attaches by hand, so passing attachToParent true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.ms2_item_available_shift_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Ms2ItemAvailableShiftDayBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by id.
    int id;
    // Storing id before each lookup means a break out of this labeled block leaves id pointing at
    // the view that was not found.
    missingId: {
      // The item layout is a child, not the root, so it has its own lookup and can be reported
      // missing like any other view.
      id = R.id.constraintlayout_availableshiftday_item;
      ConstraintLayout constraintlayoutAvailableshiftdayItem = ViewBindings.findChildViewById(rootView, id);
      if (constraintlayoutAvailableshiftdayItem == null) {
        break missingId;
      }

      id = R.id.guideline_availableshiftday_hours;
      Guideline guidelineAvailableshiftdayHours = ViewBindings.findChildViewById(rootView, id);
      if (guidelineAvailableshiftdayHours == null) {
        break missingId;
      }

      id = R.id.linearlayout_availableshiftday_bidbutton;
      LinearLayout linearlayoutAvailableshiftdayBidbutton = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutAvailableshiftdayBidbutton == null) {
        break missingId;
      }

      id = R.id.swipelayout_availableshiftday;
      SwipeLayout swipelayoutAvailableshiftday = ViewBindings.findChildViewById(rootView, id);
      if (swipelayoutAvailableshiftday == null) {
        break missingId;
      }

      id = R.id.textview_availableshiftday_bidbutton;
      TextView textviewAvailableshiftdayBidbutton = ViewBindings.findChildViewById(rootView, id);
      if (textviewAvailableshiftdayBidbutton == null) {
        break missingId;
      }

      id = R.id.textview_availableshiftday_comment;
      TextView textviewAvailableshiftdayComment = ViewBindings.findChildViewById(rootView, id);
      if (textviewAvailableshiftdayComment == null) {
        break missingId;
      }

      id = R.id.textview_availableshiftday_hours;
      TextView textviewAvailableshiftdayHours = ViewBindings.findChildViewById(rootView, id);
      if (textviewAvailableshiftdayHours == null) {
        break missingId;
      }

      // Resource entries use underscores here but camelCase for the start and end times below, so
      // error messages show each name exactly as it was declared.
      id = R.id.textview_availableshiftday_partner_and_store_label;
      TextView textviewAvailableshiftdayPartnerAndStoreLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewAvailableshiftdayPartnerAndStoreLabel == null) {
        break missingId;
      }

      id = R.id.textview_availableshiftday_startAndEndTimes;
      TextView textviewAvailableshiftdayStartAndEndTimes = ViewBindings.findChildViewById(rootView, id);
      if (textviewAvailableshiftdayStartAndEndTimes == null) {
        break missingId;
      }

      id = R.id.textview_availableshiftday_tasks;
      TextView textviewAvailableshiftdayTasks = ViewBindings.findChildViewById(rootView, id);
      if (textviewAvailableshiftdayTasks == null) {
        break missingId;
      }

      // Reached only when none of the ten lookups returned null; the cast of the root happens only
      // at this point.
      return new Ms2ItemAvailableShiftDayBinding((ConstraintLayout) rootView,
          constraintlayoutAvailableshiftdayItem, guidelineAvailableshiftdayHours,
          linearlayoutAvailableshiftdayBidbutton, swipelayoutAvailableshiftday,
          textviewAvailableshiftdayBidbutton, textviewAvailableshiftdayComment,
          textviewAvailableshiftdayHours, textviewAvailableshiftdayPartnerAndStoreLabel,
          textviewAvailableshiftdayStartAndEndTimes, textviewAvailableshiftdayTasks);
    }
    // For example, if only the tasks view is absent, the message ends with the full resource name
    // of textview_availableshiftday_tasks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
