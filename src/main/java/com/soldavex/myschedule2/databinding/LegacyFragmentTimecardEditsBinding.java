/*
 * Binds the legacy_fragment_timecard_edits layout, whose root is a SwipeRefreshLayout around a
 * scroll view with a title text, two separator views and a requests list. Both inflate methods
 * funnel into bind, which looks up five children by id and reuses the root itself as the
 * swipe-refresh field. Only after all of this does bind call the private constructor. A missing
 * child ends the scan with a NullPointerException that names its id.
 */
package com.soldavex.myschedule2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldavex.myschedule2.R;

public final class LegacyFragmentTimecardEditsBinding implements ViewBinding {
  /**
   * Holds the same instance as pendingRequestsSwipeRefreshLayout, because bind fills both from the
   * one root view.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final TextView myRequestsText;

  @NonNull
  public final NestedScrollView nestedscrollviewMsTimecardRequests;

  /**
   * Not looked up by id. Any state set through this field or through getRoot acts on the same
   * view.
   */
  @NonNull
  public final SwipeRefreshLayout pendingRequestsSwipeRefreshLayout;

  @NonNull
  public final RecyclerView requestsRecyclerView;

  /**
   * Typed as plain View, so only generic View properties such as visibility are reachable without
   * a cast.
   */
  @NonNull
  public final View titleSeparator;

  @NonNull
  public final View titleTopSeparator;

  /**
   * Private so that instances come only from bind, after each looked-up child has been checked for
   * null.
   */
  private LegacyFragmentTimecardEditsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull TextView myRequestsText, @NonNull NestedScrollView nestedscrollviewMsTimecardRequests,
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
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LegacyFragmentTimecardEditsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes get no LayoutParams and the view is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LegacyFragmentTimecardEditsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies the LayoutParams type for the root. Attaching is left to the next
    // step, so bind always runs on the same unattached view either way.
    View root = inflater.inflate(R.layout.legacy_fragment_timecard_edits, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LegacyFragmentTimecardEditsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order and each sets id first. The first absent view decides the message
    // even if others are absent too.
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

      // The root is taken directly instead of searched for, because findChildViewById looks only
      // below rootView. No id is recorded for it, so it can never be the reported missing view.
      // The cast throws ClassCastException if the layout root is not a SwipeRefreshLayout.
      SwipeRefreshLayout pendingRequestsSwipeRefreshLayout = (SwipeRefreshLayout) rootView;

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

      // The root is cast again for rootView, so rootView and pendingRequestsSwipeRefreshLayout end
      // up as one object.
      return new LegacyFragmentTimecardEditsBinding((SwipeRefreshLayout) rootView, myRequestsText,
          nestedscrollviewMsTimecardRequests, pendingRequestsSwipeRefreshLayout,
          requestsRecyclerView, titleSeparator, titleTopSeparator);
    }
    // For example, if title_separator is absent, the text, scroll view and list were already
    // found, id holds R.id.title_separator, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
