/*
 * Wraps fragment_health_care_fsa, a layout made of one ComposeView, in a ViewBinding. inflate
 * inflates the layout without attaching and, if attachToParent is set, calls parent.addView. It
 * then calls bind, which null-checks the root and casts it. The root then serves as both the
 * binding root and composeView.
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

public final class FragmentHealthCareFsaBinding implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  @NonNull
  public final ComposeView composeView;

  private FragmentHealthCareFsaBinding(@NonNull ComposeView rootView,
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
  public static FragmentHealthCareFsaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHealthCareFsaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps inflate returning the layout root; the manual addView that follows
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_health_care_fsa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHealthCareFsaBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root and the only bound view are the same ComposeView, so one cast serves both fields.
    ComposeView composeView = (ComposeView) rootView;

    return new FragmentHealthCareFsaBinding((ComposeView) rootView, composeView);
  }
}
