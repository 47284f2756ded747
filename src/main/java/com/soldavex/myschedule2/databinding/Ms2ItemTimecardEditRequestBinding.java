/*
 * Binds the ms2_item_timecard_edit_request layout, giving final typed fields for thirteen required
 * descendants plus the ConstraintLayout root. The inflate overloads inflate without attaching,
 * optionally add the root to a parent, and then call bind. bind searches the tree in a fixed order
 * and builds the instance through the private constructor only when every view is present.
 * Otherwise it throws NullPointerException carrying the resource name of the first missing id.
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
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daimajia.swipe.SwipeLayout;
import com.soldavex.myschedule2.R;

public final class Ms2ItemTimecardEditRequestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a descendant found by id, separate from the root.
   */
  @NonNull
  public final ConstraintLayout constraintlayoutScheduleItem;

  /**
   * A Group is a ConstraintLayout helper that affects the visibility of the views it references.
   * It is looked up and required here like any ordinary child.
   */
  @NonNull
  public final Group groupApproverNotes;

  @NonNull
  public final Guideline guidelineStatus;

  @NonNull
  public final ImageView imageviewApproverNotesIcon;

  @NonNull
  public final LinearLayout linearlayoutEditButton;

  /**
   * R.id.swipeRevealLayout is also used by the time-off request binding. Ids are shared app-wide,
   * and each bind searches only its own rootView, so the two never collide.
   */
  @NonNull
  public final SwipeLayout swipeRevealLayout;

  @NonNull
  public final TextView textviewApproverNotes;

  @NonNull
  public final TextView textviewDateRequested;

  @NonNull
  public final TextView textviewRequestType;

  @NonNull
  public final TextView textviewStatus;

  @NonNull
  public final TextView textviewSwipeHint;

  @NonNull
  public final TextView textviewTimeOffRequestCancelButton;

  @NonNull
  public final TextView textviewTimeOffRequestEditButton;

  /**
   * The private constructor only stores references; bind has already ensured each one is non-null
   * before calling it.
   */
  private Ms2ItemTimecardEditRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintlayoutScheduleItem, @NonNull Group groupApproverNotes,
      @NonNull Guideline guidelineStatus, @NonNull ImageView imageviewApproverNotesIcon,
      @NonNull LinearLayout linearlayoutEditButton, @NonNull SwipeLayout swipeRevealLayout,
      @NonNull TextView textviewApproverNotes, @NonNull TextView textviewDateRequested,
      @NonNull TextView textviewRequestType, @NonNull TextView textviewStatus,
      @NonNull TextView textviewSwipeHint, @NonNull TextView textviewTimeOffRequestCancelButton,
      @NonNull TextView textviewTimeOffRequestEditButton) {
    this.rootView = rootView;
    this.constraintlayoutScheduleItem = constraintlayoutScheduleItem;
    this.groupApproverNotes = groupApproverNotes;
    this.guidelineStatus = guidelineStatus;
    this.imageviewApproverNotesIcon = imageviewApproverNotesIcon;
    this.linearlayoutEditButton = linearlayoutEditButton;
    this.swipeRevealLayout = swipeRevealLayout;
    this.textviewApproverNotes = textviewApproverNotes;
    this.textviewDateRequested = textviewDateRequested;
    this.textviewRequestType = textviewRequestType;
    this.textviewStatus = textviewStatus;
    this.textviewSwipeHint = textviewSwipeHint;
    this.textviewTimeOffRequestCancelButton = textviewTimeOffRequestCancelButton;
    this.textviewTimeOffRequestEditButton = textviewTimeOffRequestEditButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Ms2ItemTimecardEditRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Ms2ItemTimecardEditRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is this layout's top view. When attachToParent is true,
    // addView does the attachment and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.ms2_item_timecard_edit_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Ms2ItemTimecardEditRequestBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error below.
    int id;
    // Thirteen lookups run before construction. For example, if only textview_status is absent,
    // the ten lookups before it succeed, id is left at R.id.textview_status, and swipe hint,
    // cancel and edit are skipped.
    missingId: {
      // The field names follow these ids by dropping underscores and capitalising, so
      // constraintlayout_scheduleItem becomes constraintlayoutScheduleItem.
      id = R.id.constraintlayout_scheduleItem;
      ConstraintLayout constraintlayoutScheduleItem = ViewBindings.findChildViewById(rootView, id);
      if (constraintlayoutScheduleItem == null) {
        break missingId;
      }

      id = R.id.group_approver_notes;
      Group groupApproverNotes = ViewBindings.findChildViewById(rootView, id);
      if (groupApproverNotes == null) {
        break missingId;
      }

      id = R.id.guideline_status;
      Guideline guidelineStatus = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStatus == null) {
        break missingId;
      }

      id = R.id.imageview_approver_notes_icon;
      ImageView imageviewApproverNotesIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageviewApproverNotesIcon == null) {
        break missingId;
      }

      id = R.id.linearlayout_editButton;
      LinearLayout linearlayoutEditButton = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutEditButton == null) {
        break missingId;
      }

      id = R.id.swipeRevealLayout;
      SwipeLayout swipeRevealLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRevealLayout == null) {
        break missingId;
      }

      id = R.id.textview_approver_notes;
      TextView textviewApproverNotes = ViewBindings.findChildViewById(rootView, id);
      if (textviewApproverNotes == null) {
        break missingId;
      }

      id = R.id.textview_date_requested;
      TextView textviewDateRequested = ViewBindings.findChildViewById(rootView, id);
      if (textviewDateRequested == null) {
        break missingId;
      }

      id = R.id.textview_request_type;
      TextView textviewRequestType = ViewBindings.findChildViewById(rootView, id);
      if (textviewRequestType == null) {
        break missingId;
      }

      id = R.id.textview_status;
      TextView textviewStatus = ViewBindings.findChildViewById(rootView, id);
      if (textviewStatus == null) {
        break missingId;
      }

      id = R.id.textview_swipe_hint;
      TextView textviewSwipeHint = ViewBindings.findChildViewById(rootView, id);
      if (textviewSwipeHint == null) {
        break missingId;
      }

      id = R.id.textview_time_off_request_cancel_button;
      TextView textviewTimeOffRequestCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (textviewTimeOffRequestCancelButton == null) {
        break missingId;
      }

      id = R.id.textview_time_off_request_edit_button;
      TextView textviewTimeOffRequestEditButton = ViewBindings.findChildViewById(rootView, id);
      if (textviewTimeOffRequestEditButton == null) {
        break missingId;
      }

      // A wrong root type surfaces here as ClassCastException, only after all thirteen children
      // were found.
      return new Ms2ItemTimecardEditRequestBinding((ConstraintLayout) rootView,
          constraintlayoutScheduleItem, groupApproverNotes, guidelineStatus,
          imageviewApproverNotesIcon, linearlayoutEditButton, swipeRevealLayout,
          textviewApproverNotes, textviewDateRequested, textviewRequestType, textviewStatus,
          textviewSwipeHint, textviewTimeOffRequestCancelButton, textviewTimeOffRequestEditButton);
    }
    // getResourceName turns the failing id into a readable package:type/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
