/*
 * Wraps fragment_msm2_location in a typed binding with an EditText and a ComposeView; inflate
 * always delegates to bind, which requires both children and builds the binding only when each
 * lookup succeeds.
 */
package com.soldavex.msm2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldavex.msm2.R;

/**
 * Binding for the fragment_msm2_location layout, whose root is a ConstraintLayout holding one
 * EditText and one ComposeView.
 */
public final class FragmentMsm2LocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edittextMsm2Location;

  @NonNull
  public final ComposeView composeviewMsm2Location;

  private FragmentMsm2LocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edittextMsm2Location,
      @NonNull ComposeView composeviewMsm2Location) {
    this.rootView = rootView;
    this.edittextMsm2Location = edittextMsm2Location;
    this.composeviewMsm2Location = composeviewMsm2Location;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMsm2LocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so the returned root is detached and its layout params from the
    // XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMsm2LocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_msm2_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMsm2LocationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in order, the EditText first, so when both children are absent the error names
      // edittext_msm2_location.
      id = R.id.edittext_msm2_location;
      EditText edittextMsm2Location = ViewBindings.findChildViewById(rootView, id);
      if (edittextMsm2Location == null) {
        break missingId;
      }

      // Reusing id for the second lookup means the error path always reports whichever lookup
      // failed first.
      id = R.id.composeview_msm2_location;
      ComposeView composeviewMsm2Location = ViewBindings.findChildViewById(rootView, id);
      if (composeviewMsm2Location == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout, even when both children
      // were found.
      return new FragmentMsm2LocationBinding((ConstraintLayout) rootView, edittextMsm2Location, composeviewMsm2Location);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // findChildViewById returns null for a missing view, so absence surfaces here as a
    // NullPointerException carrying the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
