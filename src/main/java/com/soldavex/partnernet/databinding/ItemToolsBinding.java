/*
 * Binds a tool list card: a MaterialCardView root holding icon, title, category, description and
 * status text, a favorite checkbox, a drag-handle image, an inner ConstraintLayout and a
 * guideline. inflate builds R.layout.item_tools and hands it to bind, which resolves the eight
 * child ids in order and builds the binding, or throws naming the first id it could not find. The
 * root is also exposed as cardviewShifts, so getRoot() and that field are the same object.
 */
package com.soldavex.partnernet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.soldavex.partnernet.R;

public final class ItemToolsBinding implements ViewBinding {
  /**
   * Typed as MaterialCardView, and getRoot returns that type, so callers get card methods without
   * casting.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The view with this id must be a MaterialCheckBox or a subclass, or the lookup in bind fails
   * with ClassCastException.
   */
  @NonNull
  public final MaterialCheckBox actionFavoritesImage;

  @NonNull
  public final MaterialCardView cardviewShifts;

  @NonNull
  public final Guideline startTextGuideline;

  @NonNull
  public final TextView toolCategory;

  @NonNull
  public final ConstraintLayout toolConstraintLayout;

  @NonNull
  public final TextView toolDescription;

  @NonNull
  public final ImageView toolDragHandles;

  @NonNull
  public final ImageView toolIcon;

  @NonNull
  public final TextView toolStatusMessage;

  @NonNull
  public final TextView toolTitle;

  private ItemToolsBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCheckBox actionFavoritesImage,
      @NonNull MaterialCardView cardviewShifts, @NonNull Guideline startTextGuideline,
      @NonNull TextView toolCategory, @NonNull ConstraintLayout toolConstraintLayout,
      @NonNull TextView toolDescription, @NonNull ImageView toolDragHandles,
      @NonNull ImageView toolIcon, @NonNull TextView toolStatusMessage,
      @NonNull TextView toolTitle) {
    this.rootView = rootView;
    this.actionFavoritesImage = actionFavoritesImage;
    this.cardviewShifts = cardviewShifts;
    this.startTextGuideline = startTextGuideline;
    this.toolCategory = toolCategory;
    this.toolConstraintLayout = toolConstraintLayout;
    this.toolDescription = toolDescription;
    this.toolDragHandles = toolDragHandles;
    this.toolIcon = toolIcon;
    this.toolStatusMessage = toolStatusMessage;
    this.toolTitle = toolTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemToolsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the card is created unattached and its layout_* attributes are not applied to
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false here; when attachToParent is true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.item_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemToolsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // Lookups run in field order, so with both tool_icon and tool_title absent the message names
    // tool_icon.
    missingId: {
      id = R.id.action_favorites_image;
      MaterialCheckBox actionFavoritesImage = ViewBindings.findChildViewById(rootView, id);
      if (actionFavoritesImage == null) {
        break missingId;
      }

      // The root cast sits after the checkbox lookup: a non-card root that has
      // action_favorites_image throws ClassCastException here before the remaining ids are
      // checked.
      MaterialCardView cardviewShifts = (MaterialCardView) rootView;

      id = R.id.start_text_guideline;
      Guideline startTextGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startTextGuideline == null) {
        break missingId;
      }

      id = R.id.tool_category;
      TextView toolCategory = ViewBindings.findChildViewById(rootView, id);
      if (toolCategory == null) {
        break missingId;
      }

      id = R.id.tool_constraint_layout;
      ConstraintLayout toolConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolConstraintLayout == null) {
        break missingId;
      }

      id = R.id.tool_description;
      TextView toolDescription = ViewBindings.findChildViewById(rootView, id);
      if (toolDescription == null) {
        break missingId;
      }

      id = R.id.tool_drag_handles;
      ImageView toolDragHandles = ViewBindings.findChildViewById(rootView, id);
      if (toolDragHandles == null) {
        break missingId;
      }

      id = R.id.tool_icon;
      ImageView toolIcon = ViewBindings.findChildViewById(rootView, id);
      if (toolIcon == null) {
        break missingId;
      }

      id = R.id.tool_status_message;
      TextView toolStatusMessage = ViewBindings.findChildViewById(rootView, id);
      if (toolStatusMessage == null) {
        break missingId;
      }

      id = R.id.tool_title;
      TextView toolTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolTitle == null) {
        break missingId;
      }

      // This cast repeats the one above on the same object, so by this point it cannot fail.
      return new ItemToolsBinding((MaterialCardView) rootView, actionFavoritesImage, cardviewShifts,
          startTextGuideline, toolCategory, toolConstraintLayout, toolDescription, toolDragHandles,
          toolIcon, toolStatusMessage, toolTitle);
    }
    // The message carries the full resource name of the missing id, not its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
