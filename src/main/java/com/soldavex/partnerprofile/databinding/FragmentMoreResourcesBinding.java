/*
 * Provides the ViewBinding for fragment_more_resources, whose entire content is a ComposeView
 * root. inflate inflates the layout without attaching, optionally adds it to parent, and forwards
 * it to bind. bind guards against null, casts the root, and passes the same reference twice to the
 * constructor.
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

public final class FragmentMoreResourcesBinding implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  @NonNull
  public final ComposeView composeView;

  private FragmentMoreResourcesBinding(@NonNull ComposeView rootView,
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
  public static FragmentMoreResourcesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller must add getRoot to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreResourcesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_more_resources, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreResourcesBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // bind expects the layout's own root; passing any other view type throws ClassCastException
    // here.
    ComposeView composeView = (ComposeView) rootView;

    return new FragmentMoreResourcesBinding((ComposeView) rootView, composeView);
  }
}
