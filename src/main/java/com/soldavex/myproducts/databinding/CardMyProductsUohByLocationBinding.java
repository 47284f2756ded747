/*
 * Binds the card_my_products_uoh_by_location layout to typed references for its fourteen
 * identified child views plus its root ConstraintLayout. Both inflate overloads end in bind, and
 * callers may also call bind on an existing view. bind looks up each child by id in a fixed order
 * and reaches the private constructor only when every lookup succeeds. Otherwise it throws, naming
 * the first id it could not find, so an instance never holds a null view reference.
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

import com.google.android.material.card.MaterialCardView;
import com.soldavex.myproducts.R;

public final class CardMyProductsUohByLocationBinding implements ViewBinding {
    /**
     * The root, exposed only through getRoot; bind casts the incoming view to ConstraintLayout, so
     * a root of another type fails with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This and the public view fields below are set once in the constructor and never reassigned;
     * each refers to a view inside the root's hierarchy found by its matching R.id.
     */
    @NonNull
    public final MaterialCardView cardviewUoh;

    @NonNull
    public final ConstraintLayout constraintlayoutUoh;

    @NonNull
    public final ImageView imageviewMapIcon;

    @NonNull
    public final ImageView productImage;

    @NonNull
    public final TextView textviewCityStateZip;

    @NonNull
    public final TextView textviewDistance;

    @NonNull
    public final TextView textviewLocationAbbAndNumber;

    @NonNull
    public final TextView textviewLocationName;

    @NonNull
    public final TextView textviewPhoneNumberField;

    @NonNull
    public final TextView textviewPhoneNumberLabel;

    @NonNull
    public final TextView textviewStreetName;

    @NonNull
    public final TextView textviewUohField;

    @NonNull
    public final TextView textviewUohLabel;

    @NonNull
    public final View viewUohSeperator;

    /**
     * Private, so bind is the only caller and every argument has already passed its null check.
     */
    private CardMyProductsUohByLocationBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialCardView cardviewUoh, @NonNull ConstraintLayout constraintlayoutUoh,
            @NonNull ImageView imageviewMapIcon, @NonNull ImageView productImage,
            @NonNull TextView textviewCityStateZip, @NonNull TextView textviewDistance,
            @NonNull TextView textviewLocationAbbAndNumber, @NonNull TextView textviewLocationName,
            @NonNull TextView textviewPhoneNumberField, @NonNull TextView textviewPhoneNumberLabel,
            @NonNull TextView textviewStreetName, @NonNull TextView textviewUohField,
            @NonNull TextView textviewUohLabel, @NonNull View viewUohSeperator) {
        this.rootView = rootView;
        this.cardviewUoh = cardviewUoh;
        this.constraintlayoutUoh = constraintlayoutUoh;
        this.imageviewMapIcon = imageviewMapIcon;
        this.productImage = productImage;
        this.textviewCityStateZip = textviewCityStateZip;
        this.textviewDistance = textviewDistance;
        this.textviewLocationAbbAndNumber = textviewLocationAbbAndNumber;
        this.textviewLocationName = textviewLocationName;
        this.textviewPhoneNumberField = textviewPhoneNumberField;
        this.textviewPhoneNumberLabel = textviewPhoneNumberLabel;
        this.textviewStreetName = textviewStreetName;
        this.textviewUohField = textviewUohField;
        this.textviewUohLabel = textviewUohLabel;
        this.viewUohSeperator = viewUohSeperator;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static CardMyProductsUohByLocationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardMyProductsUohByLocationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, because LayoutInflater.inflate returns the
        // parent rather than the new view when it attaches. Passing the parent still lets the
        // inflater build layout params for the root, and addView below does the attaching, so root
        // stays the card's own view for bind.
        View root = inflater.inflate(R.layout.card_my_products_uoh_by_location, parent, false);
        // parent is dereferenced when attachToParent is true, so that combination needs a non-null
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardMyProductsUohByLocationBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id so the error can name it.
        int id;
        // Lookups run in this order and stop at the first null. If both product_image and
        // textview_distance are absent, only product_image is reported, since its break skips the
        // later checks.
        missingId: {
            id = R.id.cardview_uoh;
            // findChildViewById searches the root's descendants and returns null when no view has
            // the id. The result is assigned through a generic type, so a view of the wrong class
            // under this id fails with ClassCastException, not a null.
            MaterialCardView cardviewUoh = ViewBindings.findChildViewById(rootView, id);
            if (cardviewUoh == null) {
                break missingId;
            }

            id = R.id.constraintlayout_uoh;
            ConstraintLayout constraintlayoutUoh = ViewBindings.findChildViewById(rootView, id);
            if (constraintlayoutUoh == null) {
                break missingId;
            }

            id = R.id.imageview_map_icon;
            ImageView imageviewMapIcon = ViewBindings.findChildViewById(rootView, id);
            if (imageviewMapIcon == null) {
                break missingId;
            }

            id = R.id.product_image;
            ImageView productImage = ViewBindings.findChildViewById(rootView, id);
            if (productImage == null) {
                break missingId;
            }

            id = R.id.textview_city_state_zip;
            TextView textviewCityStateZip = ViewBindings.findChildViewById(rootView, id);
            if (textviewCityStateZip == null) {
                break missingId;
            }

            id = R.id.textview_distance;
            TextView textviewDistance = ViewBindings.findChildViewById(rootView, id);
            if (textviewDistance == null) {
                break missingId;
            }

            id = R.id.textview_location_abb_and_number;
            TextView textviewLocationAbbAndNumber = ViewBindings.findChildViewById(rootView, id);
            if (textviewLocationAbbAndNumber == null) {
                break missingId;
            }

            id = R.id.textview_location_name;
            TextView textviewLocationName = ViewBindings.findChildViewById(rootView, id);
            if (textviewLocationName == null) {
                break missingId;
            }

            id = R.id.textview_phone_number_field;
            TextView textviewPhoneNumberField = ViewBindings.findChildViewById(rootView, id);
            if (textviewPhoneNumberField == null) {
                break missingId;
            }

            id = R.id.textview_phone_number_label;
            TextView textviewPhoneNumberLabel = ViewBindings.findChildViewById(rootView, id);
            if (textviewPhoneNumberLabel == null) {
                break missingId;
            }

            id = R.id.textview_street_name;
            TextView textviewStreetName = ViewBindings.findChildViewById(rootView, id);
            if (textviewStreetName == null) {
                break missingId;
            }

            id = R.id.textview_uoh_field;
            TextView textviewUohField = ViewBindings.findChildViewById(rootView, id);
            if (textviewUohField == null) {
                break missingId;
            }

            id = R.id.textview_uoh_label;
            TextView textviewUohLabel = ViewBindings.findChildViewById(rootView, id);
            if (textviewUohLabel == null) {
                break missingId;
            }

            id = R.id.view_uoh_seperator;
            View viewUohSeperator = ViewBindings.findChildViewById(rootView, id);
            if (viewUohSeperator == null) {
                break missingId;
            }

            // The root cast happens only after all fourteen child checks, so a missing child is
            // reported before a wrong root type would be.
            return new CardMyProductsUohByLocationBinding((ConstraintLayout) rootView, cardviewUoh,
                    constraintlayoutUoh, imageviewMapIcon, productImage, textviewCityStateZip,
                    textviewDistance, textviewLocationAbbAndNumber, textviewLocationName,
                    textviewPhoneNumberField, textviewPhoneNumberLabel, textviewStreetName,
                    textviewUohField, textviewUohLabel, viewUohSeperator);
        }
        // getResourceName turns the int id back into its package:type/entry name, so the message
        // ends in a readable name such as id/cardview_uoh instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
