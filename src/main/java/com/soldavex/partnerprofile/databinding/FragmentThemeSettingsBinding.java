/*
 * Gives a ViewBinding over fragment_theme_settings, a layout holding only a ComposeView root.
 * inflate inflates it detached, adds it to parent when attachToParent is true, and calls bind.
 * bind null-checks the root, casts it to ComposeView, and stores that single instance in both
 * fields.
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

public final class FragmentThemeSettingsBinding implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  @NonNull
  public final ComposeView composeView;

  private FragmentThemeSettingsBinding(@NonNull ComposeView rootView,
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
  public static FragmentThemeSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThemeSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_theme_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThemeSettingsBinding bind(@NonNull View rootView) {
    // Gives a null root a named NullPointerException instead of a failure later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is expected to be the ComposeView itself; any other view class throws
    // ClassCastException.
    ComposeView composeView = (ComposeView) rootView;

    return new FragmentThemeSettingsBinding((ComposeView) rootView, composeView);
  }
}
