/*
 * Fills the current-item card from a ScannedItem. The product's image address goes to
 * productImage, its name and sub-department go to the two text views, and the whole item goes to
 * detailText for the location line. setViewModel stores the item, sets a dirty bit and requests a
 * rebind; executeBindings later reads the item and pushes all four values at once. No field of the
 * item is observed, so changes made to the same ScannedItem object show only after setViewModel or
 * invalidateAll runs again.
 */
package com.soldavex.returntool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.soldavex.returntool.BR;

/**
 * Generated implementation for item_return_tool_current: binds the current item's image, name,
 * department and shelf location.
 */
public class ItemReturnToolCurrentBindingImpl extends ItemReturnToolCurrentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemReturnToolCurrentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemReturnToolCurrentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears each tag after mapBindings has used it to place the view.
        this.mboundView0.setTag(null);
        this.imageviewItem.setTag(null);
        this.textviewDepartmentField.setTag(null);
        this.textviewItemField.setTag(null);
        this.textviewLocationDescription.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 forces a full rebind; executeBindings tests 0x3, so either this bit or the
                // viewModel bit 0x1 redraws every view.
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
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.soldavex.returntool.models.ScannedItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.soldavex.returntool.models.ScannedItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.soldavex.returntool.models.ScannedItem viewModel = mViewModel;
        com.soldavex.returntool.models.Product viewModelProduct = null;
        java.lang.String viewModelProductImageUrl = null;
        java.lang.String viewModelProductName = null;
        java.lang.String viewModelProductSubDepartmentName = null;

        // Both bits lead to the same work, so every view is rewritten whenever anything is dirty.
        // For example, after setViewModel the flags are 0x1, 0x1 & 0x3 gives 0x1, and all four
        // adapters run.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null item or a null product leaves all three strings null, and productImage
                // and setText receive those nulls rather than being skipped; detailText still gets
                // the item itself.
                if (viewModel != null) {
                    viewModelProduct = viewModel.getProduct();
                }
                if (viewModelProduct != null) {
                    viewModelProductImageUrl = viewModelProduct.getImageUrl();
                    viewModelProductName = viewModelProduct.getName();
                    viewModelProductSubDepartmentName = viewModelProduct.getSubDepartmentName();
                }
            com.soldavex.returntool.adapters.ReturnToolBindingAdapterKt.productImage(this.imageviewItem, viewModelProductImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textviewItemField, viewModelProductName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textviewDepartmentField, viewModelProductSubDepartmentName);
            com.soldavex.returntool.adapters.ReturnToolBindingAdapterKt.detailText(this.textviewLocationDescription, viewModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
