/*
 * Binds the legacy_item_timecard_edit_request layout, whose root is a SwipeLayout from the
 * com.daimajia.swipe library. The root wraps a ConstraintLayout item row, a LinearLayout edit
 * area, status and request text, approver notes with an icon and group, a guideline, a swipe hint
 * and edit and cancel text controls. Both inflate methods end in bind, which checks twelve ids in
 * field order and takes the root itself for the swipe field. Only then does it build the holder
 * through the private constructor. The first id not found ends the scan with a
 * NullPointerException naming it.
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

public final class LegacyItemTimecardEditRequestBinding implements ViewBinding {
  /**
   * This is the same object as swipeRevealLayout, since bind fills both from the one root view.
   */
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final ConstraintLayout constraintlayoutScheduleItem;

  @NonNull
  public final Group groupApproverNotes;

  /**
   * A Guideline is a ConstraintLayout positioning helper. It is held like the other children and
   * must be present for bind to succeed.
   */
  @NonNull
  public final Guideline guidelineStatus;

  @NonNull
  public final ImageView imageviewApproverNotesIcon;

  @NonNull
  public final LinearLayout linearlayoutEditButton;

  /**
   * Not found by id but taken from the root, so changes made through this field and through
   * getRoot act on one view.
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
   * Private so that bind, which has already null-checked every looked-up child, is the only source
   * of instances.
   */
  private LegacyItemTimecardEditRequestBinding(@NonNull SwipeLayout rootView,
      @NonNull ConstraintLayout constraintlayoutScheduleItem, @NonNull Group groupApproverNotes,
      @NonNull Guideline guidelineStatus, @NonNull ImageView imageviewApproverNotesIcon,
      @NonNull LinearLayout linearlayoutEditButton, @NonNull SwipeLayout swipeRevealLayout,
      @NonNull TextView textviewApproverNotes, @NonNull TextView textviewDateRequested,
      @NonNull TextView textviewRequestType, @NonNull TextView textviewStatus,
      @NonNull TextView textviewSwipeHint,
      @NonNull TextView textviewTimeOffRequestCancelButton,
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
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LegacyItemTimecardEditRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not turned into LayoutParams, and the
    // view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LegacyItemTimecardEditRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies the LayoutParams type for the root. Attaching is always done
    // separately, so bind runs on an unattached view in both cases.
    View root = inflater.inflate(R.layout.legacy_item_timecard_edit_request, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LegacyItemTimecardEditRequestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups follow field order and each sets id first, so the first absent view is the one
    // reported even when several are absent.
    missingId: {
      // The R.id names must match the layout ids exactly, including mixed-case ones such as
      // constraintlayout_scheduleItem. If an id is renamed in the layout, this reference no longer
      // compiles.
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

      // The root is used directly because findChildViewById searches only below rootView. No id is
      // set for it, so it can never be the reported missing view. The cast throws
      // ClassCastException if the layout root is not a SwipeLayout.
      SwipeLayout swipeRevealLayout = (SwipeLayout) rootView;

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

      // The root is cast again for rootView, so rootView and swipeRevealLayout hold the same
      // instance.
      return new LegacyItemTimecardEditRequestBinding((SwipeLayout) rootView,
          constraintlayoutScheduleItem, groupApproverNotes, guidelineStatus,
          imageviewApproverNotesIcon, linearlayoutEditButton, swipeRevealLayout,
          textviewApproverNotes, textviewDateRequested, textviewRequestType, textviewStatus,
          textviewSwipeHint, textviewTimeOffRequestCancelButton, textviewTimeOffRequestEditButton);
    }
    // For example, if textview_swipe_hint is absent after the nine lookups before it succeeded, id
    // holds R.id.textview_swipe_hint and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
