/*
 * Gives typed access to the views of the fragment_shelve_items layout, including two nested
 * bindings for included layouts, plus one bindable variable: the current ScannedItem.
 * setCurrentItem is abstract, so the subclass stores the value, marks it dirty and schedules a
 * rebind. getCurrentItem just returns the stored field. Every inflate and bind overload resolves
 * to the fragment_shelve_items layout id, and those without a component argument pass
 * DataBindingUtil.getDefaultComponent(). All view fields are final and set once in the
 * constructor, so the references stay fixed for the binding's lifetime.
 */
package com.soldavex.returntool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.soldavex.returntool.R;
import com.soldavex.returntool.models.ScannedItem;

public abstract class FragmentShelveItemsBinding extends ViewDataBinding {
  /**
   * Container that holds both included layouts; the subclass fills it from slot 1 of the bindings
   * array.
   */
  @NonNull
  public final ConstraintLayout constraintlayoutShelveItems;

  @NonNull
  public final ConstraintLayout constraintlayoutShelveItemsProgress;

  /**
   * Nested binding for an included layout. The subclass pushes mCurrentItem into it as its view
   * model and runs its bindings right after its own.
   */
  @NonNull
  public final ItemReturnToolCurrentBinding currentItemCard;

  @NonNull
  public final Guideline guidelineReturnsToolShelveProgressTop;

  @NonNull
  public final ImageView imageviewNolocationChevron;

  @NonNull
  public final ImageView imageviewShelvedChevron;

  @NonNull
  public final ImageView imageviewSkippedChevron;

  @NonNull
  public final ImageView imageviewUpnextChevron;

  @NonNull
  public final NestedScrollView nestedscrollviewShelveItems;

  @NonNull
  public final TextView nolocationCountTextview;

  @NonNull
  public final TextView nolocationItemsTextview;

  /**
   * Plain view reference; nothing in this binding sets its progress, so any code that shows
   * progress must drive it through this field.
   */
  @NonNull
  public final ProgressBar progressbarReturnsToolShelve;

  @NonNull
  public final RecyclerView recyclerviewNolocationItems;

  @NonNull
  public final RecyclerView recyclerviewShelvedItems;

  @NonNull
  public final RecyclerView recyclerviewSkippedItems;

  @NonNull
  public final RecyclerView recyclerviewUpnextItems;

  /**
   * Nested binding for the other included layout. This binding gives it no data. It only forwards
   * the lifecycle owner, invalidation, pending checks and execution to it.
   */
  @NonNull
  public final ItemSequenceMapBinding sequenceMapCard;

  @NonNull
  public final TextView shelvedCountTextview;

  @NonNull
  public final TextView shelvedItemsTextview;

  @NonNull
  public final TextView skippedCountTextview;

  @NonNull
  public final TextView skippedItemsTextview;

  @NonNull
  public final TextView textviewReturnsToolShelveCurrentItemLabel;

  @NonNull
  public final TextView textviewReturnsToolShelveProgressBody;

  @NonNull
  public final TextView textviewReturnsToolShelveProgressTitle;

  @NonNull
  public final TextView upnextCountTextview;

  @NonNull
  public final TextView upnextItemsTextview;

  @Bindable
  protected ScannedItem mCurrentItem;

  /**
   * Only the subclass calls this, with views and nested bindings already cast from the mapped
   * array. The parameter order must match the field order the subclass passes.
   */
  protected FragmentShelveItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintlayoutShelveItems, ConstraintLayout constraintlayoutShelveItemsProgress,
      ItemReturnToolCurrentBinding currentItemCard, Guideline guidelineReturnsToolShelveProgressTop,
      ImageView imageviewNolocationChevron, ImageView imageviewShelvedChevron,
      ImageView imageviewSkippedChevron, ImageView imageviewUpnextChevron,
      NestedScrollView nestedscrollviewShelveItems, TextView nolocationCountTextview,
      TextView nolocationItemsTextview, ProgressBar progressbarReturnsToolShelve,
      RecyclerView recyclerviewNolocationItems, RecyclerView recyclerviewShelvedItems,
      RecyclerView recyclerviewSkippedItems, RecyclerView recyclerviewUpnextItems,
      ItemSequenceMapBinding sequenceMapCard, TextView shelvedCountTextview,
      TextView shelvedItemsTextview, TextView skippedCountTextview, TextView skippedItemsTextview,
      TextView textviewReturnsToolShelveCurrentItemLabel,
      TextView textviewReturnsToolShelveProgressBody,
      TextView textviewReturnsToolShelveProgressTitle, TextView upnextCountTextview,
      TextView upnextItemsTextview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintlayoutShelveItems = constraintlayoutShelveItems;
    this.constraintlayoutShelveItemsProgress = constraintlayoutShelveItemsProgress;
    this.currentItemCard = currentItemCard;
    this.guidelineReturnsToolShelveProgressTop = guidelineReturnsToolShelveProgressTop;
    this.imageviewNolocationChevron = imageviewNolocationChevron;
    this.imageviewShelvedChevron = imageviewShelvedChevron;
    this.imageviewSkippedChevron = imageviewSkippedChevron;
    this.imageviewUpnextChevron = imageviewUpnextChevron;
    this.nestedscrollviewShelveItems = nestedscrollviewShelveItems;
    this.nolocationCountTextview = nolocationCountTextview;
    this.nolocationItemsTextview = nolocationItemsTextview;
    this.progressbarReturnsToolShelve = progressbarReturnsToolShelve;
    this.recyclerviewNolocationItems = recyclerviewNolocationItems;
    this.recyclerviewShelvedItems = recyclerviewShelvedItems;
    this.recyclerviewSkippedItems = recyclerviewSkippedItems;
    this.recyclerviewUpnextItems = recyclerviewUpnextItems;
    this.sequenceMapCard = sequenceMapCard;
    this.shelvedCountTextview = shelvedCountTextview;
    this.shelvedItemsTextview = shelvedItemsTextview;
    this.skippedCountTextview = skippedCountTextview;
    this.skippedItemsTextview = skippedItemsTextview;
    this.textviewReturnsToolShelveCurrentItemLabel = textviewReturnsToolShelveCurrentItemLabel;
    this.textviewReturnsToolShelveProgressBody = textviewReturnsToolShelveProgressBody;
    this.textviewReturnsToolShelveProgressTitle = textviewReturnsToolShelveProgressTitle;
    this.upnextCountTextview = upnextCountTextview;
    this.upnextItemsTextview = upnextItemsTextview;
  }

  /**
   * Assigning mCurrentItem alone would not refresh the views. The subclass override also sets a
   * dirty bit and requests a rebind, so callers should go through this method.
   */
  public abstract void setCurrentItem(@Nullable ScannedItem CurrentItem);

  @Nullable
  public ScannedItem getCurrentItem() {
    // Returns the last value set, which is null until setCurrentItem is called. It does not read
    // anything back from the views.
    return mCurrentItem;
  }

  @NonNull
  public static FragmentShelveItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is whatever DataBindingUtil.setDefaultComponent last set,
    // and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentShelveItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout params.
    return ViewDataBinding.<FragmentShelveItemsBinding>inflateInternal(inflater, R.layout.fragment_shelve_items, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShelveItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentShelveItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the root view to a
    // container.
    return ViewDataBinding.<FragmentShelveItemsBinding>inflateInternal(inflater, R.layout.fragment_shelve_items, null, false, component);
  }

  public static FragmentShelveItemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShelveItemsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when view is the root of fragment_shelve_items.
    return (FragmentShelveItemsBinding)bind(component, view, R.layout.fragment_shelve_items);
  }
}
