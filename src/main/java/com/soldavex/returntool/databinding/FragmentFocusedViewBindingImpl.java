/*
 * Turns a ScannedItem into screen content for fragment_focused_view. The constructor maps the
 * layout's 29 views into a bindings array, hands them to the parent fields and calls
 * invalidateAll. setViewModel and invalidateAll set bits in mDirtyFlags and request a rebind;
 * executeBindings later reads those bits, clears them and calls the ReturnToolBindingAdapterKt
 * adapters. Every access to mDirtyFlags is synchronized on the binding, so flag updates and the
 * read-and-clear in executeBindings do not interleave.
 */
package com.soldavex.returntool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.soldavex.returntool.BR;
import com.soldavex.returntool.R;

public class FragmentFocusedViewBindingImpl extends FragmentFocusedViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Maps view ids to bindings slots 12 to 28 for views that are only referenced; slots 1 to 11
    // are filled from binding tags on the views that take data, and the root sits at slot 0.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.guidline_item_image, 12);
    sViewsWithIds.put(R.id.cardview_focused_item_image, 13);
    sViewsWithIds.put(R.id.guidline_department_information, 14);
    sViewsWithIds.put(R.id.vertical_end_guidline, 15);
    sViewsWithIds.put(R.id.vertical_area_guidline, 16);
    sViewsWithIds.put(R.id.guidline_area_information, 17);
    sViewsWithIds.put(R.id.textview_area_label, 18);
    sViewsWithIds.put(R.id.vertical_aisle_guidline, 19);
    sViewsWithIds.put(R.id.textview_aisle_label, 20);
    sViewsWithIds.put(R.id.vertical_side_guidline, 21);
    sViewsWithIds.put(R.id.textview_side_label, 22);
    sViewsWithIds.put(R.id.vertical_section_guidline, 23);
    sViewsWithIds.put(R.id.textview_section_label, 24);
    sViewsWithIds.put(R.id.vertical_shelf_guidline, 25);
    sViewsWithIds.put(R.id.textview_shelf_label, 26);
    sViewsWithIds.put(R.id.guidline_description_information, 27);
    sViewsWithIds.put(R.id.button_skip_item, 28);
  }
  /**
   * Root ConstraintLayout, held here only so its binding tag can be cleared.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentFocusedViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view tree into an array of 29 slots, matching the highest index, 28,
    // read below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
  }
  private FragmentFocusedViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields: nothing inside ScannedItem is observed, so changes to an item already set
    // show only after setViewModel or invalidateAll runs again.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[28]
        , (com.google.android.material.card.MaterialCardView) bindings[13]
        , (androidx.constraintlayout.widget.Guideline) bindings[17]
        , (androidx.constraintlayout.widget.Guideline) bindings[14]
        , (androidx.constraintlayout.widget.Guideline) bindings[27]
        , (androidx.constraintlayout.widget.Guideline) bindings[12]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[26]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[4]
        , (androidx.constraintlayout.widget.Guideline) bindings[19]
        , (androidx.constraintlayout.widget.Guideline) bindings[16]
        , (androidx.constraintlayout.widget.Guideline) bindings[15]
        , (androidx.constraintlayout.widget.Guideline) bindings[23]
        , (androidx.constraintlayout.widget.Guideline) bindings[25]
        , (androidx.constraintlayout.widget.Guideline) bindings[21]
        );
    // Clears the binding tags that mapBindings used to find these 12 views; setRootTag then
    // records this binding on root.
    this.buttonItemShelved.setTag(null);
    this.imageviewItem.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.textviewAisleField.setTag(null);
    this.textviewAreaField.setTag(null);
    this.textviewDepartmentLabel.setTag(null);
    this.textviewItemLabel.setTag(null);
    this.textviewLocationDescription.setTag(null);
    this.textviewSectionField.setTag(null);
    this.textviewShelfField.setTag(null);
    this.textviewSideField.setTag(null);
    this.textviewUpcLabel.setTag(null);
    setRootTag(root);
    // Forces a first full bind even before any view model is set, so the adapters run once with
    // null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the full-invalidation bit; it replaces the pending bits rather than adding to them,
      // because every view is rebound anyway.
      mDirtyFlags = 0x2L;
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
    // Returns false for any id other than BR.viewModel, so the caller can tell this layout does
    // not use that variable.
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((com.soldavex.returntool.models.ScannedItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.soldavex.returntool.models.ScannedItem ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x1 marks a new view model; it is ORed in so a pending full invalidation is not lost.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change ever triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copies and clears the flags under the lock, so a setViewModel arriving mid-bind sets fresh
    // bits and gets its own later pass instead of being wiped.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelProductImageUrl = null;
    com.soldavex.returntool.models.Product viewModelProduct = null;
    com.soldavex.returntool.models.ScannedItem viewModel = mViewModel;

    // 0x3 matches either a new view model or a full invalidation; for example construction (0x2)
    // followed by setViewModel (0x1) leaves 0x3, and a single pass binds everything.
    if ((dirtyFlags & 0x3L) != 0) {



			// Null-safe chain: a null viewModel leaves product null and a null product leaves the
			// URL null, so productImage receives null instead of the read throwing.
			if (viewModel != null) {
				// read viewModel.product
				viewModelProduct = viewModel.getProduct();
			}


			if (viewModelProduct != null) {
				// read viewModel.product.imageUrl
				viewModelProductImageUrl = viewModelProduct.getImageUrl();
			}
    }
    if ((dirtyFlags & 0x3L) != 0) {

			// Each adapter gets the whole item, possibly null, and works out its own text per
			// view; all eleven views are rewritten on every pass.
			com.soldavex.returntool.adapters.ReturnToolBindingAdapterKt.bindShelveButtonText(this.buttonItemShelved, viewModel);
			com.soldavex.returntool.adapters.ReturnToolBindingAdapterKt.productImage(this.imageviewItem, viewModelProductImageUrl);
			com.soldavex.returntool.adapters.ReturnToolBindingAdapterKt.detailText(this.textviewAisleField, viewModel);
			com.soldavex.returntool.adapters.ReturnToolBindingAdapterKt.detailText(this.textviewAreaField, viewModel);
			com.soldavex.returntool.adapters.ReturnToolBindingAdapterKt.detailText(this.textviewDepartmentLabel, viewModel);
			com.soldavex.returntool.adapters.ReturnToolBindingAdapterKt.detailText(this.textviewItemLabel, viewModel);
			com.soldavex.returntool.adapters.ReturnToolBindingAdapterKt.detailText(this.textviewLocationDescription, viewModel);
			com.soldavex.returntool.adapters.ReturnToolBindingAdapterKt.detailText(this.textviewSectionField, viewModel);
			com.soldavex.returntool.adapters.ReturnToolBindingAdapterKt.detailText(this.textviewShelfField, viewModel);
			com.soldavex.returntool.adapters.ReturnToolBindingAdapterKt.detailText(this.textviewSideField, viewModel);
			com.soldavex.returntool.adapters.ReturnToolBindingAdapterKt.detailText(this.textviewUpcLabel, viewModel);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
    flag mapping end*/
}
