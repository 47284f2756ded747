/*
 * Binds the views of the notification actions sheet layout, whose root is a ConstraintLayout
 * holding a title, a cancel button and a RecyclerView. inflate builds the view tree from the
 * layout resource and hands it to bind. bind looks up each required child by id and keeps direct
 * references, so callers avoid repeated lookups. A missing child makes bind throw a
 * NullPointerException that names the absent view's resource.
 */
package com.soldavex.notificationhistory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldavex.notificationhistory.R;

public final class FragmentNotificationActionsSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bottomSheetTitle;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final ConstraintLayout notificationActionsSheetLayout;

  @NonNull
  public final RecyclerView recyclerviewNotificationActions;

  private FragmentNotificationActionsSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bottomSheetTitle, @NonNull TextView cancelButton,
      @NonNull ConstraintLayout notificationActionsSheetLayout,
      @NonNull RecyclerView recyclerviewNotificationActions) {
    this.rootView = rootView;
    this.bottomSheetTitle = bottomSheetTitle;
    this.cancelButton = cancelButton;
    this.notificationActionsSheetLayout = notificationActionsSheetLayout;
    this.recyclerviewNotificationActions = recyclerviewNotificationActions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationActionsSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationActionsSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching
    // happens separately below. Passing true for attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_notification_actions_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationActionsSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The lookups run in the order title, cancel button, RecyclerView. If both the cancel button
    // and the list are absent, the message names only cancel_button.
    missingId: {
      id = R.id.bottom_sheet_title;
      TextView bottomSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetTitle == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // The root itself becomes the sheet layout field. A root that is not a ConstraintLayout
      // throws ClassCastException here instead of the missing-view message.
      ConstraintLayout notificationActionsSheetLayout = (ConstraintLayout) rootView;

      id = R.id.recyclerview_notification_actions;
      RecyclerView recyclerviewNotificationActions = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewNotificationActions == null) {
        break missingId;
      }

      return new FragmentNotificationActionsSheetBinding((ConstraintLayout) rootView,
          bottomSheetTitle, cancelButton, notificationActionsSheetLayout,
          recyclerviewNotificationActions);
    }
    // getResourceName turns the int id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
