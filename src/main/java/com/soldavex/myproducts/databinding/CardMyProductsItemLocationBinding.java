/*
 * Holds direct references to every view in the item-location card layout, so callers can fill in
 * aisle, section, shelf, side, capacity, depth, height, facings and description values without
 * repeated id lookups. Callers get an instance by inflating the card through one of the two
 * inflate overloads or by passing an already inflated view to bind. Both paths end in bind, which
 * resolves each child by resource id and refuses to build the object if any one is absent. The
 * private constructor only stores what bind found, so every public field is set once and is
 * non-null for the life of the object.
 */
package com.soldavex.myproducts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.soldavex.myproducts.R;

public final class CardMyProductsItemLocationBinding implements ViewBinding {

  /**
   * The card's top-level view, which bind gets by casting the view it is given; it is kept private
   * and exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardviewItemLocation;

  @NonNull
  public final ConstraintLayout constraintlayoutItemLocation;

  /**
   * Found by the same id lookup as the text fields, so the layout must contain it for bind to
   * succeed, even if a caller never loads content into it.
   */
  @NonNull
  public final WebView storeMapWebView;

  @NonNull
  public final TextView textviewAisleField;

  @NonNull
  public final TextView textviewAisleLabel;

  @NonNull
  public final TextView textviewCapacityField;

  @NonNull
  public final TextView textviewCapacityLabel;

  @NonNull
  public final TextView textviewDepthField;

  @NonNull
  public final TextView textviewDepthLabel;

  @NonNull
  public final TextView textviewDescriptionField;

  @NonNull
  public final TextView textviewFacingsField;

  @NonNull
  public final TextView textviewFacingsLabel;

  @NonNull
  public final TextView textviewHeightField;

  @NonNull
  public final TextView textviewHeightLabel;

  @NonNull
  public final TextView textviewLocationType;

  @NonNull
  public final TextView textviewSectionField;

  @NonNull
  public final TextView textviewSectionLabel;

  @NonNull
  public final TextView textviewShelfDetailedLabel;

  @NonNull
  public final TextView textviewShelfField;

  @NonNull
  public final TextView textviewShelfLabel;

  @NonNull
  public final TextView textviewSideField;

  @NonNull
  public final TextView textviewSideLabel;

  /**
   * Typed as a plain View because bind checks only that a view with this id exists, not any widget
   * behavior.
   */
  @NonNull
  public final View viewLocationDivider;

