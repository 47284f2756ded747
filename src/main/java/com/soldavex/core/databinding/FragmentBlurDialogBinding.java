/*
 * Binds the blur dialog layout: a BlurView root containing a title, a message, an edit text, a
 * radio group, two action buttons and two layout containers. The inflate overloads create the tree
 * and pass it to bind. bind resolves the eight child views by ID in field order and takes the
 * scrim from the root. It either returns a fully populated binding or throws a
 * NullPointerException naming the first absent ID, so a layout must contain all eight IDs for bind
 * to succeed.
 */
package com.soldavex.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.soldavex.core.R;

import eightbitlab.com.blurview.BlurView;

/**
 * View binding for layout/fragment_blur_dialog.xml
 */
public final class FragmentBlurDialogBinding implements ViewBinding {
  @NonNull
  private final BlurView rootView;

  @NonNull
  public final ConstraintLayout actionButtonLayout;

  @NonNull
  public final LinearLayout blurDialogContentLayout;

  /**
   * Alias of the root view, taken by casting rather than by ID, so getRoot and this field return
   * the same BlurView.
   */
  @NonNull
  public final BlurView blurViewScrim;

  @NonNull
  public final EditText dialogEditText;

  @NonNull
  public final TextView dialogMessage;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final MaterialButton negativeActionButton;

  @NonNull
  public final MaterialButton positiveActionButton;

  @NonNull
  public final RadioGroup singleChoiceItemRadioGroup;

  private FragmentBlurDialogBinding(@NonNull BlurView rootView,
      @NonNull ConstraintLayout actionButtonLayout,
      @NonNull LinearLayout blurDialogContentLayout, @NonNull BlurView blurViewScrim,
      @NonNull EditText dialogEditText, @NonNull TextView dialogMessage,
      @NonNull TextView dialogTitle, @NonNull MaterialButton negativeActionButton,
      @NonNull MaterialButton positiveActionButton,
      @NonNull RadioGroup singleChoiceItemRadioGroup) {
    this.rootView = rootView;
    this.actionButtonLayout = actionButtonLayout;
    this.blurDialogContentLayout = blurDialogContentLayout;
    this.blurViewScrim = blurViewScrim;
    this.dialogEditText = dialogEditText;
    this.dialogMessage = dialogMessage;
    this.dialogTitle = dialogTitle;
    this.negativeActionButton = negativeActionButton;
    this.positiveActionButton = positiveActionButton;
    this.singleChoiceItemRadioGroup = singleChoiceItemRadioGroup;
  }

  @Override
  @NonNull
  public BlurView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlurDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlurDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching with addView afterwards means the method returns the dialog
    // root, not the parent. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_blur_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlurDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.action_button_layout;
      ConstraintLayout actionButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonLayout == null) {
        break missingId;
      }

      id = R.id.blur_dialog_content_layout;
      LinearLayout blurDialogContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (blurDialogContentLayout == null) {
        break missingId;
      }

      // The scrim cast runs after the first two lookups, so a missing action button layout or
      // content layout is reported even if the root is not a BlurView. From here on, a wrong root
      // type shows up as a ClassCastException.
      BlurView blurViewScrim = (BlurView) rootView;

      id = R.id.dialog_edit_text;
      EditText dialogEditText = ViewBindings.findChildViewById(rootView, id);
      if (dialogEditText == null) {
        break missingId;
      }

      id = R.id.dialog_message;
      TextView dialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessage == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.negative_action_button;
      MaterialButton negativeActionButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeActionButton == null) {
        break missingId;
      }

      id = R.id.positive_action_button;
      MaterialButton positiveActionButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveActionButton == null) {
        break missingId;
      }

      // The radio group is the last lookup, so it is named in the exception only when all seven
      // earlier children exist.
      id = R.id.single_choice_item_radio_group;
      RadioGroup singleChoiceItemRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (singleChoiceItemRadioGroup == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument. This cannot fail, because the
      // same cast already succeeded for blurViewScrim.
      return new FragmentBlurDialogBinding((BlurView) rootView, actionButtonLayout,
          blurDialogContentLayout, blurViewScrim, dialogEditText, dialogMessage, dialogTitle,
          negativeActionButton, positiveActionButton, singleChoiceItemRadioGroup);
    }
    // getResourceName turns the stored integer into the package:type/name form, which gives the
    // message its readable ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
