/*
 * Gives typed access to the views of the item_myproducts_search_result layout: an image, name and
 * description TextViews, and a pill TextView. Inflation passes the tree to bind, which resolves
 * the four children by id in a fixed order. The root is exposed only through getRoot and is cast
 * to ConstraintLayout when the instance is built.
 */
package com.soldavex.myproducts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldavex.myproducts.R;

public final class ItemMyproductsSearchResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ebtSnapPill;

  @NonNull
  public final ImageView myproductsSearchResultImage;

  @NonNull
  public final TextView textviewMyproductsSearchResultDescription;

  @NonNull
  public final TextView textviewMyproductsSearchResultName;

  /**
   * Private, so bind is the only caller, and it calls only after each child has passed its null
   * check.
   */
  private ItemMyproductsSearchResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ebtSnapPill, @NonNull ImageView myproductsSearchResultImage,
      @NonNull TextView textviewMyproductsSearchResultDescription,
      @NonNull TextView textviewMyproductsSearchResultName) {
    this.rootView = rootView;
    this.ebtSnapPill = ebtSnapPill;
    this.myproductsSearchResultImage = myproductsSearchResultImage;
    this.textviewMyproductsSearchResultDescription = textviewMyproductsSearchResultDescription;
    this.textviewMyproductsSearchResultName = textviewMyproductsSearchResultName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyproductsSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyproductsSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent only for layout params. A true attachToParent adds the view next and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_myproducts_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyproductsSearchResultBinding bind(@NonNull View rootView) {
    int id;
    // Order is ebtSnapPill, image, description, name. A null result breaks here with id left at
    // that lookup, so a layout missing only the name reports
    // textview_myproducts_search_result_name.
    missingId: {
      id = R.id.ebtSnapPill;
      TextView ebtSnapPill = ViewBindings.findChildViewById(rootView, id);
      if (ebtSnapPill == null) {
        break missingId;
      }

      id = R.id.myproducts_search_result_image;
      ImageView myproductsSearchResultImage = ViewBindings.findChildViewById(rootView, id);
      if (myproductsSearchResultImage == null) {
        break missingId;
      }

      id = R.id.textview_myproducts_search_result_description;
      TextView textviewMyproductsSearchResultDescription = ViewBindings.findChildViewById(rootView, id);
      if (textviewMyproductsSearchResultDescription == null) {
        break missingId;
      }

      id = R.id.textview_myproducts_search_result_name;
      TextView textviewMyproductsSearchResultName = ViewBindings.findChildViewById(rootView, id);
      if (textviewMyproductsSearchResultName == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after every child is found, so a root of another
      // type throws ClassCastException here rather than during the lookups.
      return new ItemMyproductsSearchResultBinding((ConstraintLayout) rootView, ebtSnapPill,
          myproductsSearchResultImage, textviewMyproductsSearchResultDescription,
          textviewMyproductsSearchResultName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
