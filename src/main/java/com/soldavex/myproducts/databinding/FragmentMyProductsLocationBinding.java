/*
 * Binds fragment_my_products_location to typed references for four child views and its root
 * ConstraintLayout. Both inflate overloads hand the new root to bind. bind looks up the edit text,
 * the list, the refresh layout and the search bar in that order, and throws with the resource name
 * of the first one absent. Only a full set reaches the private constructor.
 */
package com.soldavex.myproducts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.soldavex.core.ui.DLSSearchBar;
import com.soldavex.myproducts.R;

public final class FragmentMyProductsLocationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextInputEditText edittextMyProducts;

    @NonNull
    public final RecyclerView recyclerviewLocationPicker;

    @NonNull
    public final SwipeRefreshLayout swiperefreshlayoutMyProductsLocations;

    /**
     * Typed as DLSSearchBar from com.soldavex.core.ui, so the view under this id must be that
     * class or a subclass; any other type throws ClassCastException at the lookup.
     */
    @NonNull
    public final DLSSearchBar textinputlayoutMyProducts;

    private FragmentMyProductsLocationBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextInputEditText edittextMyProducts,
            @NonNull RecyclerView recyclerviewLocationPicker,
            @NonNull SwipeRefreshLayout swiperefreshlayoutMyProductsLocations,
            @NonNull DLSSearchBar textinputlayoutMyProducts) {
        this.rootView = rootView;
        this.edittextMyProducts = edittextMyProducts;
        this.recyclerviewLocationPicker = recyclerviewLocationPicker;
        this.swiperefreshlayoutMyProductsLocations = swiperefreshlayoutMyProductsLocations;
        this.textinputlayoutMyProducts = textinputlayoutMyProducts;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMyProductsLocationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyProductsLocationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the new view. The parent still supplies
        // layout params, and addView attaches it only when asked.
        View root = inflater.inflate(R.layout.fragment_my_products_location, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMyProductsLocationBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id so the error can name it.
        int id;
        missingId: {
            // The edit text and the search bar are bound as separate views, and both must exist.
            // With both absent, only edittext_my_products is reported, because it is checked
            // first.
            id = R.id.edittext_my_products;
            TextInputEditText edittextMyProducts = ViewBindings.findChildViewById(rootView, id);
            if (edittextMyProducts == null) {
                break missingId;
            }

            id = R.id.recyclerview_location_picker;
            RecyclerView recyclerviewLocationPicker = ViewBindings.findChildViewById(rootView, id);
            if (recyclerviewLocationPicker == null) {
                break missingId;
            }

            id = R.id.swiperefreshlayout_my_products_locations;
            SwipeRefreshLayout swiperefreshlayoutMyProductsLocations = ViewBindings.findChildViewById(rootView, id);
            if (swiperefreshlayoutMyProductsLocations == null) {
                break missingId;
            }

            id = R.id.textinputlayout_my_products;
            DLSSearchBar textinputlayoutMyProducts = ViewBindings.findChildViewById(rootView, id);
            if (textinputlayoutMyProducts == null) {
                break missingId;
            }

            // Reached only after all four lookups return non-null; the root is cast to
            // ConstraintLayout here.
            return new FragmentMyProductsLocationBinding((ConstraintLayout) rootView,
                    edittextMyProducts, recyclerviewLocationPicker,
                    swiperefreshlayoutMyProductsLocations, textinputlayoutMyProducts);
        }
        // Reached only through a break, so id is the missing view's id, shown by name such as
        // id/recyclerview_location_picker.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
