/*
 * Holds typed references to every view in one available-shift row: a swipe layout, a bid button
 * container with its label, two guidelines, a location icon, a divider, and text views for day,
 * date, hours, start and end time, name, store number, task and comment. The two inflate overloads
 * build the row from ms2_item_available_shift and hand it to bind. bind walks sixteen child ids in
 * a fixed order and either constructs the holder or throws an exception naming the first id it
 * could not find. Unlike the week row, the item ConstraintLayout here is a separate child found by
 * id, while the root is only cast.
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

public final class Ms2ItemAvailableShiftBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is a different object from constraintlayoutAvailableshiftItem, which
   * bind finds below the root instead of taking the root itself.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintlayoutAvailableshiftItem;

  @NonNull
  public final Guideline guidelineAvailableshiftDate;

  @NonNull
  public final Guideline guidelineAvailableshiftHours;

  @NonNull
  public final ImageView imageviewLocationIcon;

  @NonNull
  public final LinearLayout linearlayoutAvailableshiftBidbutton;

  /**
   * Typed as the third-party SwipeLayout, so the generic lookup in bind casts the found view to
   * it; a different widget type under this id fails with ClassCastException, not with the
   * missing-id error.
   */
  @NonNull
  public final SwipeLayout swipelayoutAvailableshift;

  @NonNull
  public final TextView textviewAvailableshiftBidbutton;

  @NonNull
  public final TextView textviewAvailableshiftComment;

  @NonNull
  public final TextView textviewAvailableshiftDate;

  @NonNull
  public final TextView textviewAvailableshiftDay;

  @NonNull
  public final TextView textviewAvailableshiftHours;

  @NonNull
  public final TextView textviewAvailableshiftName;

  @NonNull
  public final TextView textviewAvailableshiftStartAndEndTime;

  @NonNull
  public final TextView textviewAvailableshiftStoreNumber;

  @NonNull
  public final TextView textviewAvailableshiftTask;

  /**
   * Declared as plain View, so any widget type under this id passes the lookup without a cast
   * failure.
   */
  @NonNull
  public final View viewAvailableshiftDivider;

  /**
   * Private; all sixteen child references plus the root arrive here already null-checked by bind,
   * in the same order as the fields.
   */
  private Ms2ItemAvailableShiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintlayoutAvailableshiftItem,
      @NonNull Guideline guidelineAvailableshiftDate,
      @NonNull Guideline guidelineAvailableshiftHours,
      @NonNull ImageView imageviewLocationIcon,
      @NonNull LinearLayout linearlayoutAvailableshiftBidbutton,
      @NonNull SwipeLayout swipelayoutAvailableshift,
      @NonNull TextView textviewAvailableshiftBidbutton,
      @NonNull TextView textviewAvailableshiftComment,
      @NonNull TextView textviewAvailableshiftDate,
      @NonNull TextView textviewAvailableshiftDay,
      @NonNull TextView textviewAvailableshiftHours,
      @NonNull TextView textviewAvailableshiftName,
      @NonNull TextView textviewAvailableshiftStartAndEndTime,
      @NonNull TextView textviewAvailableshiftStoreNumber,
      @NonNull TextView textviewAvailableshiftTask, @NonNull View viewAvailableshiftDivider) {
    this.rootView = rootView;
    this.constraintlayoutAvailableshiftItem = constraintlayoutAvailableshiftItem;
    this.guidelineAvailableshiftDate = guidelineAvailableshiftDate;
    this.guidelineAvailableshiftHours = guidelineAvailableshiftHours;
    this.imageviewLocationIcon = imageviewLocationIcon;
    this.linearlayoutAvailableshiftBidbutton = linearlayoutAvailableshiftBidbutton;
    this.swipelayoutAvailableshift = swipelayoutAvailableshift;
    this.textviewAvailableshiftBidbutton = textviewAvailableshiftBidbutton;
    this.textviewAvailableshiftComment = textviewAvailableshiftComment;
    this.textviewAvailableshiftDate = textviewAvailableshiftDate;
    this.textviewAvailableshiftDay = textviewAvailableshiftDay;
    this.textviewAvailableshiftHours = textviewAvailableshiftHours;
    this.textviewAvailableshiftName = textviewAvailableshiftName;
    this.textviewAvailableshiftStartAndEndTime = textviewAvailableshiftStartAndEndTime;
    this.textviewAvailableshiftStoreNumber = textviewAvailableshiftStoreNumber;
    this.textviewAvailableshiftTask = textviewAvailableshiftTask;
    this.viewAvailableshiftDivider = viewAvailableshiftDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Ms2ItemAvailableShiftBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout parameters are dropped and the row stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Ms2ItemAvailableShiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed through: inflation always runs unattached, with parent only
    // supplying layout parameters, and the row is attached by addView afterward, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.ms2_item_available_shift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Ms2ItemAvailableShiftBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by id.
    int id;
    // Every lookup first stores its id, so when a break leaves this labeled block, id still names
    // the view that was absent.
    missingId: {
      // Because this layout is looked up as a child rather than taken from the root, it can be
      // missing and is the first id reported if it is.
      id = R.id.constraintlayout_availableshift_item;
      ConstraintLayout constraintlayoutAvailableshiftItem = ViewBindings.findChildViewById(rootView, id);
      if (constraintlayoutAvailableshiftItem == null) {
        break missingId;
      }

      id = R.id.guideline_availableshift_date;
      Guideline guidelineAvailableshiftDate = ViewBindings.findChildViewById(rootView, id);
      if (guidelineAvailableshiftDate == null) {
        break missingId;
      }

      id = R.id.guideline_availableshift_hours;
      Guideline guidelineAvailableshiftHours = ViewBindings.findChildViewById(rootView, id);
      if (guidelineAvailableshiftHours == null) {
        break missingId;
      }

      id = R.id.imageview_location_icon;
      ImageView imageviewLocationIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageviewLocationIcon == null) {
        break missingId;
      }

      id = R.id.linearlayout_availableshift_bidbutton;
      LinearLayout linearlayoutAvailableshiftBidbutton = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutAvailableshiftBidbutton == null) {
        break missingId;
      }

      id = R.id.swipelayout_availableshift;
      SwipeLayout swipelayoutAvailableshift = ViewBindings.findChildViewById(rootView, id);
      if (swipelayoutAvailableshift == null) {
        break missingId;
      }

      id = R.id.textview_availableshift_bidbutton;
      TextView textviewAvailableshiftBidbutton = ViewBindings.findChildViewById(rootView, id);
      if (textviewAvailableshiftBidbutton == null) {
        break missingId;
      }

      id = R.id.textview_availableshift_comment;
      TextView textviewAvailableshiftComment = ViewBindings.findChildViewById(rootView, id);
      if (textviewAvailableshiftComment == null) {
        break missingId;
      }

      id = R.id.textview_availableshift_date;
      TextView textviewAvailableshiftDate = ViewBindings.findChildViewById(rootView, id);
      if (textviewAvailableshiftDate == null) {
        break missingId;
      }

      id = R.id.textview_availableshift_day;
      TextView textviewAvailableshiftDay = ViewBindings.findChildViewById(rootView, id);
      if (textviewAvailableshiftDay == null) {
        break missingId;
      }

      id = R.id.textview_availableshift_hours;
      TextView textviewAvailableshiftHours = ViewBindings.findChildViewById(rootView, id);
      if (textviewAvailableshiftHours == null) {
        break missingId;
      }

      id = R.id.textview_availableshift_name;
      TextView textviewAvailableshiftName = ViewBindings.findChildViewById(rootView, id);
      if (textviewAvailableshiftName == null) {
        break missingId;
      }

      // The resource entry keeps its camelCase spelling, so a failure here reports
      // textview_availableshift_startAndEndTime exactly as written.
      id = R.id.textview_availableshift_startAndEndTime;
      TextView textviewAvailableshiftStartAndEndTime = ViewBindings.findChildViewById(rootView, id);
      if (textviewAvailableshiftStartAndEndTime == null) {
        break missingId;
      }

      id = R.id.textview_availableshift_store_number;
      TextView textviewAvailableshiftStoreNumber = ViewBindings.findChildViewById(rootView, id);
      if (textviewAvailableshiftStoreNumber == null) {
        break missingId;
      }

      id = R.id.textview_availableshift_task;
      TextView textviewAvailableshiftTask = ViewBindings.findChildViewById(rootView, id);
      if (textviewAvailableshiftTask == null) {
        break missingId;
      }

      // Last check: if only the divider is absent, id still holds view_availableshift_divider when
      // the break reaches the error path.
      id = R.id.view_availableshift_divider;
      View viewAvailableshiftDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewAvailableshiftDivider == null) {
        break missingId;
      }

      // The only place the root is cast; a non-ConstraintLayout root fails here once every child
      // has been found.
      return new Ms2ItemAvailableShiftBinding((ConstraintLayout) rootView,
          constraintlayoutAvailableshiftItem, guidelineAvailableshiftDate,
          guidelineAvailableshiftHours, imageviewLocationIcon, linearlayoutAvailableshiftBidbutton,
          swipelayoutAvailableshift, textviewAvailableshiftBidbutton, textviewAvailableshiftComment,
          textviewAvailableshiftDate, textviewAvailableshiftDay, textviewAvailableshiftHours,
          textviewAvailableshiftName, textviewAvailableshiftStartAndEndTime,
          textviewAvailableshiftStoreNumber, textviewAvailableshiftTask, viewAvailableshiftDivider);
    }
    // With id set to, say, R.id.textview_availableshift_task, the message ends with that entry's
    // full resource name, including its package and type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
