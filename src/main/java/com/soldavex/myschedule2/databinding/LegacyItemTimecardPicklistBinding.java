/*
 * Binds a picklist row made of a ConstraintLayout root, a title TextView and a RadioButton.
 * Callers either inflate a new row or pass an existing view to bind. bind resolves item_title and
 * then radiobutton, and fails on the first one it cannot find.
 */
package com.soldavex.myschedule2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldavex.myschedule2.R;

public final class LegacyItemTimecardPicklistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final RadioButton radiobutton;

  private LegacyItemTimecardPicklistBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemTitle, @NonNull RadioButton radiobutton) {
    this.rootView = rootView;
    this.itemTitle = itemTitle;
    this.radiobutton = radiobutton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LegacyItemTimecardPicklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LegacyItemTimecardPicklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent set to true with a null parent fails at addView. Inflating with attach false
    // keeps attaching under this method's control.
    View root = inflater.inflate(R.layout.legacy_item_timecard_picklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LegacyItemTimecardPicklistBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the first one missing.
    int id;
    missingId: {
      // Lookup order affects the error: if both views are absent, only item_title is reported.
      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.radiobutton;
      RadioButton radiobutton = ViewBindings.findChildViewById(rootView, id);
      if (radiobutton == null) {
        break missingId;
      }

      // Reached only when both views were found. The cast requires the root to be a
      // ConstraintLayout.
      return new LegacyItemTimecardPicklistBinding((ConstraintLayout) rootView, itemTitle,
          radiobutton);
    }
    // id names whichever lookup broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
