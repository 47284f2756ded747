/*
 * Binds the fragment_my_supplies_details layout to typed fields: text views for each value and its
 * title, guidelines, an image and a separator. inflate creates the view tree and passes its root
 * to bind, which runs eighteen id lookups in a fixed order inside a labeled block; only if all of
 * them succeed is the constructor called. A failed lookup breaks out with id still holding the
 * missing resource, and the method throws a NullPointerException naming it. The root must be a
 * ConstraintLayout, and it also fills fragmentMySuppliesDetailsContentView.
 */
package com.soldavex.mysupplies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldavex.mysupplies.R;

/**
 * Binding for the fragment_my_supplies_details layout.
 *
 **/

public final class FragmentMySuppliesDetailsBinding implements ViewBinding {
        
    /**
     * Root of the tree, reachable only through getRoot; every other field is a descendant found in
     * bind, except the content view field, which is this same root object.
     */
    private final ConstraintLayout rootView;
        
    public final TextView averageCost;
        
    public final TextView averageCostTitle;
        
    public final Guideline bottomGridGuideline;
        
    public final Guideline centerGuideline;
        
    public final TextView department;
        
    public final TextView departmentTitle;
        
    public final TextView description;
        
    public final ImageView detailImage;
        
    public final ConstraintLayout fragmentMySuppliesDetailsContentView;
        
    public final Guideline imageGuidelineBottom;
        
    public final TextView itemCode;
        
    public final TextView itemCodeTitle;
        
    /**
     * Typed as plain View, so bind accepts whatever view carries this id without a cast.
     */
    public final View itemSeparator;
        
    public final Guideline middleGridGuideline;
        
    public final TextView packageCount;
        
    public final TextView packageCountTitle;
        
    public final Guideline topGridGuideline;
        
    public final TextView unitSize;
        
    public final TextView unitSizeTitle;
        
    /**
     * Only bind calls this private constructor, after every view has been checked non-null, so no
     * field here is null.
     */
    private FragmentMySuppliesDetailsBinding(ConstraintLayout rootView, TextView averageCost, TextView averageCostTitle, Guideline bottomGridGuideline, Guideline centerGuideline, TextView department, TextView departmentTitle, TextView description, ImageView detailImage, ConstraintLayout fragmentMySuppliesDetailsContentView, Guideline imageGuidelineBottom, TextView itemCode, TextView itemCodeTitle, View itemSeparator, Guideline middleGridGuideline, TextView packageCount, TextView packageCountTitle, Guideline topGridGuideline, TextView unitSize, TextView unitSizeTitle) {
        this.rootView = rootView;
        this.averageCost = averageCost;
        this.averageCostTitle = averageCostTitle;
        this.bottomGridGuideline = bottomGridGuideline;
        this.centerGuideline = centerGuideline;
        this.department = department;
        this.departmentTitle = departmentTitle;
        this.description = description;
        this.detailImage = detailImage;
        this.fragmentMySuppliesDetailsContentView = fragmentMySuppliesDetailsContentView;
        this.imageGuidelineBottom = imageGuidelineBottom;
        this.itemCode = itemCode;
        this.itemCodeTitle = itemCodeTitle;
        this.itemSeparator = itemSeparator;
        this.middleGridGuideline = middleGridGuideline;
        this.packageCount = packageCount;
        this.packageCountTitle = packageCountTitle;
        this.topGridGuideline = topGridGuideline;
        this.unitSize = unitSize;
        this.unitSizeTitle = unitSizeTitle;
    }
            
    /**
     * Returns the stored root, the same view that bind received.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
            
    /**
     * Inflates without a parent, so the root's XML layout parameters have no container to be
     * resolved against.
     */
    public static FragmentMySuppliesDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
            
    public static FragmentMySuppliesDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here, so the returned view is the layout root itself, not
        // parent; addView then attaches it when asked, which requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_my_supplies_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
            
    public static FragmentMySuppliesDetailsBinding bind(View rootView) {
        // Declared before the block so that, after a break, it still holds the id whose lookup
        // failed.
        int id;
        // Each step sets id, searches, and breaks out on null, so the order decides which id is
        // reported. If both department and unitSize were absent, the break at department happens
        // first, so the message names department and unitSize is never looked up.
        missingId: {
            id = R.id.averageCost;
            // Casting a found view of the wrong type throws ClassCastException, not the
            // missing-view exception below.
            TextView averageCost = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (averageCost == null) {
                break missingId;
            }

            id = R.id.averageCostTitle;
            TextView averageCostTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (averageCostTitle == null) {
                break missingId;
            }

            id = R.id.bottomGridGuideline;
            Guideline bottomGridGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (bottomGridGuideline == null) {
                break missingId;
            }

            id = R.id.centerGuideline;
            Guideline centerGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (centerGuideline == null) {
                break missingId;
            }

            id = R.id.department;
            TextView department = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (department == null) {
                break missingId;
            }

            id = R.id.departmentTitle;
            TextView departmentTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (departmentTitle == null) {
                break missingId;
            }

            id = R.id.description;
            TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.detailImage;
            ImageView detailImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (detailImage == null) {
                break missingId;
            }

            // Not looked up by id: the root is cast and reused, so a root that is not a
            // ConstraintLayout fails here with ClassCastException.
            ConstraintLayout fragmentMySuppliesDetailsContentView = (ConstraintLayout) rootView;

            id = R.id.imageGuidelineBottom;
            Guideline imageGuidelineBottom = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (imageGuidelineBottom == null) {
                break missingId;
            }

            id = R.id.itemCode;
            TextView itemCode = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (itemCode == null) {
                break missingId;
            }

            id = R.id.itemCodeTitle;
            TextView itemCodeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (itemCodeTitle == null) {
                break missingId;
            }

            id = R.id.itemSeparator;
            // No cast here because the field is a plain View; any view type with this id passes,
            // and only absence fails.
            View itemSeparator = ViewBindings.findChildViewById(rootView, id);
            if (itemSeparator == null) {
                break missingId;
            }

            id = R.id.middleGridGuideline;
            Guideline middleGridGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (middleGridGuideline == null) {
                break missingId;
            }

            id = R.id.packageCount;
            TextView packageCount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (packageCount == null) {
                break missingId;
            }

            id = R.id.packageCountTitle;
            TextView packageCountTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (packageCountTitle == null) {
                break missingId;
            }

            id = R.id.topGridGuideline;
            Guideline topGridGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (topGridGuideline == null) {
                break missingId;
            }

            id = R.id.unitSize;
            TextView unitSize = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (unitSize == null) {
                break missingId;
            }

            id = R.id.unitSizeTitle;
            TextView unitSizeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (unitSizeTitle == null) {
                break missingId;
            }

            // Reached only after all eighteen lookups found a view; rootView is cast again for the
            // root field and is the same object as fragmentMySuppliesDetailsContentView.
            return new FragmentMySuppliesDetailsBinding((ConstraintLayout) rootView, averageCost, averageCostTitle, bottomGridGuideline, centerGuideline, department, departmentTitle, description, detailImage, fragmentMySuppliesDetailsContentView, imageGuidelineBottom, itemCode, itemCodeTitle, itemSeparator, middleGridGuideline, packageCount, packageCountTitle, topGridGuideline, unitSize, unitSizeTitle);
        }
        // getResourceName turns the id saved at the break into its full package:type/entry name
        // for the message; it throws Resources.NotFoundException if these resources do not know
        // the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
