/*
 * Binds fragment_msm2_staffgroup to a typed holder of its ConstraintLayout root and the
 * ComposeView with id composeview_msm2_staffgroup; inflate builds the tree and bind validates that
 * child before constructing the binding.
 */
package com.soldavex.msm2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldavex.msm2.R;

/**
 * Binding for the fragment_msm2_staffgroup layout, whose root is a ConstraintLayout holding one ComposeView.
 */
public final class FragmentMsm2StaffgroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Its id is composeview_msm2_staffgroup, not the compose_view used by the other
   * single-ComposeView layouts here, and the field name follows that id.
   */
  @NonNull
  public final ComposeView composeviewMsm2Staffgroup;

  private FragmentMsm2StaffgroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeviewMsm2Staffgroup) {
    this.rootView = rootView;
    this.composeviewMsm2Staffgroup = composeviewMsm2Staffgroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMsm2StaffgroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMsm2StaffgroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView after inflation, so inflate always returns the layout root for
    // bind.
    View root = inflater.inflate(R.layout.fragment_msm2_staffgroup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMsm2StaffgroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.composeview_msm2_staffgroup;
      // A null result means the layout lacks this id; control breaks out of the block and the id
      // is named in the exception.
      ComposeView composeviewMsm2Staffgroup = ViewBindings.findChildViewById(rootView, id);
      if (composeviewMsm2Staffgroup == null) {
        break missingId;
      }

      return new FragmentMsm2StaffgroupBinding((ConstraintLayout) rootView, composeviewMsm2Staffgroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
