/*
 * Binds a ScannedItem to the scanned-item row. It locates the row's views, tracks pending changes
 * in a bit mask, and on each binding pass copies the product name, sub-department, image URL and
 * quantity into views. For the location fields and the group's visibility, it passes the whole
 * item to adapter functions instead. setViewModel and invalidateAll set bits in mDirtyFlags under
 * the instance lock and then request a rebind. executeBindings reads the mask and clears it under
 * the same lock before writing views. Bit 0x1 marks a new item and bit 0x2 a full invalidation;
 * either one causes the same full update.
 */
package com.soldavex.returntool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.soldavex.returntool.BR;
import com.soldavex.returntool.R;

public class ItemReturnToolScannedBindingImpl extends ItemReturnToolScannedBinding  {

    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slots 12 to 28 cover views that are
     * only exposed as fields. The views bound in executeBindings fill slots 0 to 11 and are not
     * listed here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.framelayout_delete_button, 12);
        sViewsWithIds.put(R.id.textview_delete_button, 13);
        sViewsWithIds.put(R.id.cardview_scanned_item, 14);
        sViewsWithIds.put(R.id.scanned_item, 15);
        sViewsWithIds.put(R.id.textview_department_label, 16);
        sViewsWithIds.put(R.id.textview_item_label, 17);
        sViewsWithIds.put(R.id.return_item_divider, 18);
        sViewsWithIds.put(R.id.vertical_area_guidline, 19);
        sViewsWithIds.put(R.id.textview_area_label, 20);
        sViewsWithIds.put(R.id.vertical_aisle_guidline, 21);
        sViewsWithIds.put(R.id.textview_aisle_label, 22);
        sViewsWithIds.put(R.id.vertical_side_guidline, 23);
        sViewsWithIds.put(R.id.textview_side_label, 24);
        sViewsWithIds.put(R.id.vertical_section_guidline, 25);
        sViewsWithIds.put(R.id.textview_section_label, 26);
        sViewsWithIds.put(R.id.vertical_shelf_guidline, 27);
        sViewsWithIds.put(R.id.textview_shelf_label, 28);
    }

    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows the mask to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings fills an array of 29 slots (0 to 28); 28 is the highest index used in
     * sViewsWithIds.
     */
    public ItemReturnToolScannedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the type of the base-constructor parameter in the same position. The
     * local field count of 0 means no observable fields are tracked, which is why onFieldChange
     * always returns false.
     */
    private ItemReturnToolScannedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[14]
            , (com.google.android.material.card.MaterialCardView) bindings[12]
            , (androidx.constraintlayout.widget.Group) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (com.daimajia.swipe.SwipeLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[24]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[25]
            , (androidx.constraintlayout.widget.Guideline) bindings[27]
            , (androidx.constraintlayout.widget.Guideline) bindings[23]
            );
        // Clears the tags of the twelve views in slots 0 to 11, which are the ones executeBindings
        // writes to.
        this.groupLocationDetails.setTag(null);
        this.imageviewItem.setTag(null);
        this.swipeRevealLayout.setTag(null);
        this.textviewAisleField.setTag(null);
        this.textviewAreaField.setTag(null);
        this.textviewDepartmentField.setTag(null);
        this.textviewItemAmount.setTag(null);
        this.textviewItemField.setTag(null);
        this.textviewLocationDescription.setTag(null);
        this.textviewSectionField.setTag(null);
        this.textviewShelfField.setTag(null);
        this.textviewSideField.setTag(null);
        // Records this binding on the root view, which is the SwipeLayout in slot 0.
        setRootTag(root);
        // Schedules a first pass, so the views are filled even if setViewModel is never called;
        // that pass sees a null item.
        invalidateAll();
    }

    /**
     * Replaces the whole mask with 0x2 rather than OR-ing into it. Since executeBindings tests
     * 0x3, this still rewrites every view from the current mViewModel.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports true while any bit is set. For example, after setViewModel the mask is 0x1 until
     * executeBindings clears it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only BR.viewModel and returns false for any other id without changing state. A value
     * that is not a ScannedItem makes the cast throw ClassCastException.
     */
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

    /**
     * The item is stored before its bit is set, so a pass triggered by the bit sees the new item.
     * If invalidateAll already left 0x2, the mask becomes 0x3 and a single pass handles both
     * changes.
     */
    @Override
    public void setViewModel(@Nullable com.soldavex.returntool.models.ScannedItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so changes made inside a ScannedItem do not trigger a
     * rebind. To show them, call setViewModel again or invalidateAll.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and zeroes the mask under the lock, so a setViewModel that arrives while views are
     * being written sets a fresh bit and gets its own pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelProductSubDepartmentName = null;
        int viewModelQuantity = 0;
        // Reads the item once, so every view in this pass is filled from the same object.
        com.soldavex.returntool.models.ScannedItem viewModel = mViewModel;
        java.lang.String viewModelProductImageUrl = null;
        java.lang.String viewModelProductName = null;
        com.soldavex.returntool.models.Product viewModelProduct = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item, the product stays null, the quantity stays 0, and all three
                // strings stay null.
                if (viewModel != null) {
                    // read viewModel.product
                    viewModelProduct = viewModel.getProduct();
                    // read viewModel.quantity
                    viewModelQuantity = viewModel.getQuantity();
                }


                // A null product leaves the name, sub-department and image URL null, and they are
                // passed on as null below.
                if (viewModelProduct != null) {
                    // read viewModel.product.subDepartmentName
                    viewModelProductSubDepartmentName = viewModelProduct.getSubDepartmentName();
                    // read viewModel.product.imageUrl
                    viewModelProductImageUrl = viewModelProduct.getImageUrl();
                    // read viewModel.product.name
                    viewModelProductName = viewModelProduct.getName();
                }
        }
        // Tests the same mask as above, so every pass that read values also writes all eleven
        // views.
        if ((dirtyFlags & 0x3L) != 0) {

            // isVisible and detailText receive the view and the whole item, which may be null, so
            // any choice of what each location view shows is made in the adapter.
            com.soldavex.returntool.adapters.ReturnToolBindingAdapterKt.isVisible(this.groupLocationDetails, viewModel);
            com.soldavex.returntool.adapters.ReturnToolBindingAdapterKt.productImage(this.imageviewItem, viewModelProductImageUrl);
            com.soldavex.returntool.adapters.ReturnToolBindingAdapterKt.detailText(this.textviewAisleField, viewModel);
            com.soldavex.returntool.adapters.ReturnToolBindingAdapterKt.detailText(this.textviewAreaField, viewModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textviewDepartmentField, viewModelProductSubDepartmentName);
            // Receives 0 when the item is null.
            com.soldavex.returntool.adapters.ReturnToolBindingAdapterKt.bindQuantity(this.textviewItemAmount, viewModelQuantity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textviewItemField, viewModelProductName);
            com.soldavex.returntool.adapters.ReturnToolBindingAdapterKt.detailText(this.textviewLocationDescription, viewModel);
            com.soldavex.returntool.adapters.ReturnToolBindingAdapterKt.detailText(this.textviewSectionField, viewModel);
            com.soldavex.returntool.adapters.ReturnToolBindingAdapterKt.detailText(this.textviewShelfField, viewModel);
            com.soldavex.returntool.adapters.ReturnToolBindingAdapterKt.detailText(this.textviewSideField, viewModel);
        }
    }
}
