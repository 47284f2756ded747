/*
 * Concrete binding for the scan layout. A static table maps 13 view ids to slots in a bindings
 * array, and mapBindings walks the inflated tree to fill 14 slots, with slot 0 holding the root
 * ConstraintLayout. The private constructor casts each slot into the matching parent field. The
 * layout has no variables and no observed fields, so the dirty-flag cycle only records that a
 * first binding pass is pending and then clears it.
 */
package com.soldavex.returntool.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.soldavex.returntool.R;

public class FragmentScanReturnItemsBindingImpl extends FragmentScanReturnItemsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here index the bindings array. Slot 0 is absent from the table because it
        // holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scanner_frame_layout, 1);
        sViewsWithIds.put(R.id.dmsdetectorview, 2);
        sViewsWithIds.put(R.id.scanned_items_scroll_view, 3);
        sViewsWithIds.put(R.id.group_non_empty_state, 4);
        sViewsWithIds.put(R.id.group_empty_state, 5);
        sViewsWithIds.put(R.id.returned_scanned_items_textview, 6);
        sViewsWithIds.put(R.id.returned_items_count_textview, 7);
        sViewsWithIds.put(R.id.imageview_scanned_chevron, 8);
        sViewsWithIds.put(R.id.recyclerview_scanned_items, 9);
        sViewsWithIds.put(R.id.imageview_scan_logo, 10);
        sViewsWithIds.put(R.id.textview_no_items, 11);
        sViewsWithIds.put(R.id.textview_no_items_description, 12);
        sViewsWithIds.put(R.id.start_shelving_button, 13);
    }

    public FragmentScanReturnItemsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the array size: the root plus the 13 id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentScanReturnItemsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing observable is tracked. Each cast must match
        // the view type found in its slot, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.talbemex.dis.DMSDetectorView) bindings[2]
            , (androidx.constraintlayout.widget.Group) bindings[5]
            , (androidx.constraintlayout.widget.Group) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        // Clears the root layout's tag once it has been mapped. setRootTag then stores this
        // binding on root so a later bind call can find it. invalidateAll schedules the first
        // pass.
        this.returnToolScanItemLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit suffices, since the only pending state this layout can have is a
                // first or forced pass.
                mDirtyFlags = 0x1L;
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
            // No variables exist for this layout, and any variableId is still reported as set.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this path never marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags; there are no expressions to apply.
            mDirtyFlags = 0;
        }
    }

    /**
     * Field initializers run after the super constructor, so this all-ones value is in place until
     * invalidateAll narrows it to 0x1L.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
