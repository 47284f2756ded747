/*
 * Binds a single options-picker row layout and exposes its title text view. inflate inflates
 * without attaching, adds the root to the parent only on request, and then calls bind. bind
 * requires the title view; if it is missing it throws a NullPointerException naming that ID.
 * getRoot() returns the row's ConstraintLayout.
 */
package com.soldavex.servicenow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldavex.servicenow.R;

public final class ServicenowItemOptionsPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemPickerTitle;

  private ServicenowItemOptionsPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemPickerTitle) {
    this.rootView = rootView;
    this.itemPickerTitle = itemPickerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServicenowItemOptionsPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the row no container layout params, and it is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServicenowItemOptionsPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater here; the check below attaches instead.
    View root = inflater.inflate(R.layout.servicenow_item_options_picker, parent, false);
    // parent must be non-null if attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServicenowItemOptionsPickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only required child; if it is missing, the break sends id to the throw below.
      id = R.id.item_picker_title;
      TextView itemPickerTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemPickerTitle == null) {
        break missingId;
      }

      // The root is cast directly, so a row whose root is not a ConstraintLayout throws
      // ClassCastException here.
      return new ServicenowItemOptionsPickerBinding((ConstraintLayout) rootView, itemPickerTitle);
    }
    // The resource name makes the exception message identify the missing title view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
