/*
 * Binds fragment_my_products_item_modal, whose root is a BlurView, to a reference for that root
 * and to a nested binding for the view under card_item_location. bind casts the root, finds the
 * card by id and passes it to CardMyProductsItemLocationBinding.bind, so the nested binding is
 * built as part of this one. If the card id is absent, bind throws naming it.
 */
package com.soldavex.myproducts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldavex.myproducts.R;

import eightbitlab.com.blurview.BlurView;

public final class FragmentMyProductsItemModalBinding implements ViewBinding {
    @NonNull
    private final BlurView rootView;

    /**
     * Holds the same object as rootView, since bind takes it from the root by cast.
     */
    @NonNull
    public final BlurView blurViewScrim;

    /**
     * A nested binding rather than a view, built from the child found under card_item_location.
     */
    @NonNull
    public final CardMyProductsItemLocationBinding cardItemLocation;

    private FragmentMyProductsItemModalBinding(@NonNull BlurView rootView,
            @NonNull BlurView blurViewScrim,
            @NonNull CardMyProductsItemLocationBinding cardItemLocation) {
        this.rootView = rootView;
        this.blurViewScrim = blurViewScrim;
        this.cardItemLocation = cardItemLocation;
    }

    @Override
    @NonNull
    public BlurView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMyProductsItemModalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyProductsItemModalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_my_products_item_modal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMyProductsItemModalBinding bind(@NonNull View rootView) {
        // The root cast sets no id, so card_item_location is the only id the error below can name.
        int id;
        missingId: {
            BlurView blurViewScrim = (BlurView) rootView;
            id = R.id.card_item_location;
            View cardItemLocation = ViewBindings.findChildViewById(rootView, id);
            if (cardItemLocation == null) {
                break missingId;
            }
            // Exceptions thrown by the nested bind propagate as they are and do not pass through
            // the missingId message below.
            CardMyProductsItemLocationBinding binding_cardItemLocation = CardMyProductsItemLocationBinding.bind(cardItemLocation);

            return new FragmentMyProductsItemModalBinding((BlurView) rootView, blurViewScrim,
                    binding_cardItemLocation);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
