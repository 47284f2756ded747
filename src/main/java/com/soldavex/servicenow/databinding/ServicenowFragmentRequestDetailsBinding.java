/*
 * Wraps the inflated servicenow_fragment_request_details layout and holds its compose view and
 * root ConstraintLayout. Each inflate call inflates without attaching, adds the root to the parent
 * only when requested, and delegates to bind. bind fails with a NullPointerException naming the ID
 * when the compose view is missing. Unlike the other IDs, serviceNowRequestDetailsConstraintLayout
 * is not searched for; it is the same object as the root.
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

public final class ServicenowFragmentRequestDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final ConstraintLayout serviceNowRequestDetailsConstraintLayout;

  private ServicenowFragmentRequestDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeView,
      @NonNull ConstraintLayout serviceNowRequestDetailsConstraintLayout) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.serviceNowRequestDetailsConstraintLayout = serviceNowRequestDetailsConstraintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServicenowFragmentRequestDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root keeps default layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServicenowFragmentRequestDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater here; the addView below handles it.
    View root = inflater.inflate(R.layout.servicenow_fragment_request_details, parent, false);
    // attachToParent true with a null parent is not allowed; parent must be supplied.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServicenowFragmentRequestDetailsBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block skips the constructor and leaves id set to the view that was
    // missing.
    missingId: {
      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // Cast instead of a lookup, so a wrong root type throws ClassCastException, not the
      // missing-view exception.
      ConstraintLayout serviceNowRequestDetailsConstraintLayout = (ConstraintLayout) rootView;

      return new ServicenowFragmentRequestDetailsBinding((ConstraintLayout) rootView, composeView,
          serviceNowRequestDetailsConstraintLayout);
    }
    // The message carries the resource name of the missing ID rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
