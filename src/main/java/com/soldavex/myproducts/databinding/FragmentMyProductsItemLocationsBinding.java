/*
 * Binds fragment_my_products_item_locations to typed references for seven child views and its root
 * ConstraintLayout. Both inflate overloads pass the inflated root to bind. bind looks up the
 * children in a fixed order and stops at the first null, throwing with that id's resource name.
 * Only when all seven are found does it call the private constructor, so no field of an instance
 * is null.
 */
package com.soldavex.myproducts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldavex.myproducts.R;

public final class FragmentMyProductsItemLocationsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout Barrier is a View, so it is found and null-checked like the others. A
     * layout without it fails bind even though it is a layout helper rather than visible content.
     */
    @NonNull
    public final Barrier barrierImageDescription;

    @NonNull
    public final ImageView imageviewItem;

    /**
     * Only the view reference is held here; nothing in this class sets an adapter or layout
     * manager on it.
     */
    @NonNull
    public final RecyclerView recyclerviewLocations;

    @NonNull
    public final TextView textviewItemNameField;

    @NonNull
    public final TextView textviewLocationLabel;

    @NonNull
    public final TextView textviewTotalCapacityField;

    @NonNull
    public final TextView textviewTotalCapacityLabel;

    /**
     * Private, so bind is the sole caller and all seven views are already known to be non-null.
     */
    private FragmentMyProductsItemLocationsBinding(@NonNull ConstraintLayout rootView,
            @NonNull Barrier barrierImageDescription, @NonNull ImageView imageviewItem,
            @NonNull RecyclerView recyclerviewLocations, @NonNull TextView textviewItemNameField,
            @NonNull TextView textviewLocationLabel,
            @NonNull TextView textviewTotalCapacityField,
            @NonNull TextView textviewTotalCapacityLabel) {
        this.rootView = rootView;
        this.barrierImageDescription = barrierImageDescription;
        this.imageviewItem = imageviewItem;
        this.recyclerviewLocations = recyclerviewLocations;
        this.textviewItemNameField = textviewItemNameField;
        this.textviewLocationLabel = textviewLocationLabel;
        this.textviewTotalCapacityField = textviewTotalCapacityField;
        this.textviewTotalCapacityLabel = textviewTotalCapacityLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMyProductsItemLocationsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyProductsItemLocationsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the new view, not the parent. addView
        // below attaches it when requested, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.fragment_my_products_item_locations, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMyProductsItemLocationsBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id so the error can name it.
        int id;
        missingId: {
            // Checked first, so a layout missing both the barrier and imageview_item reports only
            // barrier_image_description.
            id = R.id.barrier_image_description;
            Barrier barrierImageDescription = ViewBindings.findChildViewById(rootView, id);
            if (barrierImageDescription == null) {
                break missingId;
            }

            id = R.id.imageview_item;
            ImageView imageviewItem = ViewBindings.findChildViewById(rootView, id);
            if (imageviewItem == null) {
                break missingId;
            }

            id = R.id.recyclerview_locations;
            RecyclerView recyclerviewLocations = ViewBindings.findChildViewById(rootView, id);
            if (recyclerviewLocations == null) {
                break missingId;
            }

            id = R.id.textview_item_name_field;
            TextView textviewItemNameField = ViewBindings.findChildViewById(rootView, id);
            if (textviewItemNameField == null) {
                break missingId;
            }

            id = R.id.textview_location_label;
            TextView textviewLocationLabel = ViewBindings.findChildViewById(rootView, id);
            if (textviewLocationLabel == null) {
                break missingId;
            }

            id = R.id.textview_total_capacity_field;
            TextView textviewTotalCapacityField = ViewBindings.findChildViewById(rootView, id);
            if (textviewTotalCapacityField == null) {
                break missingId;
            }

            id = R.id.textview_total_capacity_label;
            TextView textviewTotalCapacityLabel = ViewBindings.findChildViewById(rootView, id);
            if (textviewTotalCapacityLabel == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeed; the root cast here throws
            // ClassCastException if the root is not a ConstraintLayout.
            return new FragmentMyProductsItemLocationsBinding((ConstraintLayout) rootView,
                    barrierImageDescription, imageviewItem, recyclerviewLocations,
                    textviewItemNameField, textviewLocationLabel, textviewTotalCapacityField,
                    textviewTotalCapacityLabel);
        }
        // Reached only through a break, so id holds the failed lookup's id and the message ends in
        // a readable name such as id/recyclerview_locations.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
