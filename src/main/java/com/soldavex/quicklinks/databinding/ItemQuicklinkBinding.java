/*
 * Holds typed references to the views of one quick-link list row: the row container, a bottom
 * divider, an image and two text views. Either inflate overload inflates the row layout and hands
 * its root to bind. bind casts the root and then looks up each of the four required children in
 * turn. It returns a binding only when all four are present; otherwise it throws, naming the first
 * view it could not find.
 */
package com.soldavex.quicklinks.databinding;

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

import com.soldavex.quicklinks.R;

public final class ItemQuicklinkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintlayoutQuicklinkItem;

  @NonNull
  public final View dividerQuicklinkItemBottom;

  @NonNull
  public final ImageView imageviewQuicklinkItem;

  @NonNull
  public final TextView textviewQuicklinkDescription;

  @NonNull
  public final TextView textviewQuicklinkDetails;

  private ItemQuicklinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintlayoutQuicklinkItem,
      @NonNull View dividerQuicklinkItemBottom, @NonNull ImageView imageviewQuicklinkItem,
      @NonNull TextView textviewQuicklinkDescription, @NonNull TextView textviewQuicklinkDetails) {
    this.rootView = rootView;
    this.constraintlayoutQuicklinkItem = constraintlayoutQuicklinkItem;
    this.dividerQuicklinkItemBottom = dividerQuicklinkItemBottom;
    this.imageviewQuicklinkItem = imageviewQuicklinkItem;
    this.textviewQuicklinkDescription = textviewQuicklinkDescription;
    this.textviewQuicklinkDetails = textviewQuicklinkDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuicklinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuicklinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated without attaching so the parent's layout params are used; attaching
    // happens only through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_quicklink, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuicklinkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root itself is used as constraintlayoutQuicklinkItem; this cast throws
      // ClassCastException if the layout's root is not a ConstraintLayout, before any child lookup
      // runs.
      ConstraintLayout constraintlayoutQuicklinkItem = (ConstraintLayout) rootView;

      // Lookups run in a fixed order: divider, image, description, details. If the divider is
      // found but the image is missing, id still holds imageview_quicklink_item when the break
      // happens, so that name goes in the exception and later views are never checked.
      id = R.id.divider_quicklink_item_bottom;
      View dividerQuicklinkItemBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerQuicklinkItemBottom == null) {
        break missingId;
      }

      id = R.id.imageview_quicklink_item;
      ImageView imageviewQuicklinkItem = ViewBindings.findChildViewById(rootView, id);
      if (imageviewQuicklinkItem == null) {
        break missingId;
      }

      id = R.id.textview_quicklink_description;
      TextView textviewQuicklinkDescription = ViewBindings.findChildViewById(rootView, id);
      if (textviewQuicklinkDescription == null) {
        break missingId;
      }

      id = R.id.textview_quicklink_details;
      TextView textviewQuicklinkDetails = ViewBindings.findChildViewById(rootView, id);
      if (textviewQuicklinkDetails == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as the public row container,
      // so both fields point to the same view.
      return new ItemQuicklinkBinding((ConstraintLayout) rootView, constraintlayoutQuicklinkItem,
          dividerQuicklinkItemBottom, imageviewQuicklinkItem, textviewQuicklinkDescription,
          textviewQuicklinkDetails);
    }
    // Only reached through a break, so id is always the resource whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
