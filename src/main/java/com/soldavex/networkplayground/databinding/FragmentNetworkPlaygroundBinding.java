/*
 * Connects the fragment_network_playground layout to typed fields. inflate builds the view tree
 * and hands it to bind. bind looks up the ComposeView by ID and treats the root itself as the
 * ConstraintLayout. getRoot returns that root for the caller to display.
 */
package com.soldavex.networkplayground.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldavex.networkplayground.R;

public final class FragmentNetworkPlaygroundBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ComposeView composeView;

  public final ConstraintLayout constraintlayoutNetworkPlayground;

  private FragmentNetworkPlaygroundBinding(ConstraintLayout rootView,
      ComposeView composeView,
      ConstraintLayout constraintlayoutNetworkPlayground) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.constraintlayoutNetworkPlayground = constraintlayoutNetworkPlayground;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentNetworkPlaygroundBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentNetworkPlaygroundBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false is passed here so the inflater never attaches the view, because attachment is done
    // below by hand. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_network_playground, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentNetworkPlaygroundBinding bind(View rootView) {
    int id;
    // The labelled block lets a failed lookup jump straight to the error path while id still holds
    // the ID that was not found.
    missingId: {
      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // The root view is also the named constraint layout.
      ConstraintLayout constraintlayoutNetworkPlayground = (ConstraintLayout) rootView;

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new FragmentNetworkPlaygroundBinding((ConstraintLayout) rootView, composeView,
          constraintlayoutNetworkPlayground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
