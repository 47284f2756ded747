/*
 * Wraps the fragment_benefits_eligibility layout, whose root is itself a ComposeView, in a
 * ViewBinding. Both inflate overloads inflate the layout, optionally attach it, and then hand it
 * to bind. bind null-checks and casts the root, so rootView and composeView hold the same object.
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

public final class FragmentBenefitsEligibilityBinding implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  @NonNull
  public final ComposeView composeView;

  private FragmentBenefitsEligibilityBinding(@NonNull ComposeView rootView,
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
  public static FragmentBenefitsEligibilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBenefitsEligibilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here returns the inflated root rather than the parent; addView then attaches
    // it by hand, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_benefits_eligibility, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBenefitsEligibilityBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child lookup here: the root itself is cast, so bind throws ClassCastException
    // for any view that is not a ComposeView.
    ComposeView composeView = (ComposeView) rootView;

    return new FragmentBenefitsEligibilityBinding((ComposeView) rootView, composeView);
  }
}
