/*
 * Binds the availability change requests layout, whose root is a ConstraintLayout, to typed
 * fields. These cover its list, swipe-refresh container, empty-state texts, error layout with
 * retry button, and two separators. Both inflate overloads lead into bind, which looks up each
 * child by ID. It then passes all of them to the private constructor in one step, so a binding
 * either has every field set or is never created. The root is reachable only through getRoot.
 */
package com.soldavex.myschedule2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.soldavex.myschedule2.R;

public final class Ms2FragmentAvailabilityChangeRequestsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind obtains it by casting the view it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView availabilityChangeRequestsRecyclerView;

  @NonNull
  public final ConstraintLayout availabilityErrorLayout;

  @NonNull
  public final TextView emptyResultsText;

  @NonNull
  public final TextView emptyToolsText;

  @NonNull
  public final TextView myRequestsText;

  @NonNull
  public final SwipeRefreshLayout pendingRequestsSwipeRefreshLayout;

  @NonNull
  public final MaterialButton retryLoadingButton;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View titleSeparator;

  @NonNull
  public final View titleTopSeparator;

  /**
   * Private: bind is its only caller and passes only views it has already found to be non-null.
   */
  private Ms2FragmentAvailabilityChangeRequestsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView availabilityChangeRequestsRecyclerView,
      @NonNull ConstraintLayout availabilityErrorLayout, @NonNull TextView emptyResultsText,
      @NonNull TextView emptyToolsText, @NonNull TextView myRequestsText,
      @NonNull SwipeRefreshLayout pendingRequestsSwipeRefreshLayout,
      @NonNull MaterialButton retryLoadingButton, @NonNull View titleSeparator,
      @NonNull View titleTopSeparator) {
    this.rootView = rootView;
    this.availabilityChangeRequestsRecyclerView = availabilityChangeRequestsRecyclerView;
    this.availabilityErrorLayout = availabilityErrorLayout;
    this.emptyResultsText = emptyResultsText;
    this.emptyToolsText = emptyToolsText;
    this.myRequestsText = myRequestsText;
    this.pendingRequestsSwipeRefreshLayout = pendingRequestsSwipeRefreshLayout;
    this.retryLoadingButton = retryLoadingButton;
    this.titleSeparator = titleSeparator;
    this.titleTopSeparator = titleTopSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is neither attached nor given parent layout
   * params.
   */
  @NonNull
  public static Ms2FragmentAvailabilityChangeRequestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Ms2FragmentAvailabilityChangeRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; a parent, if given, only shapes the layout params. Attaching is
    // done by addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.ms2_fragment_availability_change_requests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a failed lookup throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static Ms2FragmentAvailabilityChangeRequestsBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it holds the ID that came back null.
    int id;
    // Nine lookups, each of which ends the block on null; reaching the return means all were
    // found. Only the first missing view is reported: if my_requests_text and retry_loading_button
    // are both absent, the message names my_requests_text.
    missingId: {
      id = R.id.availability_change_requests_recycler_view;
      RecyclerView availabilityChangeRequestsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (availabilityChangeRequestsRecyclerView == null) {
        break missingId;
      }

      id = R.id.availability_error_layout;
      ConstraintLayout availabilityErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (availabilityErrorLayout == null) {
        break missingId;
      }

      id = R.id.empty_results_text;
      TextView emptyResultsText = ViewBindings.findChildViewById(rootView, id);
      if (emptyResultsText == null) {
        break missingId;
      }

      id = R.id.empty_tools_text;
      TextView emptyToolsText = ViewBindings.findChildViewById(rootView, id);
      if (emptyToolsText == null) {
        break missingId;
      }

      id = R.id.my_requests_text;
      TextView myRequestsText = ViewBindings.findChildViewById(rootView, id);
      if (myRequestsText == null) {
        break missingId;
      }

      id = R.id.pending_requests_swipe_refresh_layout;
      SwipeRefreshLayout pendingRequestsSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (pendingRequestsSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.retry_loading_button;
      MaterialButton retryLoadingButton = ViewBindings.findChildViewById(rootView, id);
      if (retryLoadingButton == null) {
        break missingId;
      }

      id = R.id.title_separator;
      View titleSeparator = ViewBindings.findChildViewById(rootView, id);
      if (titleSeparator == null) {
        break missingId;
      }

      id = R.id.title_top_separator;
      View titleTopSeparator = ViewBindings.findChildViewById(rootView, id);
      if (titleTopSeparator == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups succeed, so a missing child is reported
      // before a root that is not a ConstraintLayout throws ClassCastException.
      return new Ms2FragmentAvailabilityChangeRequestsBinding((ConstraintLayout) rootView,
          availabilityChangeRequestsRecyclerView, availabilityErrorLayout, emptyResultsText,
          emptyToolsText, myRequestsText, pendingRequestsSwipeRefreshLayout, retryLoadingButton,
          titleSeparator, titleTopSeparator);
    }
    // Maps the numeric ID to its package:type/entry resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
