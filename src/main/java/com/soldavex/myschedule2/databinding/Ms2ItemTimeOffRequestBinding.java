/*
 * Gives typed access to the twelve views of the ms2_item_time_off_request layout that bind
 * requires, with the root held separately. An inflate overload creates the tree, and bind checks
 * each required child in turn, then constructs the instance through the private constructor. The
 * first absent view ends binding with a NullPointerException naming its resource. The root must be
 * a ConstraintLayout, and it is checked only after every lookup succeeds.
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

public final class Ms2ItemTimeOffRequestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline centerHorizontalGuideline;

  @NonNull
  public final Guideline dateGuideline;

  @NonNull
  public final TextView datesRequestedBottom;

  @NonNull
  public final TextView datesRequestedTop;

  @NonNull
  public final TextView daysRequested;

  @NonNull
  public final LinearLayout editButtonLayout;

  @NonNull
  public final TextView reviewedState;

  /**
   * Unlike the other two files with a ConstraintLayout field, this one is found as a descendant,
   * so it is a different view from the root.
   */
  @NonNull
  public final ConstraintLayout scheduleItemLayout;

  @NonNull
  public final TextView swipeHintText;

  /**
   * SwipeLayout comes from the daimajia swipe library; bind requires it like any other child.
   */
  @NonNull
  public final SwipeLayout swipeRevealLayout;

  @NonNull
  public final TextView timeOffRequestCancelButton;

  @NonNull
  public final TextView timeOffRequestEditButton;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is ever null.
   */
  private Ms2ItemTimeOffRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline centerHorizontalGuideline, @NonNull Guideline dateGuideline,
      @NonNull TextView datesRequestedBottom, @NonNull TextView datesRequestedTop,
      @NonNull TextView daysRequested, @NonNull LinearLayout editButtonLayout,
      @NonNull TextView reviewedState, @NonNull ConstraintLayout scheduleItemLayout,
      @NonNull TextView swipeHintText, @NonNull SwipeLayout swipeRevealLayout,
      @NonNull TextView timeOffRequestCancelButton, @NonNull TextView timeOffRequestEditButton) {
    this.rootView = rootView;
    this.centerHorizontalGuideline = centerHorizontalGuideline;
    this.dateGuideline = dateGuideline;
    this.datesRequestedBottom = datesRequestedBottom;
    this.datesRequestedTop = datesRequestedTop;
    this.daysRequested = daysRequested;
    this.editButtonLayout = editButtonLayout;
    this.reviewedState = reviewedState;
    this.scheduleItemLayout = scheduleItemLayout;
    this.swipeHintText = swipeHintText;
    this.swipeRevealLayout = swipeRevealLayout;
    this.timeOffRequestCancelButton = timeOffRequestCancelButton;
    this.timeOffRequestEditButton = timeOffRequestEditButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Ms2ItemTimeOffRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving the root without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Ms2ItemTimeOffRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that bind receives the inflated root and not the parent.
    // Attachment, when requested, follows through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.ms2_item_time_off_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Ms2ItemTimeOffRequestBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error below.
    int id;
    // Each lookup first stores its id and then breaks on null. If datesRequestedTop is missing,
    // for example, id still holds R.id.datesRequestedTop at the break, and the later ids such as
    // daysRequested are never examined.
    missingId: {
      id = R.id.centerHorizontalGuideline;
      Guideline centerHorizontalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (centerHorizontalGuideline == null) {
        break missingId;
      }

      id = R.id.dateGuideline;
      Guideline dateGuideline = ViewBindings.findChildViewById(rootView, id);
      if (dateGuideline == null) {
        break missingId;
      }

      id = R.id.datesRequestedBottom;
      TextView datesRequestedBottom = ViewBindings.findChildViewById(rootView, id);
      if (datesRequestedBottom == null) {
        break missingId;
      }

      id = R.id.datesRequestedTop;
      TextView datesRequestedTop = ViewBindings.findChildViewById(rootView, id);
      if (datesRequestedTop == null) {
        break missingId;
      }

      id = R.id.daysRequested;
      TextView daysRequested = ViewBindings.findChildViewById(rootView, id);
      if (daysRequested == null) {
        break missingId;
      }

      id = R.id.editButtonLayout;
      LinearLayout editButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (editButtonLayout == null) {
        break missingId;
      }

      id = R.id.reviewedState;
      TextView reviewedState = ViewBindings.findChildViewById(rootView, id);
      if (reviewedState == null) {
        break missingId;
      }

      id = R.id.scheduleItemLayout;
      ConstraintLayout scheduleItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (scheduleItemLayout == null) {
        break missingId;
      }

      // The id resource is swipe_hint_text while the field is swipeHintText; renaming the id in
      // the layout requires changing this constant.
      id = R.id.swipe_hint_text;
      TextView swipeHintText = ViewBindings.findChildViewById(rootView, id);
      if (swipeHintText == null) {
        break missingId;
      }

      id = R.id.swipeRevealLayout;
      SwipeLayout swipeRevealLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRevealLayout == null) {
        break missingId;
      }

      id = R.id.time_off_request_cancel_button;
      TextView timeOffRequestCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (timeOffRequestCancelButton == null) {
        break missingId;
      }

      id = R.id.time_off_request_edit_button;
      TextView timeOffRequestEditButton = ViewBindings.findChildViewById(rootView, id);
      if (timeOffRequestEditButton == null) {
        break missingId;
      }

      // The root cast happens only here, after all lookups. A layout that both lacks a child and
      // has a non-ConstraintLayout root therefore reports the missing view, and ClassCastException
      // appears only once every child is found.
      return new Ms2ItemTimeOffRequestBinding((ConstraintLayout) rootView,
          centerHorizontalGuideline, dateGuideline, datesRequestedBottom, datesRequestedTop,
          daysRequested, editButtonLayout, reviewedState, scheduleItemLayout, swipeHintText,
          swipeRevealLayout, timeOffRequestCancelButton, timeOffRequestEditButton);
    }
    // The error uses the id left by the failing step and resolves it to its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
