/*
 * Binds the punches layout: a title text view, two separator views, a nested scroll view, a
 * swipe-refresh container and a recycler view, all required. inflate produces the view tree and
 * hands the root to bind. bind resolves the six children in field order and either returns a fully
 * populated instance or throws, naming the first missing ID.
 */
package com.soldavex.myschedule2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class Ms2FragmentPunchesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView myRequestsText;

  @NonNull
  public final NestedScrollView nestedscrollviewMsTimecardRequests;

  /**
   * Stored only as a reference; refresh listeners and the refreshing state are left to the code
   * that holds the binding.
   */
  @NonNull
  public final SwipeRefreshLayout pendingRequestsSwipeRefreshLayout;

  @NonNull
  public final RecyclerView requestsRecyclerView;

  /**
   * Both separators are typed as plain View, so any view class with the matching ID satisfies the
   * lookup.
   */
  @NonNull
  public final View titleSeparator;

  @NonNull
  public final View titleTopSeparator;

  private Ms2FragmentPunchesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView myRequestsText,
      @NonNull NestedScrollView nestedscrollviewMsTimecardRequests,
      @NonNull SwipeRefreshLayout pendingRequestsSwipeRefreshLayout,
      @NonNull RecyclerView requestsRecyclerView, @NonNull View titleSeparator,
      @NonNull View titleTopSeparator) {
    this.rootView = rootView;
    this.myRequestsText = myRequestsText;
    this.nestedscrollviewMsTimecardRequests = nestedscrollviewMsTimecardRequests;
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

  @NonNull
  public static Ms2FragmentPunchesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no container-derived layout params.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and adds the root to parent manually, so bind works on the layout root and
   * not on parent. A true attachToParent requires a non-null parent.
   */
  @NonNull
  public static Ms2FragmentPunchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ms2_fragment_punches, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each ID is written to id before its lookup, so the failure path can report which view was
   * absent. Example: with title_top_separator missing, five lookups succeed, the sixth returns
   * null, and the message names R.id.title_top_separator.
   */
  @NonNull
  public static Ms2FragmentPunchesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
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

      // The cast requires the layout root to be a ConstraintLayout, even after all six lookups
      // have passed.
      return new Ms2FragmentPunchesBinding((ConstraintLayout) rootView, myRequestsText,
          nestedscrollviewMsTimecardRequests, pendingRequestsSwipeRefreshLayout,
          requestsRecyclerView, titleSeparator, titleTopSeparator);
    }
    // Only reached through a break; the numeric ID is turned into its package:id/entry name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
