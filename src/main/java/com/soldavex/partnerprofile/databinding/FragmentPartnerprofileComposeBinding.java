/*
 * Binds fragment_partnerprofile_compose, a layout consisting solely of a ComposeView, to typed
 * fields. inflate inflates without attaching, adds the root to parent when attachToParent is true,
 * and calls bind. bind null-checks and casts the root, and composeView and getRoot therefore
 * return the identical view.
 */
package com.soldavex.partnerprofile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.soldavex.partnerprofile.R;

public final class FragmentPartnerprofileComposeBinding implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  @NonNull
  public final ComposeView composeView;

  private FragmentPartnerprofileComposeBinding(@NonNull ComposeView rootView,
      @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPartnerprofileComposeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPartnerprofileComposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView returns the child view, not the parent; parent
    // must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_partnerprofile_compose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPartnerprofileComposeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Because the root itself is the ComposeView, no findChildViewById call is needed; a
    // differently typed root fails this cast.
    ComposeView composeView = (ComposeView) rootView;

    return new FragmentPartnerprofileComposeBinding((ComposeView) rootView, composeView);
  }
}
