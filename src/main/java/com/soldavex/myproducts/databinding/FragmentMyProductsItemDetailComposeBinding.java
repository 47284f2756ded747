/*
 * Binds fragment_my_products_item_detail_compose, a ConstraintLayout root holding one ComposeView,
 * to typed references. bind looks up only the ComposeView by id and throws, naming that id, if it
 * is absent. The root is exposed twice, through getRoot and as constraintLayoutItemDetails, and
 * both are the same object.
 */
package com.soldavex.myproducts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldavex.myproducts.R;

public final class FragmentMyProductsItemDetailComposeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final ConstraintLayout constraintLayoutItemDetails;

    private FragmentMyProductsItemDetailComposeBinding(@NonNull ConstraintLayout rootView,
            @NonNull ComposeView composeView,
            @NonNull ConstraintLayout constraintLayoutItemDetails) {
        this.rootView = rootView;
        this.composeView = composeView;
        this.constraintLayoutItemDetails = constraintLayoutItemDetails;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMyProductsItemDetailComposeBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyProductsItemDetailComposeBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build the root's layout params. Attaching
        // is done by addView so that root stays the inflated view.
        View root = inflater.inflate(R.layout.fragment_my_products_item_detail_compose, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMyProductsItemDetailComposeBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id so the error can name it.
        int id;
        missingId: {
            // This is the only id checked, so it is the only name the error below can report.
            id = R.id.composeView;
            ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
            if (composeView == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so it is never reported missing; a
            // non-ConstraintLayout root throws ClassCastException here.
            ConstraintLayout constraintLayoutItemDetails = (ConstraintLayout) rootView;

            return new FragmentMyProductsItemDetailComposeBinding((ConstraintLayout) rootView,
                    composeView, constraintLayoutItemDetails);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
