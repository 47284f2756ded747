/*
 * Binds the item_digital_product layout, a ConstraintLayout root holding an icon and a text, to
 * typed fields. The inflate overloads inflate the layout and pass its root to bind. bind checks
 * both required children and returns a holder whose fields are all non-null, or throws naming the
 * first missing id.
 */
package com.soldavex.partnertoolsfeedback.databinding;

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

import com.soldavex.partnertoolsfeedback.R;

public final class ItemDigitalProductBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView productIcon;

    /**
     * Refers to the same object as the private root, so productLayout and getRoot() are
     * interchangeable.
     */
    @NonNull
    public final ConstraintLayout productLayout;

    @NonNull
    public final TextView productText;

    private ItemDigitalProductBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView productIcon,
                                      @NonNull ConstraintLayout productLayout, @NonNull TextView productText) {
        this.rootView = rootView;
        this.productIcon = productIcon;
        this.productLayout = productLayout;
        this.productText = productText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDigitalProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDigitalProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // Giving the parent with attach false lets the root take layout params matching that
        // parent before any manual addView.
        View root = inflater.inflate(R.layout.item_digital_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDigitalProductBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first, so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.product_icon;
            ImageView productIcon = ViewBindings.findChildViewById(rootView, id);
            if (productIcon == null) {
                break missingId;
            }

            // The root itself is used here rather than looked up, because findChildViewById only
            // searches below the root. This cast also means a root that is not a ConstraintLayout
            // fails with ClassCastException after the icon check but before the text check.
            ConstraintLayout productLayout = (ConstraintLayout) rootView;

            id = R.id.product_text;
            TextView productText = ViewBindings.findChildViewById(rootView, id);
            if (productText == null) {
                break missingId;
            }

            return new ItemDigitalProductBinding((ConstraintLayout) rootView, productIcon, productLayout,
                    productText);
        }
        // id is whichever of the product_icon or product_text lookups came back null, turned into
        // its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
