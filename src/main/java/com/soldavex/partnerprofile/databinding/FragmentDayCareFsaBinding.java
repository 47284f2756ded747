/*
 * Binds the fragment_day_care_fsa layout, which consists of a single ComposeView root. Either
 * inflate overload inflates the layout detached, optionally appends it to parent, and passes the
 * result to bind. bind rejects null, casts the root, and uses that one object for both getRoot and
 * composeView.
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

public final class FragmentDayCareFsaBinding implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  @NonNull
  public final ComposeView composeView;

  private FragmentDayCareFsaBinding(@NonNull ComposeView rootView,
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
  public static FragmentDayCareFsaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDayCareFsaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_day_care_fsa, parent, false);
    // Attachment is done after inflation so the root can still be returned; a true flag with a
    // null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDayCareFsaBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A single cast stands in for an ID lookup, because the layout's root is the ComposeView.
    ComposeView composeView = (ComposeView) rootView;

    return new FragmentDayCareFsaBinding((ComposeView) rootView, composeView);
  }
}
