/*
 * Inflates the key contact item layout and holds typed references to its views. inflate builds the
 * view tree and passes the root to bind. bind looks up each required child by ID and throws naming
 * the first one missing, and otherwise fills the final fields.
 */
package com.soldavex.keycontacts.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldavex.keycontacts.R;

public final class ItemKeyContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contactNumber;

  @NonNull
  public final TextView contactTitle;

  @NonNull
  public final Guideline titleGuideline;

  private ItemKeyContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contactNumber, @NonNull TextView contactTitle,
      @NonNull Guideline titleGuideline) {
    this.rootView = rootView;
    this.contactNumber = contactNumber;
    this.contactTitle = contactTitle;
    this.titleGuideline = titleGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKeyContactBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form inflates a detached view, leaving its placement to the caller.
    return inflate(inflater, null, false);
  }

  @SuppressLint("VisibleForTests")
  @NonNull
  public static ItemKeyContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach, so the returned view is always the item root, which bind needs.
    // Attaching, if requested, is done by hand next.
    View root = inflater.inflate(R.layout.item_key_contact, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKeyContactBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so breaking out of this block leaves id holding the first view
    // that was not found. For example, if contact_title is absent, the error names contact_title.
    missingId: {
      id = R.id.contact_number;
      TextView contactNumber = ViewBindings.findChildViewById(rootView, id);
      if (contactNumber == null) {
        break missingId;
      }

      id = R.id.contact_title;
      TextView contactTitle = ViewBindings.findChildViewById(rootView, id);
      if (contactTitle == null) {
        break missingId;
      }

      id = R.id.title_guideline;
      Guideline titleGuideline = ViewBindings.findChildViewById(rootView, id);
      if (titleGuideline == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout throws
      // ClassCastException instead of the missing-view error.
      return new ItemKeyContactBinding((ConstraintLayout) rootView, contactNumber, contactTitle,
          titleGuideline);
    }
    // The numeric ID is converted back to its resource name, so the exception reads as a view name
    // rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
