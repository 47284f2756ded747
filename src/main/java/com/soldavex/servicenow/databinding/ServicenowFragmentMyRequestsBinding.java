/*
 * Holds typed references to the views of the inflated servicenow_fragment_my_requests layout. Both
 * inflate overloads end in bind, which looks up the compose view by ID and throws a
 * NullPointerException naming the ID if it is absent. The root view is exposed twice, as getRoot()
 * and as serviceNowMyRequestsLayout, and both refer to the same ConstraintLayout object.
 */
package com.soldavex.servicenow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldavex.servicenow.R;

public final class ServicenowFragmentMyRequestsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final ConstraintLayout serviceNowMyRequestsLayout;

  private ServicenowFragmentMyRequestsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeView, @NonNull ConstraintLayout serviceNowMyRequestsLayout) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.serviceNowMyRequestsLayout = serviceNowMyRequestsLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServicenowFragmentMyRequestsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServicenowFragmentMyRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, even when attachToParent is true; the parent is used only to build
    // the root's layout params, and attaching is done below.
    View root = inflater.inflate(R.layout.servicenow_fragment_my_requests, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServicenowFragmentMyRequestsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break out with id still set to the missing view, so a
    // single throw below reports it.
    missingId: {
      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root of another type fails with ClassCastException
      // instead of the missing-view error.
      ConstraintLayout serviceNowMyRequestsLayout = (ConstraintLayout) rootView;

      return new ServicenowFragmentMyRequestsBinding((ConstraintLayout) rootView, composeView,
          serviceNowMyRequestsLayout);
    }
    // Turns the numeric ID into its resource name so the message names the view rather than a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
