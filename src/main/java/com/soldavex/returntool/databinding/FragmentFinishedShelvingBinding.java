/*
 * Gives typed, non-null references to the views of the fragment_finished_shelving layout: a
 * new-trip button, a cake image and the congratulations, duration, items-shelved and rate labels.
 * Every static inflate and bind overload ends in ViewDataBinding with
 * R.layout.fragment_finished_shelving, and a concrete subclass hands the located views to the
 * protected constructor. No bound variable is declared, so the binding only exposes views and sets
 * no data on them.
 */
package com.soldavex.returntool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldavex.returntool.R;

public abstract class FragmentFinishedShelvingBinding extends ViewDataBinding {
  @NonNull
  public final TextView buttonNewTrip;

  @NonNull
  public final ImageView imageviewCake;

  @NonNull
  public final TextView textviewCongratulations;

  @NonNull
  public final TextView textviewDurationLabel;

  @NonNull
  public final TextView textviewItemsShelvedLabel;

  @NonNull
  public final TextView textviewRateLabel;

  /**
   * Views must arrive in the field order below, and _localFieldCount, the number of observable
   * fields the concrete subclass tracks, is passed straight to ViewDataBinding.
   */
  protected FragmentFinishedShelvingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView buttonNewTrip, ImageView imageviewCake,
      TextView textviewCongratulations, TextView textviewDurationLabel,
      TextView textviewItemsShelvedLabel, TextView textviewRateLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonNewTrip = buttonNewTrip;
    this.imageviewCake = imageviewCake;
    this.textviewCongratulations = textviewCongratulations;
    this.textviewDurationLabel = textviewDurationLabel;
    this.textviewItemsShelvedLabel = textviewItemsShelvedLabel;
    this.textviewRateLabel = textviewRateLabel;
  }

  @NonNull
  public static FragmentFinishedShelvingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the app-wide default DataBindingComponent, which is null when none has been
    // registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFinishedShelvingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout params for the top view.
    return ViewDataBinding.<FragmentFinishedShelvingBinding>inflateInternal(inflater, R.layout.fragment_finished_shelving, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFinishedShelvingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFinishedShelvingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the layout_* attributes of the top view have nothing to
    // resolve against until the caller attaches it.
    return ViewDataBinding.<FragmentFinishedShelvingBinding>inflateInternal(inflater, R.layout.fragment_finished_shelving, null, false, component);
  }

  public static FragmentFinishedShelvingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFinishedShelvingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an already inflated fragment_finished_shelving layout; the cast
    // narrows the untyped result of ViewDataBinding.bind.
    return (FragmentFinishedShelvingBinding)bind(component, view, R.layout.fragment_finished_shelving);
  }
}
