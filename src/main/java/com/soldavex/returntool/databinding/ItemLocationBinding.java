/*
 * Declares the two views of the store row that callers reach directly, plus the Location the row
 * shows, and offers inflate and bind factories for R.layout.item_location. The subclass supplies
 * setViewModel, which stores the Location and triggers a rebind. getViewModel just returns the
 * last value set, or null before any has been set.
 */
package com.soldavex.returntool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.soldavex.returntool.R;
import com.soldavex.returntool.models.Location;

/**
 * Binding for the store row of the location picklist: a radio button and the store's number and
 * name, bound from the viewModel variable.
 */
public abstract class ItemLocationBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton radiobutton;

  @NonNull
  public final TextView textviewLocation;

  @Bindable
  protected Location mViewModel;

  protected ItemLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton radiobutton, TextView textviewLocation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radiobutton = radiobutton;
    this.textviewLocation = textviewLocation;
  }

  public abstract void setViewModel(@Nullable Location viewModel);

  @Nullable
  public Location getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; callers whose row will be added by a RecyclerView
    // adapter pass attachToRoot false so the view isn't attached twice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLocationBinding>inflateInternal(inflater, R.layout.item_location, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLocationBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated item_location layout, since the binding is looked up by
    // that layout id.
    return (ItemLocationBinding)bind(component, view, R.layout.item_location);
  }
}
