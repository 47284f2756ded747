/*
 * Exposes the three views of fragment_start_scanning as public fields and offers static factories
 * that inflate or bind that layout. Every inflate overload ends in inflateInternal with the
 * layout's id, and bind ends in ViewDataBinding.bind with that same id. The overloads without a
 * component argument pass DataBindingUtil's default component on to the deprecated overloads that
 * take one.
 */
package com.soldavex.returntool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldavex.returntool.R;

/**
 * Binding for the start-scanning layout; it declares no variables, so it only exposes the views
 * and never rebinds any data.
 */
public abstract class FragmentStartScanningBinding extends ViewDataBinding {
  /**
   * The fields are public and final, so callers reach the views straight from the binding without
   * findViewById.
   */
  @NonNull
  public final TextView changeStoreTextView;

  @NonNull
  public final TextView currentStoreTextView;

  @NonNull
  public final Button nextScreenButton;

  /**
   * Every view is handed in already resolved, so each public field is set exactly once and stays
   * non-null for the life of the binding.
   */
  protected FragmentStartScanningBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView changeStoreTextView, TextView currentStoreTextView,
      Button nextScreenButton) {
    // The base class is set up with the root, the component and the local field count before the
    // view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.changeStoreTextView = changeStoreTextView;
    this.currentStoreTextView = currentStoreTextView;
    this.nextScreenButton = nextScreenButton;
  }

  @NonNull
  public static FragmentStartScanningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component, so custom binding adapters registered there
    // apply to this layout too.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStartScanningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is used only for layout parameters and the returned binding's
    // root is not yet added to it.
    return ViewDataBinding.<FragmentStartScanningBinding>inflateInternal(inflater, R.layout.fragment_start_scanning, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStartScanningBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the deprecated overload with the default component, which inflates with a null
    // parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStartScanningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent means layout parameters from the layout's root element are not applied
    // until the view is added somewhere.
    return ViewDataBinding.<FragmentStartScanningBinding>inflateInternal(inflater, R.layout.fragment_start_scanning, null, false, component);
  }

  public static FragmentStartScanningBinding bind(@NonNull View view) {
    // Hands off to the deprecated overload with the default component, where the cast to this
    // class happens.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStartScanningBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from fragment_start_scanning; a view from
    // another layout fails here.
    return (FragmentStartScanningBinding)bind(component, view, R.layout.fragment_start_scanning);
  }
}
