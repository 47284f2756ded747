/*
 * Wraps the views of the fragment_asset_transfer layout in typed fields, so a fragment can reach
 * the submit button, the old and new tag inputs with their layouts, the two tag cards and a
 * guideline without repeated lookups. inflate turns the layout resource into a view tree and
 * delegates to bind. bind finds each required child by id and either returns a complete binding or
 * throws, naming the first view it could not find. getRoot gives back the ConstraintLayout at the
 * top of the tree.
 */
package com.soldavex.assettransfer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.soldavex.assettransfer.R;

public final class FragmentAssetTransferBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final MaterialButton buttonAssetTransferSubmit;

  /**
   * Holds the same object as rootView, because bind casts the root itself rather than searching
   * for a child.
   */
  public final ConstraintLayout keyContactsLayout;

  public final Guideline middleGuidline;

  public final TextInputEditText newTagEditText;

  public final TextInputLayout newTagEditTextLayout;

  public final CardView newTagImage;

  public final TextInputEditText oldTagEditText;

  public final TextInputLayout oldTagEditTextLayout;

  public final CardView oldTagImage;

  private FragmentAssetTransferBinding(ConstraintLayout rootView,
      MaterialButton buttonAssetTransferSubmit,
      ConstraintLayout keyContactsLayout, Guideline middleGuidline,
      TextInputEditText newTagEditText, TextInputLayout newTagEditTextLayout,
      CardView newTagImage, TextInputEditText oldTagEditText,
      TextInputLayout oldTagEditTextLayout, CardView oldTagImage) {
    this.rootView = rootView;
    this.buttonAssetTransferSubmit = buttonAssetTransferSubmit;
    this.keyContactsLayout = keyContactsLayout;
    this.middleGuidline = middleGuidline;
    this.newTagEditText = newTagEditText;
    this.newTagEditTextLayout = newTagEditTextLayout;
    this.newTagImage = newTagImage;
    this.oldTagEditText = oldTagEditText;
    this.oldTagEditTextLayout = oldTagEditTextLayout;
    this.oldTagImage = oldTagImage;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentAssetTransferBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentAssetTransferBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added afterwards. When attachToParent is true,
    // the parent must therefore be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_asset_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentAssetTransferBinding bind(View rootView) {
    int id;
    // This labelled block reassigns id before every lookup. When a check breaks out, id still
    // holds the resource id of the view that was absent, so the message below can name it.
    missingId: {
      id = R.id.button_asset_transfer_submit;
      MaterialButton buttonAssetTransferSubmit = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonAssetTransferSubmit == null) {
        break missingId;
      }

      // The value is taken from the root itself rather than looked up, so no null check follows. A
      // root that is not a ConstraintLayout throws a ClassCastException here.
      ConstraintLayout keyContactsLayout = (ConstraintLayout) rootView;

      id = R.id.middle_guidline;
      Guideline middleGuidline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (middleGuidline == null) {
        break missingId;
      }

      id = R.id.new_tag_edit_text;
      TextInputEditText newTagEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (newTagEditText == null) {
        break missingId;
      }

      id = R.id.new_tag_edit_text_layout;
      TextInputLayout newTagEditTextLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (newTagEditTextLayout == null) {
        break missingId;
      }

      id = R.id.new_tag_image;
      CardView newTagImage = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (newTagImage == null) {
        break missingId;
      }

      id = R.id.old_tag_edit_text;
      TextInputEditText oldTagEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (oldTagEditText == null) {
        break missingId;
      }

      id = R.id.old_tag_edit_text_layout;
      TextInputLayout oldTagEditTextLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (oldTagEditTextLayout == null) {
        break missingId;
      }

      id = R.id.old_tag_image;
      CardView oldTagImage = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (oldTagImage == null) {
        break missingId;
      }

      return new FragmentAssetTransferBinding((ConstraintLayout) rootView,
          buttonAssetTransferSubmit, keyContactsLayout, middleGuidline, newTagEditText,
          newTagEditTextLayout, newTagImage, oldTagEditText, oldTagEditTextLayout, oldTagImage);
    }
    // Example: if new_tag_edit_text is missing, the lookups for the submit button and the
    // guideline pass and id is left at R.id.new_tag_edit_text. The exception message then ends
    // with that id's full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
