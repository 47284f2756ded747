/*
 * Gives typed access to the views of the item_location_picker layout: a title TextView inside a
 * root ConstraintLayout that is also exposed as locationLayout. With only one child to check, bind
 * throws directly instead of using a labeled block.
 */
package com.soldavex.myproducts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldavex.myproducts.R;

public final class ItemLocationPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemPickerTitle;

  @NonNull
  public final ConstraintLayout locationLayout;

  private ItemLocationPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemPickerTitle, @NonNull ConstraintLayout locationLayout) {
    this.rootView = rootView;
    this.itemPickerTitle = itemPickerTitle;
    this.locationLayout = locationLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocationPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocationPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent only for layout params. A true attachToParent adds the view next and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_location_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocationPickerBinding bind(@NonNull View rootView) {
    int id = R.id.item_picker_title;
    TextView itemPickerTitle = ViewBindings.findChildViewById(rootView, id);
    // A missing title stops construction here, and getResourceName turns item_picker_title into
    // the name shown in the message.
    if (itemPickerTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Cast only after the title is found. locationLayout and rootView are the same object that
    // getRoot returns.
    ConstraintLayout locationLayout = (ConstraintLayout) rootView;

    return new ItemLocationPickerBinding((ConstraintLayout) rootView, itemPickerTitle,
        locationLayout);
  }
}
