/*
 * Holds a reference to each view of the item_return_tool_scanned layout, plus a nullable
 * ScannedItem layout variable, and offers static inflate and bind entry points. The inflate and
 * bind overloads that take no component pass DataBindingUtil's default component on to the
 * overloads that take one, which hand the layout id to ViewDataBinding. Each view field is final
 * and is set once in the constructor. The concrete subclass supplies setViewModel and the code
 * that copies the item's values into these views, so callers read the fields and set the item only
 * after inflating or binding.
 */
package com.soldavex.returntool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daimajia.swipe.SwipeLayout;
import com.google.android.material.card.MaterialCardView;
import com.soldavex.returntool.R;
import com.soldavex.returntool.models.ScannedItem;

public abstract class ItemReturnToolScannedBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardviewScannedItem;

  @NonNull
  public final MaterialCardView framelayoutDeleteButton;

  @NonNull
  public final Group groupLocationDetails;

  @NonNull
  public final ImageView imageviewItem;

  @NonNull
  public final View returnItemDivider;

  @NonNull
  public final ConstraintLayout scannedItem;

  @NonNull
  public final SwipeLayout swipeRevealLayout;

  @NonNull
  public final TextView textviewAisleField;

  @NonNull
  public final TextView textviewAisleLabel;

  @NonNull
  public final TextView textviewAreaField;

  @NonNull
  public final TextView textviewAreaLabel;

  @NonNull
  public final TextView textviewDeleteButton;

  @NonNull
  public final TextView textviewDepartmentField;

  @NonNull
  public final TextView textviewDepartmentLabel;

  @NonNull
  public final TextView textviewItemAmount;

  @NonNull
  public final TextView textviewItemField;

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
  public final Guideline verticalAisleGuidline;

  @NonNull
  public final Guideline verticalAreaGuidline;

  @NonNull
  public final Guideline verticalSectionGuidline;

  @NonNull
  public final Guideline verticalShelfGuidline;

  @NonNull
  public final Guideline verticalSideGuidline;

  @Bindable
  protected ScannedItem mViewModel;

  /**
   * Stores each view argument unchanged in the field of the same name. The parameter order is a
   * contract with the subclass, whose super call fills each parameter from a fixed slot of its
   * bindings array. _localFieldCount goes straight to ViewDataBinding.
   */
  protected ItemReturnToolScannedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardviewScannedItem, MaterialCardView framelayoutDeleteButton,
      Group groupLocationDetails, ImageView imageviewItem, View returnItemDivider,
      ConstraintLayout scannedItem, SwipeLayout swipeRevealLayout, TextView textviewAisleField,
      TextView textviewAisleLabel, TextView textviewAreaField, TextView textviewAreaLabel,
      TextView textviewDeleteButton, TextView textviewDepartmentField,
      TextView textviewDepartmentLabel, TextView textviewItemAmount, TextView textviewItemField,
      TextView textviewItemLabel, TextView textviewLocationDescription,
      TextView textviewSectionField, TextView textviewSectionLabel, TextView textviewShelfField,
      TextView textviewShelfLabel, TextView textviewSideField, TextView textviewSideLabel,
      Guideline verticalAisleGuidline, Guideline verticalAreaGuidline,
      Guideline verticalSectionGuidline, Guideline verticalShelfGuidline,
      Guideline verticalSideGuidline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardviewScannedItem = cardviewScannedItem;
    this.framelayoutDeleteButton = framelayoutDeleteButton;
    this.groupLocationDetails = groupLocationDetails;
    this.imageviewItem = imageviewItem;
    this.returnItemDivider = returnItemDivider;
    this.scannedItem = scannedItem;
    this.swipeRevealLayout = swipeRevealLayout;
    this.textviewAisleField = textviewAisleField;
    this.textviewAisleLabel = textviewAisleLabel;
    this.textviewAreaField = textviewAreaField;
    this.textviewAreaLabel = textviewAreaLabel;
    this.textviewDeleteButton = textviewDeleteButton;
    this.textviewDepartmentField = textviewDepartmentField;
    this.textviewDepartmentLabel = textviewDepartmentLabel;
    this.textviewItemAmount = textviewItemAmount;
    this.textviewItemField = textviewItemField;
    this.textviewItemLabel = textviewItemLabel;
    this.textviewLocationDescription = textviewLocationDescription;
    this.textviewSectionField = textviewSectionField;
    this.textviewSectionLabel = textviewSectionLabel;
    this.textviewShelfField = textviewShelfField;
    this.textviewShelfLabel = textviewShelfLabel;
    this.textviewSideField = textviewSideField;
    this.textviewSideLabel = textviewSideLabel;
    this.verticalAisleGuidline = verticalAisleGuidline;
    this.verticalAreaGuidline = verticalAreaGuidline;
    this.verticalSectionGuidline = verticalSectionGuidline;
    this.verticalShelfGuidline = verticalShelfGuidline;
    this.verticalSideGuidline = verticalSideGuidline;
  }

  /**
   * The implementation stores the item, marks it changed and requests a rebind. Null is accepted,
   * and the next binding pass then runs with a null item.
   */
  public abstract void setViewModel(@Nullable ScannedItem viewModel);

  @Nullable
  public ScannedItem getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with DataBindingUtil's default component. root may be null; attachToRoot has the same
   * meaning as in LayoutInflater.inflate.
   */
  @NonNull
  public static ItemReturnToolScannedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with an explicit binding component, which may be null, through
   * ViewDataBinding.inflateInternal and this layout's id.
   */
  @Deprecated
  @NonNull
  public static ItemReturnToolScannedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemReturnToolScannedBinding>inflateInternal(inflater, R.layout.item_return_tool_scanned, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, as the overload below passes a null root and false for attachToRoot.
   */
  @NonNull
  public static ItemReturnToolScannedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemReturnToolScannedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path as the four-argument overload, but the view is neither given a parent nor
    // attached.
    return ViewDataBinding.<ItemReturnToolScannedBinding>inflateInternal(inflater, R.layout.item_return_tool_scanned, null, false, component);
  }

  /**
   * Binds a view tree that was already inflated from item_return_tool_scanned, using the default
   * component.
   */
  @NonNull
  public static ItemReturnToolScannedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemReturnToolScannedBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind is checked against this layout id, and the result is cast to this type.
    return (ItemReturnToolScannedBinding)bind(component, view, R.layout.item_return_tool_scanned);
  }
}
