/*
 * Binds a drawer action item layout whose LinearLayout root holds a single badge TextView. inflate
 * builds R.layout.navigation_drawer_about_action_item, and bind looks up the badge id, returning
 * the binding or throwing with that id's name.
 */
package com.soldavex.partnernet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldavex.partnernet.R;

public final class NavigationDrawerAboutActionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child reference; bind fails unless the layout has a TextView with action_item_badge.
   */
  @NonNull
  public final TextView actionItemBadge;

  private NavigationDrawerAboutActionItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actionItemBadge) {
    this.rootView = rootView;
    this.actionItemBadge = actionItemBadge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationDrawerAboutActionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the item unattached, with no container to apply its layout_* attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationDrawerAboutActionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.navigation_drawer_about_action_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationDrawerAboutActionItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.action_item_badge;
      TextView actionItemBadge = ViewBindings.findChildViewById(rootView, id);
      if (actionItemBadge == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after the badge is found, so a missing badge is
      // reported before a wrong root type.
      return new NavigationDrawerAboutActionItemBinding((LinearLayout) rootView, actionItemBadge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
