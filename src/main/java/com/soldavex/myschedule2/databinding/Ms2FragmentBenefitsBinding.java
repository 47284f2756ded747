/*
 * Binds the benefits requests layout, a ConstraintLayout root, to typed fields. These cover its
 * scroll view, swipe-refresh container, requests list, title text, two warning views and two
 * separators. Callers inflate through either overload or bind an existing root. bind looks up each
 * child by ID in a fixed order and creates the binding only once all eight are found. If any is
 * missing, bind throws a NullPointerException naming the first missing ID, so a binding never
 * exposes a null field.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldavex.myschedule2.R;

public final class Ms2FragmentBenefitsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind obtains it by casting the view it was given, after all lookups
   * succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout cancelApprovedRequestsWarning;

  @NonNull
  public final TextView myRequestsText;

  @NonNull
  public final NestedScrollView nestedscrollviewMsTimecardRequests;

  @NonNull
  public final TextView overlappingDatesWarning;

  @NonNull
  public final SwipeRefreshLayout pendingRequestsSwipeRefreshLayout;

  @NonNull
  public final RecyclerView requestsRecyclerView;

  @NonNull
  public final View titleSeparator;

  @NonNull
  public final View titleTopSeparator;

  /**
   * Private; reached only from bind, with every view already checked for null.
   */
  private Ms2FragmentBenefitsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout cancelApprovedRequestsWarning, @NonNull TextView myRequestsText,
      @NonNull NestedScrollView nestedscrollviewMsTimecardRequests,
      @NonNull TextView overlappingDatesWarning,
      @NonNull SwipeRefreshLayout pendingRequestsSwipeRefreshLayout,
      @NonNull RecyclerView requestsRecyclerView, @NonNull View titleSeparator,
      @NonNull View titleTopSeparator) {
    this.rootView = rootView;
    this.cancelApprovedRequestsWarning = cancelApprovedRequestsWarning;
    this.myRequestsText = myRequestsText;
    this.nestedscrollviewMsTimecardRequests = nestedscrollviewMsTimecardRequests;
    this.overlappingDatesWarning = overlappingDatesWarning;
    this.pendingRequestsSwipeRefreshLayout = pendingRequestsSwipeRefreshLayout;
    this.requestsRecyclerView = requestsRecyclerView;
    this.titleSeparator = titleSeparator;
    this.titleTopSeparator = titleTopSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with a null parent and no attachment.
   */
  @NonNull
  public static Ms2FragmentBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Ms2FragmentBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached lets a given parent supply layout params without adding the view twice;
    // addView below does the one attach. A true attachToParent with a null parent throws in
    // addView.
    View root = inflater.inflate(R.layout.ms2_fragment_benefits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The attach happens before bind, so a missing child throws with the root already in parent.
    return bind(root);
  }

  @NonNull
  public static Ms2FragmentBenefitsBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress so the error path can name it.
    int id;
    // Each assignment from the generic findChildViewById also casts to the declared type. So a
    // view with the right ID but a different class throws ClassCastException instead of reaching a
    // break. Only the first null stops the block: if both overlappingDatesWarning and
    // title_separator are missing, only overlappingDatesWarning is named.
    missingId: {
      id = R.id.cancelApprovedRequestsWarning;
      FrameLayout cancelApprovedRequestsWarning = ViewBindings.findChildViewById(rootView, id);
      if (cancelApprovedRequestsWarning == null) {
        break missingId;
      }

      id = R.id.my_requests_text;
      TextView myRequestsText = ViewBindings.findChildViewById(rootView, id);
      if (myRequestsText == null) {
        break missingId;
      }

      id = R.id.nestedscrollview_ms_timecard_requests;
      NestedScrollView nestedscrollviewMsTimecardRequests = ViewBindings.findChildViewById(rootView, id);
      if (nestedscrollviewMsTimecardRequests == null) {
        break missingId;
      }

      id = R.id.overlappingDatesWarning;
      TextView overlappingDatesWarning = ViewBindings.findChildViewById(rootView, id);
      if (overlappingDatesWarning == null) {
        break missingId;
      }

      id = R.id.pending_requests_swipe_refresh_layout;
      SwipeRefreshLayout pendingRequestsSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (pendingRequestsSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.requests_recycler_view;
      RecyclerView requestsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (requestsRecyclerView == null) {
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

      // The root is cast only after all lookups succeed, so a missing child is reported before a
      // wrong root type.
      return new Ms2FragmentBenefitsBinding((ConstraintLayout) rootView,
          cancelApprovedRequestsWarning, myRequestsText, nestedscrollviewMsTimecardRequests,
          overlappingDatesWarning, pendingRequestsSwipeRefreshLayout, requestsRecyclerView,
          titleSeparator, titleTopSeparator);
    }
    // Converts the numeric ID to its package:type/entry form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
