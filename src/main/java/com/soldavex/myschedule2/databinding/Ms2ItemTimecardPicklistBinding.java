/*
 * Wraps the inflated picklist item layout, whose root is a ConstraintLayout, and exposes a title
 * TextView and a RadioButton. The inflate overloads inflate without attaching, attach only on
 * request, then hand the root to bind. bind finds each child by id in turn and returns a binding
 * only when both exist; otherwise it throws, so neither public field is ever null.
 */
package com.soldavex.myschedule2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldavex.myschedule2.R;

public final class Ms2ItemTimecardPicklistBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView itemTitle;

  public final RadioButton radiobutton;

  private Ms2ItemTimecardPicklistBinding(ConstraintLayout rootView,
      TextView itemTitle, RadioButton radiobutton) {
    this.rootView = rootView;
    this.itemTitle = itemTitle;
    this.radiobutton = radiobutton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static Ms2ItemTimecardPicklistBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static Ms2ItemTimecardPicklistBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.ms2_item_timecard_picklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static Ms2ItemTimecardPicklistBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Views are checked in field order, so when both are absent the exception names item_title,
      // not radiobutton.
      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // Reusing id means that after a break it still holds the id that failed the lookup.
      id = R.id.radiobutton;
      RadioButton radiobutton = ViewBindings.findChildViewById(rootView, id);
      if (radiobutton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new Ms2ItemTimecardPicklistBinding((ConstraintLayout) rootView, itemTitle,
          radiobutton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
