/*
 * Gives typed access to the views of the inflated servicenow_fragment_store_requests layout.
 * inflate inflates without attaching, adds the root to the parent when asked, then passes it to
 * bind. bind finds the compose view by ID and, if it is absent, throws a NullPointerException
 * containing that ID's resource name. The root ConstraintLayout is returned by getRoot() and also
 * stored as serviceNowStoreRequestsLayout.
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

public final class ServicenowFragmentStoreRequestsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final ConstraintLayout serviceNowStoreRequestsLayout;

  private ServicenowFragmentStoreRequestsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeView, @NonNull ConstraintLayout serviceNowStoreRequestsLayout) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.serviceNowStoreRequestsLayout = serviceNowStoreRequestsLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServicenowFragmentStoreRequestsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServicenowFragmentStoreRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the optional addView below does it after inflation.
    View root = inflater.inflate(R.layout.servicenow_fragment_store_requests, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServicenowFragmentStoreRequestsBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup, the break keeps id pointing at the missing view for the error below.
    missingId: {
      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // The root is reused rather than searched for; a non-ConstraintLayout root fails on this
      // cast with ClassCastException.
      ConstraintLayout serviceNowStoreRequestsLayout = (ConstraintLayout) rootView;

      return new ServicenowFragmentStoreRequestsBinding((ConstraintLayout) rootView, composeView,
          serviceNowStoreRequestsLayout);
    }
    // Builds the message from the resource name so the missing view is identifiable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
