/*
 * Binds a single notification card, whose MaterialCardView root holds a ConstraintLayout, an
 * actions button, an icon, three text views for date, source and body, a retry text and an unread
 * indicator. inflate creates the view tree from the layout resource and passes it to bind. bind
 * resolves each child by id and fails on the first one it cannot find. The binding then gives a
 * list adapter fixed references to update for each row.
 */
package com.soldavex.notificationhistory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.soldavex.notificationhistory.R;

public final class ItemNotificationBinding implements ViewBinding {
  /**
   * This is the same object as cardviewNotification, because bind passes the root for both fields.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardviewNotification;

  @NonNull
  public final ConstraintLayout constraintlayoutNotification;

  @NonNull
  public final MaterialButton notificationActionsButton;

  @NonNull
  public final ImageView notificationImageIcon;

  @NonNull
  public final TextView textviewNotificationDatetime;

  @NonNull
  public final TextView textviewNotificationSource;

  @NonNull
  public final TextView textviewNotificationText;

  @NonNull
  public final TextView textviewRetryAction;

  @NonNull
  public final ImageView unreadNotificationIndicator;

  private ItemNotificationBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardviewNotification,
      @NonNull ConstraintLayout constraintlayoutNotification,
      @NonNull MaterialButton notificationActionsButton,
      @NonNull ImageView notificationImageIcon, @NonNull TextView textviewNotificationDatetime,
      @NonNull TextView textviewNotificationSource, @NonNull TextView textviewNotificationText,
      @NonNull TextView textviewRetryAction, @NonNull ImageView unreadNotificationIndicator) {
    this.rootView = rootView;
    this.cardviewNotification = cardviewNotification;
    this.constraintlayoutNotification = constraintlayoutNotification;
    this.notificationActionsButton = notificationActionsButton;
    this.notificationImageIcon = notificationImageIcon;
    this.textviewNotificationDatetime = textviewNotificationDatetime;
    this.textviewNotificationSource = textviewNotificationSource;
    this.textviewNotificationText = textviewNotificationText;
    this.textviewRetryAction = textviewRetryAction;
    this.unreadNotificationIndicator = unreadNotificationIndicator;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the card's layout params here. Attaching, when requested, happens
    // through addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Eight ids are checked in a fixed order: constraint layout, actions button, icon, date,
    // source, text, retry and unread indicator. If both the date view and the retry view are
    // missing, the loop stops at the date view, so the message names
    // textview_notification_datetime.
    missingId: {
      // The cast runs before any id is assigned. A root that is not a MaterialCardView throws
      // ClassCastException rather than the missing-view exception.
      MaterialCardView cardviewNotification = (MaterialCardView) rootView;

      id = R.id.constraintlayout_notification;
      // The lookup searches the views below the root, so each id must be present in the card's
      // view tree.
      ConstraintLayout constraintlayoutNotification = ViewBindings.findChildViewById(rootView, id);
      if (constraintlayoutNotification == null) {
        break missingId;
      }

      id = R.id.notification_actions_button;
      MaterialButton notificationActionsButton = ViewBindings.findChildViewById(rootView, id);
      if (notificationActionsButton == null) {
        break missingId;
      }

      id = R.id.notification_image_icon;
      ImageView notificationImageIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationImageIcon == null) {
        break missingId;
      }

      id = R.id.textview_notification_datetime;
      TextView textviewNotificationDatetime = ViewBindings.findChildViewById(rootView, id);
      if (textviewNotificationDatetime == null) {
        break missingId;
      }

      id = R.id.textview_notification_source;
      TextView textviewNotificationSource = ViewBindings.findChildViewById(rootView, id);
      if (textviewNotificationSource == null) {
        break missingId;
      }

      id = R.id.textview_notification_text;
      TextView textviewNotificationText = ViewBindings.findChildViewById(rootView, id);
      if (textviewNotificationText == null) {
        break missingId;
      }

      id = R.id.textview_retry_action;
      TextView textviewRetryAction = ViewBindings.findChildViewById(rootView, id);
      if (textviewRetryAction == null) {
        break missingId;
      }

      // The id field of this name is separate from the drawable resource of the same name, so this
      // lookup finds only the view.
      id = R.id.unread_notification_indicator;
      ImageView unreadNotificationIndicator = ViewBindings.findChildViewById(rootView, id);
      if (unreadNotificationIndicator == null) {
        break missingId;
      }

      return new ItemNotificationBinding((MaterialCardView) rootView, cardviewNotification,
          constraintlayoutNotification, notificationActionsButton, notificationImageIcon,
          textviewNotificationDatetime, textviewNotificationSource, textviewNotificationText,
          textviewRetryAction, unreadNotificationIndicator);
    }
    // id still holds the value set just before the failed lookup, so the message names exactly one
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
