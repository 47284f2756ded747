/*
 * Binds a favorite-tool item layout: an icon and a title inside a ConstraintLayout root that is
 * also exposed as toolClickListener. inflate builds R.layout.item_tool_favorite, and bind resolves
 * the two child ids, throwing with the first missing id's name.
 */
package com.soldavex.partnernet.databinding;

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

import com.soldavex.partnernet.R;

public final class ItemToolFavoriteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as getRoot(), exposed as a public field.
   */
  @NonNull
  public final ConstraintLayout toolClickListener;

  @NonNull
  public final ImageView toolIcon;

  @NonNull
  public final TextView toolTitle;

  private ItemToolFavoriteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout toolClickListener, @NonNull ImageView toolIcon,
      @NonNull TextView toolTitle) {
    this.rootView = rootView;
    this.toolClickListener = toolClickListener;
    this.toolIcon = toolIcon;
    this.toolTitle = toolTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemToolFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemToolFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params; attachToParent true needs it non-null for
    // addView.
    View root = inflater.inflate(R.layout.item_tool_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemToolFavoriteBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // The cast comes first, so a root of another type throws ClassCastException before tool_icon
      // is checked.
      ConstraintLayout toolClickListener = (ConstraintLayout) rootView;

      id = R.id.tool_icon;
      ImageView toolIcon = ViewBindings.findChildViewById(rootView, id);
      if (toolIcon == null) {
        break missingId;
      }

      // Reached only when tool_icon was found; with both views missing, the error names tool_icon.
      id = R.id.tool_title;
      TextView toolTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolTitle == null) {
        break missingId;
      }

      return new ItemToolFavoriteBinding((ConstraintLayout) rootView, toolClickListener, toolIcon,
          toolTitle);
    }
    // Builds the message from the failed id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
