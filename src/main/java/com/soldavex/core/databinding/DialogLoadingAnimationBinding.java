/*
 * Binds the loading animation dialog layout, a ConstraintLayout root holding four Guidelines and a
 * ProgressBar. inflate creates the views and passes the root to bind. bind checks each required
 * child in field order and returns a binding only when all five are found. If a child is missing,
 * it throws a NullPointerException carrying that child's resource name, so the layout and this
 * binding must change together.
 */
package com.soldavex.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldavex.core.R;

/**
 * View binding for layout/dialog_loading_animation.xml
 */
public final class DialogLoadingAnimationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Guideline headerBottomGuideline;

  /**
   * Same object as rootView: bind takes it from a cast of the root rather than from an ID lookup.
   */
  @NonNull
  public final ConstraintLayout loadingAnimationRootView;

  @NonNull
  public final ProgressBar loadingDialogContentLoadingProgressBar;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline topGuideline;

  private DialogLoadingAnimationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline endGuideline, @NonNull Guideline headerBottomGuideline,
      @NonNull ConstraintLayout loadingAnimationRootView,
      @NonNull ProgressBar loadingDialogContentLoadingProgressBar,
      @NonNull Guideline startGuideline, @NonNull Guideline topGuideline) {
    this.rootView = rootView;
    this.endGuideline = endGuideline;
    this.headerBottomGuideline = headerBottomGuideline;
    this.loadingAnimationRootView = loadingAnimationRootView;
    this.loadingDialogContentLoadingProgressBar = loadingDialogContentLoadingProgressBar;
    this.startGuideline = startGuideline;
    this.topGuideline = topGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the inflated root carries no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call so that the method returns the layout root. With
    // attachToParent true, a null parent cannot be used, since addView is called on it.
    View root = inflater.inflate(R.layout.dialog_loading_animation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingAnimationBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.end_guideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.header_bottom_guideline;
      Guideline headerBottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (headerBottomGuideline == null) {
        break missingId;
      }

      // This cast sits between the lookups. A missing end or header-bottom guideline is therefore
      // reported before a wrong root type, while any later gap is reported only after the root is
      // confirmed to be a ConstraintLayout.
      ConstraintLayout loadingAnimationRootView = (ConstraintLayout) rootView;

      id = R.id.loadingDialog_contentLoadingProgressBar;
      ProgressBar loadingDialogContentLoadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingDialogContentLoadingProgressBar == null) {
        break missingId;
      }

      id = R.id.start_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.top_guideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null, which keeps every public field
      // non-null as the annotations declare.
      return new DialogLoadingAnimationBinding((ConstraintLayout) rootView, endGuideline,
          headerBottomGuideline, loadingAnimationRootView, loadingDialogContentLoadingProgressBar,
          startGuideline, topGuideline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
