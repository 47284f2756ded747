/*
 * Binds the network request dialog layout, a RelativeLayout root with twelve required children:
 * four buttons, a check box, three containers and four text views. Both inflate overloads route to
 * bind, so every binding of this layout, however it is created, goes through the same check. bind
 * looks up the twelve IDs in a fixed order and stops at the first absent one, turning its resource
 * name into a NullPointerException message. Only a complete lookup yields an instance.
 */
package com.soldavex.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.soldavex.core.R;

/**
 * View binding for layout/dialog_network_request.xml
 */
public final class DialogNetworkRequestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton buttonClose;

  @NonNull
  public final MaterialButton buttonCopy;

  /**
   * Declared as an AppCompatCheckBox, unlike its MaterialButton neighbours. The view with this ID
   * in the layout must be of that type or a subclass, or the assignment of the lookup result fails
   * with a ClassCastException.
   */
  @NonNull
  public final AppCompatCheckBox buttonDisable;

  @NonNull
  public final MaterialButton buttonNegative;

  @NonNull
  public final MaterialButton buttonPositive;

  @NonNull
  public final LinearLayout infoButtonsLayout;

  /**
   * Also a RelativeLayout, like the root, but a separate child found by its own ID.
   */
  @NonNull
  public final RelativeLayout responseInformationLayout;

  @NonNull
  public final TextView responseText;

  @NonNull
  public final CardView userMessageLayout;

  @NonNull
  public final TextView userMessageMessage;

  @NonNull
  public final TextView userMessageRequest;

  @NonNull
  public final TextView userMessageTitle;

  private DialogNetworkRequestBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton buttonClose, @NonNull MaterialButton buttonCopy,
      @NonNull AppCompatCheckBox buttonDisable, @NonNull MaterialButton buttonNegative,
      @NonNull MaterialButton buttonPositive, @NonNull LinearLayout infoButtonsLayout,
      @NonNull RelativeLayout responseInformationLayout, @NonNull TextView responseText,
      @NonNull CardView userMessageLayout, @NonNull TextView userMessageMessage,
      @NonNull TextView userMessageRequest, @NonNull TextView userMessageTitle) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonCopy = buttonCopy;
    this.buttonDisable = buttonDisable;
    this.buttonNegative = buttonNegative;
    this.buttonPositive = buttonPositive;
    this.infoButtonsLayout = infoButtonsLayout;
    this.responseInformationLayout = responseInformationLayout;
    this.responseText = responseText;
    this.userMessageLayout = userMessageLayout;
    this.userMessageMessage = userMessageMessage;
    this.userMessageRequest = userMessageRequest;
    this.userMessageTitle = userMessageTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNetworkRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNetworkRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, and the explicit addView that follows attaches only
    // on request. The returned root is therefore always the dialog layout, and attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_network_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNetworkRequestBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The labeled block lets any failed lookup skip the constructor call and fall through to the
    // error path, with id still set to that view's ID.
    missingId: {
      id = R.id.buttonClose;
      MaterialButton buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.buttonCopy;
      MaterialButton buttonCopy = ViewBindings.findChildViewById(rootView, id);
      if (buttonCopy == null) {
        break missingId;
      }

      id = R.id.buttonDisable;
      AppCompatCheckBox buttonDisable = ViewBindings.findChildViewById(rootView, id);
      if (buttonDisable == null) {
        break missingId;
      }

      id = R.id.buttonNegative;
      MaterialButton buttonNegative = ViewBindings.findChildViewById(rootView, id);
      if (buttonNegative == null) {
        break missingId;
      }

      id = R.id.buttonPositive;
      MaterialButton buttonPositive = ViewBindings.findChildViewById(rootView, id);
      if (buttonPositive == null) {
        break missingId;
      }

      id = R.id.info_buttons_layout;
      LinearLayout infoButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoButtonsLayout == null) {
        break missingId;
      }

      id = R.id.responseInformationLayout;
      RelativeLayout responseInformationLayout = ViewBindings.findChildViewById(rootView, id);
      if (responseInformationLayout == null) {
        break missingId;
      }

      id = R.id.responseText;
      TextView responseText = ViewBindings.findChildViewById(rootView, id);
      if (responseText == null) {
        break missingId;
      }

      id = R.id.userMessageLayout;
      CardView userMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (userMessageLayout == null) {
        break missingId;
      }

      id = R.id.userMessageMessage;
      TextView userMessageMessage = ViewBindings.findChildViewById(rootView, id);
      if (userMessageMessage == null) {
        break missingId;
      }

      id = R.id.userMessageRequest;
      TextView userMessageRequest = ViewBindings.findChildViewById(rootView, id);
      if (userMessageRequest == null) {
        break missingId;
      }

      id = R.id.userMessageTitle;
      TextView userMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (userMessageTitle == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all twelve lookups succeed. A layout with a
      // missing child therefore reports the missing ID even when the root type is also wrong.
      return new DialogNetworkRequestBinding((RelativeLayout) rootView, buttonClose, buttonCopy,
          buttonDisable, buttonNegative, buttonPositive, infoButtonsLayout,
          responseInformationLayout, responseText, userMessageLayout, userMessageMessage,
          userMessageRequest, userMessageTitle);
    }
    // Example: if the layout lacks buttonDisable, the first two lookups pass and id is left at
    // R.id.buttonDisable. Its full resource name then becomes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
