/*
 * Wraps one row view of item_my_supplies: inflate builds the row and passes its root to bind,
 * which looks up five children by id inside a labeled block and constructs the binding only if
 * none is missing. Otherwise it throws a NullPointerException naming the first missing id. The
 * root, cast to ConstraintLayout, also serves as itemMySuppliesContentView.
 */
package com.soldavex.mysupplies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldavex.mysupplies.R;

/**
 * Binding for the item_my_supplies layout.
 *
 **/
public final class ItemMySuppliesBinding implements ViewBinding {
        
    private final ConstraintLayout rootView;
        
    public final Guideline descriptionGuideEnd;
        
    public final Guideline descriptionGuideStart;
        
    public final TextView itemCode;
        
    /**
     * The root view itself, not a separate child.
     */
    public final ConstraintLayout itemMySuppliesContentView;
        
    public final TextView name;
        
    public final TextView packageCount;
        
    private ItemMySuppliesBinding(ConstraintLayout rootView, Guideline descriptionGuideEnd, Guideline descriptionGuideStart, TextView itemCode, ConstraintLayout itemMySuppliesContentView, TextView name, TextView packageCount) {
        this.rootView = rootView;
        this.descriptionGuideEnd = descriptionGuideEnd;
        this.descriptionGuideStart = descriptionGuideStart;
        this.itemCode = itemCode;
        this.itemMySuppliesContentView = itemMySuppliesContentView;
        this.name = name;
        this.packageCount = packageCount;
    }
            
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
            
    public static ItemMySuppliesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
            
    public static ItemMySuppliesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so the call returns the row root, which bind expects; when
        // attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.item_my_supplies, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
            
    public static ItemMySuppliesBinding bind(View rootView) {
        // Holds the id of the current lookup so the failure path can name it after the break.
        int id;
        // Lookups run in order; if name and packageCount were both absent, the block breaks at
        // name and packageCount is never searched.
        missingId: {
            id = R.id.descriptionGuideEnd;
            Guideline descriptionGuideEnd = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (descriptionGuideEnd == null) {
                break missingId;
            }

            id = R.id.descriptionGuideStart;
            Guideline descriptionGuideStart = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (descriptionGuideStart == null) {
                break missingId;
            }

            id = R.id.itemCode;
            TextView itemCode = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (itemCode == null) {
                break missingId;
            }

            // The root is cast instead of looked up, so a root of another type throws
            // ClassCastException here.
            ConstraintLayout itemMySuppliesContentView = (ConstraintLayout) rootView;

            id = R.id.name;
            TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.packageCount;
            TextView packageCount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (packageCount == null) {
                break missingId;
            }

            // All five lookups succeeded, so every field of the new binding is non-null.
            return new ItemMySuppliesBinding((ConstraintLayout) rootView, descriptionGuideEnd, descriptionGuideStart, itemCode, itemMySuppliesContentView, name, packageCount);
        }
        // Converts the saved id to its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
