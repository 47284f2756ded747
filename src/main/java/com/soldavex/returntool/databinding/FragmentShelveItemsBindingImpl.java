/*
 * Concrete binding for the shelve layout. mapBindings fills 27 slots: slot 0 is the root
 * FrameLayout, slot 1 is the ConstraintLayout holding two included layouts at slots 2 and 3, and
 * slots 4 to 26 come from the id table. Invalidation, pending checks and the lifecycle owner are
 * forwarded to both nested bindings, and onFieldChange turns whole-binding changes in them into
 * dirty bits here. mDirtyFlags uses 0x1 for the current item card, 0x2 for the sequence map card,
 * 0x4 for currentItem and 0x8 for a full invalidate. executeBindings hands currentItem to the card
 * when 0x4 or 0x8 is set, then runs both nested bindings.
 */
package com.soldavex.returntool.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.soldavex.returntool.BR;
import com.soldavex.returntool.R;
import com.soldavex.returntool.models.ScannedItem;

public class FragmentShelveItemsBindingImpl extends FragmentShelveItemsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 27 is the slot count. setIncludes(1, ...) records that the view in slot 1 contains
        // item_sequence_map and item_return_tool_current, whose bindings land in slots 2 and 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(27);
        sIncludes.setIncludes(1, 
            new String[] {"item_sequence_map", "item_return_tool_current"},
            new int[] {2, 3},
            new int[] { com.soldavex.returntool.R.layout.item_sequence_map,
                            com.soldavex.returntool.R.layout.item_return_tool_current});
        // Id-mapped views start at slot 4, after the root, the container and the two included
        // bindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraintlayout_shelve_items_progress, 4);
        sViewsWithIds.put(R.id.guideline_returns_tool_shelve_progress_top, 5);
        sViewsWithIds.put(R.id.progressbar_returns_tool_shelve, 6);
        sViewsWithIds.put(R.id.textview_returns_tool_shelve_progress_title, 7);
        sViewsWithIds.put(R.id.textview_returns_tool_shelve_progress_body, 8);
        sViewsWithIds.put(R.id.nestedscrollview_shelve_items, 9);
        sViewsWithIds.put(R.id.textview_returns_tool_shelve_current_item_label, 10);
        sViewsWithIds.put(R.id.upnext_items_textview, 11);
        sViewsWithIds.put(R.id.upnext_count_textview, 12);
        sViewsWithIds.put(R.id.imageview_upnext_chevron, 13);
        sViewsWithIds.put(R.id.recyclerview_upnext_items, 14);
        sViewsWithIds.put(R.id.skipped_items_textview, 15);
        sViewsWithIds.put(R.id.skipped_count_textview, 16);
        sViewsWithIds.put(R.id.imageview_skipped_chevron, 17);
        sViewsWithIds.put(R.id.recyclerview_skipped_items, 18);
        sViewsWithIds.put(R.id.nolocation_items_textview, 19);
        sViewsWithIds.put(R.id.nolocation_count_textview, 20);
        sViewsWithIds.put(R.id.imageview_nolocation_chevron, 21);
        sViewsWithIds.put(R.id.recyclerview_nolocation_items, 22);
        sViewsWithIds.put(R.id.shelved_items_textview, 23);
        sViewsWithIds.put(R.id.shelved_count_textview, 24);
        sViewsWithIds.put(R.id.imageview_shelved_chevron, 25);
        sViewsWithIds.put(R.id.recyclerview_shelved_items, 26);
    }
    /**
     * Root FrameLayout: the parent class has no field for it, and it is kept here only so its tag
     * can be cleared.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentShelveItemsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FragmentShelveItemsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 matches the two local field ids, 0 and 1, that onFieldChange
        // handles for the nested bindings.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.soldavex.returntool.databinding.ItemReturnToolCurrentBinding) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[13]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ProgressBar) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (com.soldavex.returntool.databinding.ItemSequenceMapBinding) bindings[2]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            );
        this.constraintlayoutShelveItems.setTag(null);
        // Links the nested binding to this one, so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.currentItemCard);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.sequenceMapCard);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidate bit, which executeBindings tests together with 0x4.
                // Both nested bindings are invalidated as well, so the next pass reapplies their
                // own expressions.
                mDirtyFlags = 0x8L;
        }
        sequenceMapCard.invalidateAll();
        currentItemCard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either nested binding counts as pending here, since executeBindings runs
        // them both.
        if (sequenceMapCard.hasPendingBindings()) {
            return true;
        }
        if (currentItemCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.currentItem is accepted; any other id leaves state unchanged and returns false.
        if (BR.currentItem == variableId) {
            setCurrentItem((ScannedItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCurrentItem(@Nullable ScannedItem CurrentItem) {
        // The value is stored before the 0x4 bit is set, so the pass that request triggers reads
        // the new item. notifyPropertyChanged then informs listeners of BR.currentItem.
        this.mCurrentItem = CurrentItem;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.currentItem);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Nested bindings get the same owner, so their lifecycle-aware bindings follow this
        // binding's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        sequenceMapCard.setLifecycleOwner(lifecycleOwner);
        currentItemCard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the current item card and local field 1 is the sequence map card. Any
        // other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeCurrentItemCard((com.soldavex.returntool.databinding.ItemReturnToolCurrentBinding) object, fieldId);
            case 1 :
                return onChangeSequenceMapCard((com.soldavex.returntool.databinding.ItemSequenceMapBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCurrentItemCard(com.soldavex.returntool.databinding.ItemReturnToolCurrentBinding CurrentItemCard, int fieldId) {
        // Only a whole-binding change, BR._all, counts. It sets 0x1 so hasPendingBindings turns
        // true; other field ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSequenceMapCard(com.soldavex.returntool.databinding.ItemSequenceMapBinding SequenceMapCard, int fieldId) {
        // Same rule for the sequence map card, using bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a setter that runs during this pass sets bits
        // for the next pass instead of having them wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.soldavex.returntool.models.ScannedItem currentItem = mCurrentItem;

        // The mask 0xc is 0x4 | 0x8. After only setCurrentItem, dirtyFlags is 0x4 and 0x4 & 0xc is
        // 0x4, so the card gets the item. After only a card change, 0x1 & 0xc is 0, so the card is
        // skipped.
        if ((dirtyFlags & 0xcL) != 0) {
            currentItemCard.setViewModel(currentItem);
        }
        // Nested bindings run after setViewModel, so the card applies the new item within this
        // same pass.
        executeBindingsOn(sequenceMapCard);
        executeBindingsOn(currentItemCard);
    }

    /**
     * Starts with all bits set until the constructor's invalidateAll narrows it to 0x8L.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
