/*
 * Keeps edittextPicklistSearch in step with the view model's locationSearchText LiveData.
 * setViewModel, a LiveData change reported through onFieldChange, or invalidateAll each set a bit
 * in mDirtyFlags and request a rebind. executeBindings then re-registers the LiveData observer in
 * slot 0 and copies the LiveData's current value into the edit text.
 */
package com.soldavex.returntool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.soldavex.returntool.BR;
import com.soldavex.returntool.R;

public class FragmentLocationPicklistBindingImpl extends FragmentLocationPicklistBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Slots 2 to 4 are found by id; slot 1 is the tagged search field and slot 0 the root, which
    // gives the 5 slots passed to mapBindings.
    sViewsWithIds.put(R.id.textinputlayout_picklist_search, 2);
    sViewsWithIds.put(R.id.location_recycler_view, 3);
    sViewsWithIds.put(R.id.fab_return_tool_location_save, 4);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentLocationPicklistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FragmentLocationPicklistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field: slot 0 watches the locationSearchText LiveData.
    super(bindingComponent, root, 1
        , (com.google.android.material.textfield.TextInputEditText) bindings[1]
        , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (com.google.android.material.textfield.TextInputLayout) bindings[2]
        );
    this.edittextPicklistSearch.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 is the full-invalidation bit; it forces a first pass that registers the LiveData
      // observer.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((com.soldavex.returntool.viewmodels.LocationPicklistViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.soldavex.returntool.viewmodels.LocationPicklistViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x2 marks a new view model; it is ORed in so a pending LiveData or full-invalidation
      // bit survives.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the only observed field, so any other id returns false and triggers no rebind.
        return onChangeViewModelLocationSearchText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelLocationSearchText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLocationSearchText, int fieldId) {
    // LiveData changes arrive as BR._all; returning true makes the base class schedule a rebind
    // with bit 0x1 set.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLocationSearchText = null;
    java.lang.String viewModelLocationSearchTextGetValue = null;
    com.soldavex.returntool.viewmodels.LocationPicklistViewModel viewModel = mViewModel;

    // 0x7 covers a new search value, a new view model and a full invalidation, so any one of them
    // refreshes the text.
    if ((dirtyFlags & 0x7L) != 0) {



			if (viewModel != null) {
				// read viewModel.locationSearchText
				viewModelLocationSearchText = viewModel.getLocationSearchText();
			}
        // Runs on every pass so the observer follows whichever LiveData the current view model
        // returns, and is dropped when that is null; LiveData is observed only while a lifecycle
        // owner is set on the binding.
        updateLiveDataRegistration(0, viewModelLocationSearchText);


			if (viewModelLocationSearchText != null) {
				// read viewModel.locationSearchText.getValue()
				viewModelLocationSearchTextGetValue = viewModelLocationSearchText.getValue();
			}
    }
    if ((dirtyFlags & 0x7L) != 0) {

			// A null view model or LiveData value writes null, and TextViewBindingAdapter skips
			// the write when the shown text already matches.
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edittextPicklistSearch, viewModelLocationSearchTextGetValue);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.locationSearchText
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