  /**
   * Called only from bind after all twenty-three child lookups have succeeded, so no argument
   * reaches here as null.
   */
  private CardMyProductsItemLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardviewItemLocation,
      @NonNull ConstraintLayout constraintlayoutItemLocation, @NonNull WebView storeMapWebView,
      @NonNull TextView textviewAisleField, @NonNull TextView textviewAisleLabel,
      @NonNull TextView textviewCapacityField, @NonNull TextView textviewCapacityLabel,
      @NonNull TextView textviewDepthField, @NonNull TextView textviewDepthLabel,
      @NonNull TextView textviewDescriptionField, @NonNull TextView textviewFacingsField,
      @NonNull TextView textviewFacingsLabel, @NonNull TextView textviewHeightField,
      @NonNull TextView textviewHeightLabel, @NonNull TextView textviewLocationType,
      @NonNull TextView textviewSectionField, @NonNull TextView textviewSectionLabel,
      @NonNull TextView textviewShelfDetailedLabel, @NonNull TextView textviewShelfField,
      @NonNull TextView textviewShelfLabel, @NonNull TextView textviewSideField,
      @NonNull TextView textviewSideLabel, @NonNull View viewLocationDivider) {
    this.rootView = rootView;
    this.cardviewItemLocation = cardviewItemLocation;
    this.constraintlayoutItemLocation = constraintlayoutItemLocation;
    this.storeMapWebView = storeMapWebView;
    this.textviewAisleField = textviewAisleField;
    this.textviewAisleLabel = textviewAisleLabel;
    this.textviewCapacityField = textviewCapacityField;
    this.textviewCapacityLabel = textviewCapacityLabel;
    this.textviewDepthField = textviewDepthField;
    this.textviewDepthLabel = textviewDepthLabel;
    this.textviewDescriptionField = textviewDescriptionField;
    this.textviewFacingsField = textviewFacingsField;
    this.textviewFacingsLabel = textviewFacingsLabel;
    this.textviewHeightField = textviewHeightField;
    this.textviewHeightLabel = textviewHeightLabel;
    this.textviewLocationType = textviewLocationType;
    this.textviewSectionField = textviewSectionField;
    this.textviewSectionLabel = textviewSectionLabel;
    this.textviewShelfDetailedLabel = textviewShelfDetailedLabel;
    this.textviewShelfField = textviewShelfField;
    this.textviewShelfLabel = textviewShelfLabel;
    this.textviewSideField = textviewSideField;
    this.textviewSideLabel = textviewSideLabel;
    this.viewLocationDivider = viewLocationDivider;
  }

  /**
   * Returns the same ConstraintLayout instance on every call; adding it to a hierarchy is the
   * caller's job unless inflate was asked to attach it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the card is neither attached nor given layout params from
   * any parent; the caller must add it somewhere itself.
   */
  @NonNull
  public static CardMyProductsItemLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardMyProductsItemLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when the caller wants attachment, so that the
    // returned root is the card itself rather than the parent; the parent is still passed so the
    // card's layout params are built for that parent type.
    View root = inflater.inflate(R.layout.card_my_products_item_location, parent, false);
    // With attachToParent true the parent must be non-null, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view inflated from this card layout, including one an adapter reuses; the root
   * must be a ConstraintLayout or the cast before the constructor call fails.
   */
  @NonNull
  public static CardMyProductsItemLocationBinding bind(@NonNull View rootView) {
    // Records the id of the lookup in progress so that, if the block is left early, the code after
    // it knows which view was missing.
    int id;
    // Each lookup is followed by a null check that breaks out of this labeled block, and the
    // return inside it runs only when all succeed. For example, if the layout had everything
    // except the side label, the first twenty-one lookups pass, the twenty-second sets id to
    // textview_side_label and finds null, and control drops to the error path with that id.
    missingId: {
      id = R.id.cardview_item_location;
      MaterialCardView cardviewItemLocation = ViewBindings.findChildViewById(rootView, id);
      if (cardviewItemLocation == null) {
        break missingId;
      }

      id = R.id.constraintlayout_item_location;
      ConstraintLayout constraintlayoutItemLocation = ViewBindings.findChildViewById(rootView, id);
      if (constraintlayoutItemLocation == null) {
        break missingId;
      }

      id = R.id.store_map_web_view;
      WebView storeMapWebView = ViewBindings.findChildViewById(rootView, id);
      if (storeMapWebView == null) {
        break missingId;
      }

      id = R.id.textview_aisle_field;
      TextView textviewAisleField = ViewBindings.findChildViewById(rootView, id);
      if (textviewAisleField == null) {
        break missingId;
      }

      id = R.id.textview_aisle_label;
      TextView textviewAisleLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewAisleLabel == null) {
        break missingId;
      }

      id = R.id.textview_capacity_field;
      TextView textviewCapacityField = ViewBindings.findChildViewById(rootView, id);
      if (textviewCapacityField == null) {
        break missingId;
      }

      id = R.id.textview_capacity_label;
      TextView textviewCapacityLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewCapacityLabel == null) {
        break missingId;
      }

      id = R.id.textview_depth_field;
      TextView textviewDepthField = ViewBindings.findChildViewById(rootView, id);
      if (textviewDepthField == null) {
        break missingId;
      }

      id = R.id.textview_depth_label;
      TextView textviewDepthLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewDepthLabel == null) {
        break missingId;
      }

      id = R.id.textview_description_field;
      TextView textviewDescriptionField = ViewBindings.findChildViewById(rootView, id);
      if (textviewDescriptionField == null) {
        break missingId;
      }

      id = R.id.textview_facings_field;
      TextView textviewFacingsField = ViewBindings.findChildViewById(rootView, id);
      if (textviewFacingsField == null) {
        break missingId;
      }

      id = R.id.textview_facings_label;
      TextView textviewFacingsLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewFacingsLabel == null) {
        break missingId;
      }

      id = R.id.textview_height_field;
      TextView textviewHeightField = ViewBindings.findChildViewById(rootView, id);
      if (textviewHeightField == null) {
        break missingId;
      }

      id = R.id.textview_height_label;
      TextView textviewHeightLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewHeightLabel == null) {
        break missingId;
      }

      id = R.id.textview_location_type;
      TextView textviewLocationType = ViewBindings.findChildViewById(rootView, id);
      if (textviewLocationType == null) {
        break missingId;
      }

      id = R.id.textview_section_field;
      TextView textviewSectionField = ViewBindings.findChildViewById(rootView, id);
      if (textviewSectionField == null) {
        break missingId;
      }

      id = R.id.textview_section_label;
      TextView textviewSectionLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewSectionLabel == null) {
        break missingId;
      }

      id = R.id.textview_shelf_detailed_label;
      TextView textviewShelfDetailedLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewShelfDetailedLabel == null) {
        break missingId;
      }

      id = R.id.textview_shelf_field;
      TextView textviewShelfField = ViewBindings.findChildViewById(rootView, id);
      if (textviewShelfField == null) {
        break missingId;
      }

      id = R.id.textview_shelf_label;
      TextView textviewShelfLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewShelfLabel == null) {
        break missingId;
      }

      id = R.id.textview_side_field;
      TextView textviewSideField = ViewBindings.findChildViewById(rootView, id);
      if (textviewSideField == null) {
        break missingId;
      }

      id = R.id.textview_side_label;
      TextView textviewSideLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewSideLabel == null) {
        break missingId;
      }

      id = R.id.view_location_divider;
      View viewLocationDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewLocationDivider == null) {
        break missingId;
      }

      // The cast relies on the card layout's root being a ConstraintLayout. The argument order
      // here must match the constructor's parameter order, since most neighbours share the
      // TextView type and a swap would still compile.
      return new CardMyProductsItemLocationBinding((ConstraintLayout) rootView,
          cardviewItemLocation, constraintlayoutItemLocation, storeMapWebView, textviewAisleField,
          textviewAisleLabel, textviewCapacityField, textviewCapacityLabel, textviewDepthField,
          textviewDepthLabel, textviewDescriptionField, textviewFacingsField, textviewFacingsLabel,
          textviewHeightField, textviewHeightLabel, textviewLocationType, textviewSectionField,
          textviewSectionLabel, textviewShelfDetailedLabel, textviewShelfField, textviewShelfLabel,
          textviewSideField, textviewSideLabel, viewLocationDivider);
    }
    // Reached only through a break, so id holds the first missing view in lookup order; when
    // several are absent only that one is reported. Resolving the name turns the numeric id into a
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked exception, so callers such as inflate pass it on without declaring
    // it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
