/*
 * Exposes the views of the fragment_location_picklist layout, a search field with its input
 * layout, a location list and a save button, plus a bindable LocationPicklistViewModel. Instances
 * come from the inflate or bind overloads for R.layout.fragment_location_picklist. After
 * setViewModel, FragmentLocationPicklistBindingImpl pushes the view model's search text into
 * edittextPicklistSearch. The list and the button are not driven by this binding.
 */
package com.soldavex.returntool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.soldavex.returntool.R;
import com.soldavex.returntool.viewmodels.LocationPicklistViewModel;

public abstract class FragmentLocationPicklistBinding extends ViewDataBinding {
  /**
   * Its text mirrors the view model's locationSearchText LiveData; this binding writes no typed
   * text back to it.
   */
  @NonNull
  public final TextInputEditText edittextPicklistSearch;

  @NonNull
  public final FloatingActionButton fabReturnToolLocationSave;

  @NonNull
  public final RecyclerView locationRecyclerView;

  @NonNull
  public final TextInputLayout textinputlayoutPicklistSearch;

  /**
   * Null until setViewModel runs; the Impl reads it on every bind pass.
   */
  @Bindable
  protected LocationPicklistViewModel mViewModel;

  /**
   * The Impl passes 1 as _localFieldCount, the slot for the observed search-text LiveData.
   */
  protected FragmentLocationPicklistBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputEditText edittextPicklistSearch,
      FloatingActionButton fabReturnToolLocationSave, RecyclerView locationRecyclerView,
      TextInputLayout textinputlayoutPicklistSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edittextPicklistSearch = edittextPicklistSearch;
    this.fabReturnToolLocationSave = fabReturnToolLocationSave;
    this.locationRecyclerView = locationRecyclerView;
    this.textinputlayoutPicklistSearch = textinputlayoutPicklistSearch;
  }

  /**
   * The Impl stores the value, flags it dirty and schedules a rebind; the search field updates
   * only when that rebind runs.
   */
  public abstract void setViewModel(@Nullable LocationPicklistViewModel viewModel);

  @Nullable
  public LocationPicklistViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentLocationPicklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent, which is null unless one has been
    // registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLocationPicklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLocationPicklistBinding>inflateInternal(inflater, R.layout.fragment_location_picklist, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLocationPicklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLocationPicklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root view.
    return ViewDataBinding.<FragmentLocationPicklistBinding>inflateInternal(inflater, R.layout.fragment_location_picklist, null, false, component);
  }

  public static FragmentLocationPicklistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLocationPicklistBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated fragment_location_picklist layout.
    return (FragmentLocationPicklistBinding)bind(component, view, R.layout.fragment_location_picklist);
  }
}
