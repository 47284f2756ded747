/*
 * Binds the splash layout: a logo ImageView and three ConstraintLayout Guidelines, beside the
 * ConstraintLayout root. Besides the inflate path, bind is also given an included view from the
 * home-screen binding, so a missing child here also surfaces as an exception from that binding's
 * bind.
 */
package com.soldavex.partnernet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldavex.partnernet.R;

public final class FragmentSplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines are invisible positioning helpers in ConstraintLayout, yet they are required like
   * any other child, so a layout without one fails to bind.
   */
  @NonNull
  public final Guideline buttonGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final Guideline startGuideline;

  private FragmentSplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline buttonGuideline, @NonNull Guideline endGuideline, @NonNull ImageView logo,
      @NonNull Guideline startGuideline) {
    this.rootView = rootView;
    this.buttonGuideline = buttonGuideline;
    this.endGuideline = endGuideline;
    this.logo = logo;
    this.startGuideline = startGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Order is button, end, logo, start guideline; the first null stops the search and its ID is
    // the one reported.
    missingId: {
      id = R.id.button_guideline;
      Guideline buttonGuideline = ViewBindings.findChildViewById(rootView, id);
      if (buttonGuideline == null) {
        break missingId;
      }

      id = R.id.end_guideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.start_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout, including an included view passed in from
      // the home-screen binding; another type fails with ClassCastException.
      return new FragmentSplashBinding((ConstraintLayout) rootView, buttonGuideline, endGuideline,
          logo, startGuideline);
    }
    // id is the last ID tried, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
