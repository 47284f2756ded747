/*
 * Wraps the inflated location item layout, whose root is a ConstraintLayout, and exposes its one
 * required RadioButton as a field. Both inflate overloads lead into bind, which looks the button
 * up by id and either builds the binding or throws, so every binding holds a non-null button.
 */
package com.soldavex.myschedule2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldavex.myschedule2.R;

public final class Ms2ItemTimecardLocationBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RadioButton radiobutton;

  private Ms2ItemTimecardLocationBinding(ConstraintLayout rootView,
      RadioButton radiobutton) {
    this.rootView = rootView;
    this.radiobutton = radiobutton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static Ms2ItemTimecardLocationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static Ms2ItemTimecardLocationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand lets attachToParent decide attachment while the
    // parent still supplies layout params; with attachToParent true, a null parent makes addView
    // throw.
    View root = inflater.inflate(R.layout.ms2_item_timecard_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static Ms2ItemTimecardLocationBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.radiobutton;
      RadioButton radiobutton = ViewBindings.findChildViewById(rootView, id);
      if (radiobutton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new Ms2ItemTimecardLocationBinding((ConstraintLayout) rootView, radiobutton);
    }
    // Turns the failing id into its resource name so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
