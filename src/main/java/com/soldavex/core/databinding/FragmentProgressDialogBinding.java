/*
 * Gives typed access to the fragment_progress_dialog layout. Every inflate path ends in bind,
 * which finds the ProgressBar under the root and returns a binding whose two fields are never
 * null. The one-argument inflate leaves the view detached for the caller to place.
 */
package com.soldavex.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldavex.core.R;

/**
 * View binding for layout/fragment_progress_dialog.xml
 */
public final class FragmentProgressDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar progressIndicator;

  private FragmentProgressDialogBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar progressIndicator) {
    this.rootView = rootView;
    this.progressIndicator = progressIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated FrameLayout itself, not the parent, so bind receives the
    // view it casts.
    View root = inflater.inflate(R.layout.fragment_progress_dialog, parent, false);
    if (attachToParent) {
      // This needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProgressDialogBinding bind(@NonNull View rootView) {
    int id = R.id.progress_indicator;
    // Searches the root's descendants by id; a layout without progress_indicator leaves this null.
    ProgressBar progressIndicator = ViewBindings.findChildViewById(rootView, id);
    if (progressIndicator == null) {
      String missingId = rootView.getResources().getResourceName(id);
      // The message carries the full resource name in package:id/progress_indicator form, naming
      // the view the layout lacks.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // A root that is not a FrameLayout throws ClassCastException here.
    return new FragmentProgressDialogBinding((FrameLayout) rootView, progressIndicator);
  }
}
