/*
 * Gathers the views of the ms2_item_availability_change_request layout, including a SwipeLayout
 * from a swipe library, into one object of final fields. Creation always runs inflate, then bind,
 * then the private constructor. bind resolves eleven child IDs in order and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.soldavex.myschedule2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
 * The root is a ConstraintLayout even though swipeRevealLayout is a separate child, so getRoot
 * returns the outer layout, not the SwipeLayout.
 */
public final class Ms2ItemAvailabilityChangeRequestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView availabilityRequestDeleteButton;

  @NonNull
  public final Guideline centerHorizontalGuideline;

  @NonNull
  public final Guideline dateGuideline;

  @NonNull
  public final TextView datesRequested;

  @NonNull
  public final FrameLayout editButtonLayout;

  @NonNull
  public final TextView requestDuration;

  @NonNull
  public final TextView reviewedState;

  /**
   * A nested ConstraintLayout, found by its own ID and distinct from rootView.
   */
  @NonNull
  public final ConstraintLayout scheduleItemLayout;

  @NonNull
  public final Guideline swipeGuideline;

  @NonNull
  public final TextView swipeHintText;

  /**
   * Its class comes from the swipe library, so the layout must declare that class or a subclass
   * under this ID for the cast in bind to succeed.
   */
  @NonNull
  public final SwipeLayout swipeRevealLayout;

  /**
   * Private: only bind creates instances, once each argument has been found.
   */
  private Ms2ItemAvailabilityChangeRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView availabilityRequestDeleteButton,
      @NonNull Guideline centerHorizontalGuideline, @NonNull Guideline dateGuideline,
      @NonNull TextView datesRequested, @NonNull FrameLayout editButtonLayout,
      @NonNull TextView requestDuration, @NonNull TextView reviewedState,
      @NonNull ConstraintLayout scheduleItemLayout, @NonNull Guideline swipeGuideline,
      @NonNull TextView swipeHintText, @NonNull SwipeLayout swipeRevealLayout) {
    this.rootView = rootView;
    this.availabilityRequestDeleteButton = availabilityRequestDeleteButton;
    this.centerHorizontalGuideline = centerHorizontalGuideline;
    this.dateGuideline = dateGuideline;
    this.datesRequested = datesRequested;
    this.editButtonLayout = editButtonLayout;
    this.requestDuration = requestDuration;
    this.reviewedState = reviewedState;
    this.scheduleItemLayout = scheduleItemLayout;
    this.swipeGuideline = swipeGuideline;
    this.swipeHintText = swipeHintText;
    this.swipeRevealLayout = swipeRevealLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, leaving the root detached and without layout params from a
   * container.
   */
  @NonNull
  public static Ms2ItemAvailabilityChangeRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Ms2ItemAvailabilityChangeRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false here so the returned view is this layout's root; the following addView does the
    // attaching and needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.ms2_item_availability_change_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Ms2ItemAvailabilityChangeRequestBinding bind(@NonNull View rootView) {

    // Kept outside the labeled block so its last value, the ID being looked up when a break
    // happened, is still available for the message.
    int id;
    // Lookups run top to bottom and break at the first null. Example: if reviewedState is absent,
    // the first six resolve, id is R.id.reviewedState at the break, and that name is reported.
    missingId: {
      id = R.id.availability_request_delete_button;
      TextView availabilityRequestDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (availabilityRequestDeleteButton == null) {
        break missingId;
      }

      // IDs here are spelled exactly as the layout declares them, mixing camelCase and snake_case,
      // so renaming one in the layout needs the same change here.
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

      id = R.id.datesRequested;
      TextView datesRequested = ViewBindings.findChildViewById(rootView, id);
      if (datesRequested == null) {
        break missingId;
      }

      id = R.id.editButtonLayout;
      FrameLayout editButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (editButtonLayout == null) {
        break missingId;
      }

      id = R.id.request_duration;
      TextView requestDuration = ViewBindings.findChildViewById(rootView, id);
      if (requestDuration == null) {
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

      id = R.id.swipeGuideline;
      Guideline swipeGuideline = ViewBindings.findChildViewById(rootView, id);
      if (swipeGuideline == null) {
        break missingId;
      }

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

      // The unchecked cast requires the layout's outermost view to be a ConstraintLayout; any
      // other root throws ClassCastException here.
      return new Ms2ItemAvailabilityChangeRequestBinding((ConstraintLayout) rootView,
          availabilityRequestDeleteButton, centerHorizontalGuideline, dateGuideline, datesRequested,
          editButtonLayout, requestDuration, reviewedState, scheduleItemLayout, swipeGuideline,
          swipeHintText, swipeRevealLayout);
    }
    // getResourceName gives the package:type/entry form of the failing ID for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
