/*
 * Binds the fragment_my_products layout to typed references for nine child views and for its root
 * ConstraintLayout, which is itself one of the public fields. Both inflate overloads inflate the
 * layout and pass the new root to bind. bind checks each child id in order and throws naming the
 * first one missing. Only a complete lookup reaches the private constructor, so every field of a
 * built instance is non-null.
 */
package com.soldavex.myproducts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.soldavex.myproducts.R;

public final class FragmentMyProductsBinding implements ViewBinding {
    /**
     * Holds the same object as constraintlayoutMyproductsLanding; both point at the inflated root.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton buttonSearch;

    /**
     * Taken from the root itself rather than found by id, so bind can never report it missing.
     */
    @NonNull
    public final ConstraintLayout constraintlayoutMyproductsLanding;

    @NonNull
    public final ImageView emptyResultsImageView;

    @NonNull
    public final TextView emptyScannerTitleTextView;

    @NonNull
    public final TextView emptyScannerTitleZebraPartTwoTextView;

    @NonNull
    public final TextView emptyScannerTitleZebraTextView;

    @NonNull
    public final FloatingActionButton fabMyProductsScanning;

    @NonNull
    public final TextView textviewStoreLocation;

    @NonNull
    public final TextView textviewUpdateStore;

    @NonNull
    public final ImageView zebraScannerImageView;

    /**
     * Private, so an instance exists only after bind has checked every child.
     */
    private FragmentMyProductsBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton buttonSearch,
            @NonNull ConstraintLayout constraintlayoutMyproductsLanding,
            @NonNull ImageView emptyResultsImageView, @NonNull TextView emptyScannerTitleTextView,
            @NonNull TextView emptyScannerTitleZebraPartTwoTextView,
            @NonNull TextView emptyScannerTitleZebraTextView,
            @NonNull FloatingActionButton fabMyProductsScanning,
            @NonNull TextView textviewStoreLocation, @NonNull TextView textviewUpdateStore,
            @NonNull ImageView zebraScannerImageView) {
        this.rootView = rootView;
        this.buttonSearch = buttonSearch;
        this.constraintlayoutMyproductsLanding = constraintlayoutMyproductsLanding;
        this.emptyResultsImageView = emptyResultsImageView;
        this.emptyScannerTitleTextView = emptyScannerTitleTextView;
        this.emptyScannerTitleZebraPartTwoTextView = emptyScannerTitleZebraPartTwoTextView;
        this.emptyScannerTitleZebraTextView = emptyScannerTitleZebraTextView;
        this.fabMyProductsScanning = fabMyProductsScanning;
        this.textviewStoreLocation = textviewStoreLocation;
        this.textviewUpdateStore = textviewUpdateStore;
        this.zebraScannerImageView = zebraScannerImageView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMyProductsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout params are not built from a container and the
        // result is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyProductsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the new view rather than the parent.
        // addView below attaches it when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_my_products, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMyProductsBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id so the error can name it.
        int id;
        missingId: {
            // Each lookup first stores its id, so when a break fires, id still holds the id that
            // was not found.
            id = R.id.button_search;
            MaterialButton buttonSearch = ViewBindings.findChildViewById(rootView, id);
            if (buttonSearch == null) {
                break missingId;
            }

            // The landing layout is the root, so it is cast instead of looked up and sets no id.
            // This cast runs after the button_search check, so a wrong root type throws
            // ClassCastException here, before the later ids are checked.
            ConstraintLayout constraintlayoutMyproductsLanding = (ConstraintLayout) rootView;

            id = R.id.empty_results_image_view;
            ImageView emptyResultsImageView = ViewBindings.findChildViewById(rootView, id);
            if (emptyResultsImageView == null) {
                break missingId;
            }

            id = R.id.empty_scanner_title_text_view;
            TextView emptyScannerTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (emptyScannerTitleTextView == null) {
                break missingId;
            }

            // The order decides which id is reported. With both zebra text views absent,
            // empty_scanner_title_zebra_part_two_text_view is named, since it is checked first.
            id = R.id.empty_scanner_title_zebra_part_two_text_view;
            TextView emptyScannerTitleZebraPartTwoTextView = ViewBindings.findChildViewById(rootView, id);
            if (emptyScannerTitleZebraPartTwoTextView == null) {
                break missingId;
            }

            id = R.id.empty_scanner_title_zebra_text_view;
            TextView emptyScannerTitleZebraTextView = ViewBindings.findChildViewById(rootView, id);
            if (emptyScannerTitleZebraTextView == null) {
                break missingId;
            }

            id = R.id.fab_my_products_scanning;
            FloatingActionButton fabMyProductsScanning = ViewBindings.findChildViewById(rootView, id);
            if (fabMyProductsScanning == null) {
                break missingId;
            }

            id = R.id.textview_store_location;
            TextView textviewStoreLocation = ViewBindings.findChildViewById(rootView, id);
            if (textviewStoreLocation == null) {
                break missingId;
            }

            id = R.id.textview_update_store;
            TextView textviewUpdateStore = ViewBindings.findChildViewById(rootView, id);
            if (textviewUpdateStore == null) {
                break missingId;
            }

            id = R.id.zebra_scanner_image_view;
            ImageView zebraScannerImageView = ViewBindings.findChildViewById(rootView, id);
            if (zebraScannerImageView == null) {
                break missingId;
            }

            return new FragmentMyProductsBinding((ConstraintLayout) rootView, buttonSearch,
                    constraintlayoutMyproductsLanding, emptyResultsImageView,
                    emptyScannerTitleTextView, emptyScannerTitleZebraPartTwoTextView,
                    emptyScannerTitleZebraTextView, fabMyProductsScanning, textviewStoreLocation,
                    textviewUpdateStore, zebraScannerImageView);
        }
        // The message ends in the resource name, such as id/button_search, rather than the raw
        // integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
