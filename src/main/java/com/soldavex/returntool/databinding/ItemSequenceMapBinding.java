/*
 * Holds the two views of the item_sequence_map layout: a ComposeView and its ConstraintLayout
 * container. It offers inflate and bind entry points that hand the layout id to ViewDataBinding.
 * The overloads that take no component supply DataBindingUtil's default one. No layout variables
 * are declared, so the binding only gives typed access to the views.
 */
package com.soldavex.returntool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldavex.returntool.R;

public abstract class ItemSequenceMapBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView sequenceMapComposeView;

  @NonNull
  public final ConstraintLayout sequenceMapConstraintLayout;

  /**
   * Stores the two views unchanged. The parameter order must match the subclass's super call,
   * which takes them from bindings slots 1 and 0.
   */
  protected ItemSequenceMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView sequenceMapComposeView, ConstraintLayout sequenceMapConstraintLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sequenceMapComposeView = sequenceMapComposeView;
    this.sequenceMapConstraintLayout = sequenceMapConstraintLayout;
  }

  /**
   * Inflates with the default component. root may be null; attachToRoot has the same meaning as in
   * LayoutInflater.inflate.
   */
  @NonNull
  public static ItemSequenceMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSequenceMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSequenceMapBinding>inflateInternal(inflater, R.layout.item_sequence_map, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static ItemSequenceMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSequenceMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSequenceMapBinding>inflateInternal(inflater, R.layout.item_sequence_map, null, false, component);
  }

  /**
   * Binds a view tree already inflated from item_sequence_map. ViewDataBinding.bind checks it
   * against this layout id.
   */
  @NonNull
  public static ItemSequenceMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSequenceMapBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSequenceMapBinding)bind(component, view, R.layout.item_sequence_map);
  }
}
