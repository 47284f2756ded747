/*
 * Turns the ms2_fragment_time_off_requests layout into one object whose final fields point at its
 * views. inflate builds the tree from that layout, optionally adds it to a parent, and hands the
 * root to bind. bind finds ten child views by id, some named in camelCase and some in snake_case,
 * and builds the instance only when all ten exist. Otherwise it throws, naming the first missing
 * view. Callers reach the root through getRoot and the other views through the public fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldavex.myschedule2.R;

public final class Ms2FragmentTimeOffRequestsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as FrameLayout, so the view with this id must be a FrameLayout or the lookup in bind
   * fails with ClassCastException.
   */
  @NonNull
  public final FrameLayout cancelApprovedRequestsWarning;

  @NonNull
  public final TextView emptySubtitleText;

  @NonNull
  public final TextView emptyTitleText;

  @NonNull
  public final TextView myRequestsText;

  @NonNull
  public final TextView overlappingDatesWarning;

  @NonNull
  public final SwipeRefreshLayout pendingRequestsSwipeRefreshLayout;

  @NonNull
  public final FrameLayout submitTimeOffRequestWarning;

  @NonNull
  public final RecyclerView timeOffRequestsRecyclerView;

  /**
   * Declared as plain View, so any view class with this id is accepted. Only View methods are
   * available without a cast.
   */
  @NonNull
  public final View titleSeparator;

  @NonNull
  public final View titleTopSeparator;

  /**
   * Private, so bind is the sole caller, after every lookup has been checked for null.
   */
  private Ms2FragmentTimeOffRequestsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout cancelApprovedRequestsWarning, @NonNull TextView emptySubtitleText,
      @NonNull TextView emptyTitleText, @NonNull TextView myRequestsText,
      @NonNull TextView overlappingDatesWarning,
      @NonNull SwipeRefreshLayout pendingRequestsSwipeRefreshLayout,
      @NonNull FrameLayout submitTimeOffRequestWarning,
      @NonNull RecyclerView timeOffRequestsRecyclerView, @NonNull View titleSeparator,
      @NonNull View titleTopSeparator) {
    this.rootView = rootView;
    this.cancelApprovedRequestsWarning = cancelApprovedRequestsWarning;
    this.emptySubtitleText = emptySubtitleText;
    this.emptyTitleText = emptyTitleText;
    this.myRequestsText = myRequestsText;
    this.overlappingDatesWarning = overlappingDatesWarning;
    this.pendingRequestsSwipeRefreshLayout = pendingRequestsSwipeRefreshLayout;
    this.submitTimeOffRequestWarning = submitTimeOffRequestWarning;
    this.timeOffRequestsRecyclerView = timeOffRequestsRecyclerView;
    this.titleSeparator = titleSeparator;
    this.titleTopSeparator = titleTopSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static Ms2FragmentTimeOffRequestsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Ms2FragmentTimeOffRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here so bind sees the same detached root. The parent, if any,
    // still supplies layout params.
    View root = inflater.inflate(R.layout.ms2_fragment_time_off_requests, parent, false);
    // Requires a non-null parent when attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Ms2FragmentTimeOffRequestsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // A break jumps past the return to the throw. Finishing the block without breaking always ends
    // in the return.
    missingId: {
      // findChildViewById yields the view with this id. A view of another class makes the
      // assignment throw ClassCastException instead of breaking out.
      id = R.id.cancelApprovedRequestsWarning;
      FrameLayout cancelApprovedRequestsWarning = ViewBindings.findChildViewById(rootView, id);
      if (cancelApprovedRequestsWarning == null) {
        break missingId;
      }

      id = R.id.empty_subtitle_text;
      TextView emptySubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (emptySubtitleText == null) {
        break missingId;
      }

      id = R.id.empty_title_text;
      TextView emptyTitleText = ViewBindings.findChildViewById(rootView, id);
      if (emptyTitleText == null) {
        break missingId;
      }

      id = R.id.my_requests_text;
      TextView myRequestsText = ViewBindings.findChildViewById(rootView, id);
      if (myRequestsText == null) {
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

      id = R.id.submitTimeOffRequestWarning;
      FrameLayout submitTimeOffRequestWarning = ViewBindings.findChildViewById(rootView, id);
      if (submitTimeOffRequestWarning == null) {
        break missingId;
      }

      id = R.id.time_off_requests_recycler_view;
      RecyclerView timeOffRequestsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (timeOffRequestsRecyclerView == null) {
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

      // The cast here is the only type check on the root, so a root other than a ConstraintLayout
      // fails at this point, after all lookups have passed.
      return new Ms2FragmentTimeOffRequestsBinding((ConstraintLayout) rootView,
          cancelApprovedRequestsWarning, emptySubtitleText, emptyTitleText, myRequestsText,
          overlappingDatesWarning, pendingRequestsSwipeRefreshLayout, submitTimeOffRequestWarning,
          timeOffRequestsRecyclerView, titleSeparator, titleTopSeparator);
    }
    // If the overlapping-dates warning is absent, the message reads "Missing required view with
    // ID: com.soldavex.myschedule2:id/overlappingDatesWarning".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
