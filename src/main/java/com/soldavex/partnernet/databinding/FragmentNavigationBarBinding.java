/*
 * Binds the navigation-bar layout: sixteen required children, eleven TextViews and five nested
 * ConstraintLayout groups, held as final fields beside the ConstraintLayout root. Both inflate
 * overloads delegate to bind, which looks each child up and builds the object only when all
 * sixteen are present. The lookups run in alphabetical order of ID, and that order decides which
 * ID the exception names when several are missing. No field is ever reassigned, so the object is a
 * fixed set of references for one inflated tree.
 */
package com.soldavex.partnernet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldavex.partnernet.R;

/**
 * Each inflate call creates a new view tree and so a new, unrelated binding.
 */
public final class FragmentNavigationBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bids;

  /**
   * The five ConstraintLayout fields are groups inside the root, not the root itself; getRoot
   * returns the separate rootView.
   */
  @NonNull
  public final ConstraintLayout defaultNavigationLayout;

  @NonNull
  public final ConstraintLayout helpDeskLayout;

  @NonNull
  public final ConstraintLayout msmNavigationLayout;

  @NonNull
  public final TextView msmSchedule;

  @NonNull
  public final TextView myHelpDeskTickets;

  @NonNull
  public final ConstraintLayout myScheduleNavigationLayout;

  @NonNull
  public final TextView news;

  /**
   * notificationBadge and notificationBadgeLayout are separate lookups, so the TextView and the
   * ConstraintLayout each need their own ID present.
   */
  @NonNull
  public final TextView notificationBadge;

  @NonNull
  public final ConstraintLayout notificationBadgeLayout;

  @NonNull
  public final TextView notifications;

  @NonNull
  public final TextView partnernet;

  @NonNull
  public final TextView requests;

  @NonNull
  public final TextView shifts;

  @NonNull
  public final TextView storeHelpDeskTickets;

  @NonNull
  public final TextView tools;

  /**
   * Parameter order must match the argument order in bind; most parameters are TextView or
   * ConstraintLayout, so a swap would still compile while binding the wrong views.
   */
  private FragmentNavigationBarBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bids,
      @NonNull ConstraintLayout defaultNavigationLayout,
      @NonNull ConstraintLayout helpDeskLayout,
      @NonNull ConstraintLayout msmNavigationLayout,
      @NonNull TextView msmSchedule,
      @NonNull TextView myHelpDeskTickets,
      @NonNull ConstraintLayout myScheduleNavigationLayout,
      @NonNull TextView news,
      @NonNull TextView notificationBadge,
      @NonNull ConstraintLayout notificationBadgeLayout,
      @NonNull TextView notifications,
      @NonNull TextView partnernet,
      @NonNull TextView requests,
      @NonNull TextView shifts,
      @NonNull TextView storeHelpDeskTickets,
      @NonNull TextView tools) {
    this.rootView = rootView;
    this.bids = bids;
    this.defaultNavigationLayout = defaultNavigationLayout;
    this.helpDeskLayout = helpDeskLayout;
    this.msmNavigationLayout = msmNavigationLayout;
    this.msmSchedule = msmSchedule;
    this.myHelpDeskTickets = myHelpDeskTickets;
    this.myScheduleNavigationLayout = myScheduleNavigationLayout;
    this.news = news;
    this.notificationBadge = notificationBadge;
    this.notificationBadgeLayout = notificationBadgeLayout;
    this.notifications = notifications;
    this.partnernet = partnernet;
    this.requests = requests;
    this.shifts = shifts;
    this.storeHelpDeskTickets = storeHelpDeskTickets;
    this.tools = tools;
  }

  /**
   * Returns the same root that inflate returns, so when attachToParent was false adding it to a
   * container is left to the caller.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNavigationBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNavigationBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the root, not parent, comes back; parent only supplies
    // layout params, and a true attachToParent needs parent to be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_navigation_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNavigationBarBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Sixteen checks run in alphabetical order of ID; for example, if both news and tools were
    // absent, the break at news fires first and the message names news, leaving tools unchecked.
    missingId: {
      id = R.id.bids;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // not rootView itself.
      TextView bids = ViewBindings.findChildViewById(rootView, id);
      if (bids == null) {
        break missingId;
      }

      id = R.id.default_navigation_layout;
      ConstraintLayout defaultNavigationLayout = ViewBindings.findChildViewById(rootView, id);
      if (defaultNavigationLayout == null) {
        break missingId;
      }

      id = R.id.help_desk_layout;
      ConstraintLayout helpDeskLayout = ViewBindings.findChildViewById(rootView, id);
      if (helpDeskLayout == null) {
        break missingId;
      }

      id = R.id.msm_navigation_layout;
      ConstraintLayout msmNavigationLayout = ViewBindings.findChildViewById(rootView, id);
      if (msmNavigationLayout == null) {
        break missingId;
      }

      id = R.id.msm_schedule;
      TextView msmSchedule = ViewBindings.findChildViewById(rootView, id);
      if (msmSchedule == null) {
        break missingId;
      }

      id = R.id.my_help_desk_tickets;
      TextView myHelpDeskTickets = ViewBindings.findChildViewById(rootView, id);
      if (myHelpDeskTickets == null) {
        break missingId;
      }

      id = R.id.my_schedule_navigation_layout;
      ConstraintLayout myScheduleNavigationLayout = ViewBindings.findChildViewById(rootView, id);
      if (myScheduleNavigationLayout == null) {
        break missingId;
      }

      id = R.id.news;
      TextView news = ViewBindings.findChildViewById(rootView, id);
      if (news == null) {
        break missingId;
      }

      id = R.id.notification_badge;
      TextView notificationBadge = ViewBindings.findChildViewById(rootView, id);
      if (notificationBadge == null) {
        break missingId;
      }

      id = R.id.notification_badge_layout;
      ConstraintLayout notificationBadgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (notificationBadgeLayout == null) {
        break missingId;
      }

      id = R.id.notifications;
      TextView notifications = ViewBindings.findChildViewById(rootView, id);
      if (notifications == null) {
        break missingId;
      }

      id = R.id.partnernet;
      TextView partnernet = ViewBindings.findChildViewById(rootView, id);
      if (partnernet == null) {
        break missingId;
      }

      id = R.id.requests;
      TextView requests = ViewBindings.findChildViewById(rootView, id);
      if (requests == null) {
        break missingId;
      }

      id = R.id.shifts;
      TextView shifts = ViewBindings.findChildViewById(rootView, id);
      if (shifts == null) {
        break missingId;
      }

      id = R.id.store_help_desk_tickets;
      TextView storeHelpDeskTickets = ViewBindings.findChildViewById(rootView, id);
      if (storeHelpDeskTickets == null) {
        break missingId;
      }

      id = R.id.tools;
      TextView tools = ViewBindings.findChildViewById(rootView, id);
      if (tools == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; the sixteen found views are passed
      // positionally in the constructor's order.
      return new FragmentNavigationBarBinding((ConstraintLayout) rootView, bids,
          defaultNavigationLayout, helpDeskLayout, msmNavigationLayout, msmSchedule,
          myHelpDeskTickets, myScheduleNavigationLayout, news, notificationBadge,
          notificationBadgeLayout, notifications, partnernet, requests, shifts, storeHelpDeskTickets,
          tools);
    }
    // Reached only through a break, with id holding the ID of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
