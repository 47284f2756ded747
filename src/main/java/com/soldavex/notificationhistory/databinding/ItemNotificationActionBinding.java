/*
 * Binds a notification action row whose root view is itself a MaterialButton, so bind needs no
 * child lookups and cannot report a missing id.
 */
package com.soldavex.notificationhistory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.soldavex.notificationhistory.R;

public final class ItemNotificationActionBinding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  @NonNull
  public final MaterialButton buttonNotificationactionAction;

  private ItemNotificationActionBinding(@NonNull MaterialButton rootView,
      @NonNull MaterialButton buttonNotificationactionAction) {
    this.rootView = rootView;
    this.buttonNotificationactionAction = buttonNotificationactionAction;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the parent is used only to build the button's layout params.
    View root = inflater.inflate(R.layout.item_notification_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationActionBinding bind(@NonNull View rootView) {
    // With no id to report, a null root fails with only the parameter name as its message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The button field and the root are the same object. A root that is not a MaterialButton
    // throws ClassCastException.
    MaterialButton buttonNotificationactionAction = (MaterialButton) rootView;

    return new ItemNotificationActionBinding((MaterialButton) rootView,
        buttonNotificationactionAction);
  }
}
