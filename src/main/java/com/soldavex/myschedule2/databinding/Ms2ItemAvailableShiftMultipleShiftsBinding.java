/*
 * Ties the views of the multiple-shifts available-shift row to typed final fields so callers need
 * no lookups of their own. Either inflate overload builds the view tree and passes it to bind,
 * which finds each required child by id in a fixed order, stops at the first one absent, and
 * otherwise hands all of them to the private constructor. The root serves both as getRoot's result
 * and as the item ConstraintLayout field, so the two are one object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldavex.myschedule2.R;

public final class Ms2ItemAvailableShiftMultipleShiftsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintlayoutAvailableshiftMultipleItem;

  @NonNull
  public final Guideline guidelineAvailableshiftMultipleDate;

  @NonNull
  public final TextView textviewAvailableshiftMultipleDate;

  @NonNull
  public final TextView textviewAvailableshiftMultipleDay;

  @NonNull
  public final TextView textviewAvailableshiftMultipleName;

  @NonNull
  public final View viewAvailableshiftMultipleDivider;

  private Ms2ItemAvailableShiftMultipleShiftsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintlayoutAvailableshiftMultipleItem,
      @NonNull Guideline guidelineAvailableshiftMultipleDate,
      @NonNull TextView textviewAvailableshiftMultipleDate,
      @NonNull TextView textviewAvailableshiftMultipleDay,
      @NonNull TextView textviewAvailableshiftMultipleName,
      @NonNull View viewAvailableshiftMultipleDivider) {
    this.rootView = rootView;
    this.constraintlayoutAvailableshiftMultipleItem = constraintlayoutAvailableshiftMultipleItem;
    this.guidelineAvailableshiftMultipleDate = guidelineAvailableshiftMultipleDate;
    this.textviewAvailableshiftMultipleDate = textviewAvailableshiftMultipleDate;
    this.textviewAvailableshiftMultipleDay = textviewAvailableshiftMultipleDay;
    this.textviewAvailableshiftMultipleName = textviewAvailableshiftMultipleName;
    this.viewAvailableshiftMultipleDivider = viewAvailableshiftMultipleDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Ms2ItemAvailableShiftMultipleShiftsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater builds no layout params for the root, and its layout_
    // attributes wait until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Ms2ItemAvailableShiftMultipleShiftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached but with parent lets the root get layout params that fit parent, and
    // attaching by hand below keeps the return value the layout's root rather than parent.
    View root = inflater.inflate(R.layout.ms2_item_available_shift_multiple_shifts, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent here, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Ms2ItemAvailableShiftMultipleShiftsBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // findChildViewById searches beneath the root, so the root is taken by cast instead, and a
      // root of another type throws ClassCastException.
      ConstraintLayout constraintlayoutAvailableshiftMultipleItem = (ConstraintLayout) rootView;

      id = R.id.guideline_availableshift_multiple_date;
      // The generic result is cast to Guideline on assignment, so an id that names a view of
      // another type throws ClassCastException instead of reaching the null check.
      Guideline guidelineAvailableshiftMultipleDate = ViewBindings.findChildViewById(rootView, id);
      if (guidelineAvailableshiftMultipleDate == null) {
        // Leaving the block skips the later lookups, so when several views are absent only the
        // first in this order is named.
        break missingId;
      }

      id = R.id.textview_availableshift_multiple_date;
      TextView textviewAvailableshiftMultipleDate = ViewBindings.findChildViewById(rootView, id);
      if (textviewAvailableshiftMultipleDate == null) {
        break missingId;
      }

      id = R.id.textview_availableshift_multiple_day;
      TextView textviewAvailableshiftMultipleDay = ViewBindings.findChildViewById(rootView, id);
      if (textviewAvailableshiftMultipleDay == null) {
        break missingId;
      }

      id = R.id.textview_availableshift_multiple_name;
      TextView textviewAvailableshiftMultipleName = ViewBindings.findChildViewById(rootView, id);
      if (textviewAvailableshiftMultipleName == null) {
        break missingId;
      }

      id = R.id.view_availableshift_multiple_divider;
      View viewAvailableshiftMultipleDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewAvailableshiftMultipleDivider == null) {
        break missingId;
      }

      return new Ms2ItemAvailableShiftMultipleShiftsBinding((ConstraintLayout) rootView,
          constraintlayoutAvailableshiftMultipleItem, guidelineAvailableshiftMultipleDate,
          textviewAvailableshiftMultipleDate, textviewAvailableshiftMultipleDay,
          textviewAvailableshiftMultipleName, viewAvailableshiftMultipleDivider);
    }
    // The name has package:type/entry form, for example
    // com.soldavex.myschedule2:id/textview_availableshift_multiple_day when only the day text is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
