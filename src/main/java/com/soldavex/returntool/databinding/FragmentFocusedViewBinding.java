/*
 * Exposes the views of the fragment_focused_view layout plus one bindable ScannedItem, the item
 * whose image, location fields and details the views display. Callers create an instance through
 * the inflate or bind overloads, all keyed to R.layout.fragment_focused_view, then pass an item to
 * setViewModel. FragmentFocusedViewBindingImpl stores it in mViewModel, marks it dirty and on the
 * next bind pass pushes the product image, the shelve-button text and the detail texts into the
 * views. The guideline fields take no data.
 */
package com.soldavex.returntool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.soldavex.returntool.R;
import com.soldavex.returntool.models.ScannedItem;

public abstract class FragmentFocusedViewBinding extends ViewDataBinding {
  /**
   * Its text comes from bindShelveButtonText, which receives the whole ScannedItem rather than a
   * fixed string.
   */
  @NonNull
  public final TextView buttonItemShelved;

  /**
   * Not bound to any data; the Impl locates it by its id rather than a binding tag.
   */
  @NonNull
  public final TextView buttonSkipItem;

  @NonNull
  public final MaterialCardView cardviewFocusedItemImage;

  /**
   * Constraint anchors in the layout; no binding writes to any of the guideline fields.
   */
  @NonNull
  public final Guideline guidlineAreaInformation;

  @NonNull
  public final Guideline guidlineDepartmentInformation;

  @NonNull
  public final Guideline guidlineDescriptionInformation;

  @NonNull
  public final Guideline guidlineItemImage;

  /**
   * Receives the product image URL through productImage, or null when the item or its product is
   * null.
   */
  @NonNull
  public final ImageView imageviewItem;

  /**
   * This and the other *Field views, plus the department, item, location description and UPC
   * labels, are filled by detailText with the whole ScannedItem; the aisle, area, section, shelf
   * and side labels are not bound.
   */
  @NonNull
  public final TextView textviewAisleField;

  @NonNull
  public final TextView textviewAisleLabel;

  @NonNull
  public final TextView textviewAreaField;

  @NonNull
  public final TextView textviewAreaLabel;

  @NonNull
  public final TextView textviewDepartmentLabel;

  @NonNull
  public final TextView textviewItemLabel;

  @NonNull
  public final TextView textviewLocationDescription;

  @NonNull
  public final TextView textviewSectionField;

  @NonNull
  public final TextView textviewSectionLabel;

  @NonNull
  public final TextView textviewShelfField;

  @NonNull
  public final TextView textviewShelfLabel;

  @NonNull
  public final TextView textviewSideField;

  @NonNull
  public final TextView textviewSideLabel;

  @NonNull
  public final TextView textviewUpcLabel;

  @NonNull
  public final Guideline verticalAisleGuidline;

  @NonNull
  public final Guideline verticalAreaGuidline;

  @NonNull
  public final Guideline verticalEndGuidline;

  @NonNull
  public final Guideline verticalSectionGuidline;

  @NonNull
  public final Guideline verticalShelfGuidline;

  @NonNull
  public final Guideline verticalSideGuidline;

  /**
   * Backing store for the bindable viewModel property; null until setViewModel is first called,
   * and it can be set back to null.
   */
  @Bindable
  protected ScannedItem mViewModel;

  /**
   * Views must be passed in exactly this parameter order, because FragmentFocusedViewBindingImpl
   * casts each one from its own slot of the mapped bindings array.
   */
  protected FragmentFocusedViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView buttonItemShelved, TextView buttonSkipItem,
      MaterialCardView cardviewFocusedItemImage, Guideline guidlineAreaInformation,
      Guideline guidlineDepartmentInformation, Guideline guidlineDescriptionInformation,
      Guideline guidlineItemImage, ImageView imageviewItem, TextView textviewAisleField,
      TextView textviewAisleLabel, TextView textviewAreaField, TextView textviewAreaLabel,
      TextView textviewDepartmentLabel, TextView textviewItemLabel,
      TextView textviewLocationDescription, TextView textviewSectionField,
      TextView textviewSectionLabel, TextView textviewShelfField, TextView textviewShelfLabel,
      TextView textviewSideField, TextView textviewSideLabel, TextView textviewUpcLabel,
      Guideline verticalAisleGuidline, Guideline verticalAreaGuidline,
      Guideline verticalEndGuidline, Guideline verticalSectionGuidline,
      Guideline verticalShelfGuidline, Guideline verticalSideGuidline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonItemShelved = buttonItemShelved;
    this.buttonSkipItem = buttonSkipItem;
    this.cardviewFocusedItemImage = cardviewFocusedItemImage;
    this.guidlineAreaInformation = guidlineAreaInformation;
    this.guidlineDepartmentInformation = guidlineDepartmentInformation;
    this.guidlineDescriptionInformation = guidlineDescriptionInformation;
    this.guidlineItemImage = guidlineItemImage;
    this.imageviewItem = imageviewItem;
    this.textviewAisleField = textviewAisleField;
    this.textviewAisleLabel = textviewAisleLabel;
    this.textviewAreaField = textviewAreaField;
    this.textviewAreaLabel = textviewAreaLabel;
    this.textviewDepartmentLabel = textviewDepartmentLabel;
    this.textviewItemLabel = textviewItemLabel;
    this.textviewLocationDescription = textviewLocationDescription;
    this.textviewSectionField = textviewSectionField;
    this.textviewSectionLabel = textviewSectionLabel;
    this.textviewShelfField = textviewShelfField;
    this.textviewShelfLabel = textviewShelfLabel;
    this.textviewSideField = textviewSideField;
    this.textviewSideLabel = textviewSideLabel;
    this.textviewUpcLabel = textviewUpcLabel;
    this.verticalAisleGuidline = verticalAisleGuidline;
    this.verticalAreaGuidline = verticalAreaGuidline;
    this.verticalEndGuidline = verticalEndGuidline;
    this.verticalSectionGuidline = verticalSectionGuidline;
    this.verticalShelfGuidline = verticalShelfGuidline;
    this.verticalSideGuidline = verticalSideGuidline;
  }

  /**
   * The Impl stores the item, flags it dirty, notifies observers of BR.viewModel and schedules a
   * rebind; the views change only when executeBindings runs, not when this returns.
   */
  public abstract void setViewModel(@Nullable ScannedItem viewModel);

  @Nullable
  public ScannedItem getViewModel() {
    // Returns the last value given to setViewModel, which is null before the first call.
    return mViewModel;
  }

  @NonNull
  public static FragmentFocusedViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFocusedViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<FragmentFocusedViewBinding>inflateInternal(inflater, R.layout.fragment_focused_view, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFocusedViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFocusedViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the top view's layout_* attributes stay unresolved until the caller
    // attaches it.
    return ViewDataBinding.<FragmentFocusedViewBinding>inflateInternal(inflater, R.layout.fragment_focused_view, null, false, component);
  }

  public static FragmentFocusedViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFocusedViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_focused_view layout; the returned binding
    // holds no ScannedItem until setViewModel is called.
    return (FragmentFocusedViewBinding)bind(component, view, R.layout.fragment_focused_view);
  }
}
