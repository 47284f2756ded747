/*
 * Holds typed, final references to the views of the fragment_scan_return_items layout, plus static
 * factories that create an instance. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id. Every bind overload ends in the base class
 * bind with the same id. Either way the caller gets an instance whose subclass constructor has
 * filled these fields from the inflated tree. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The class declares no bindable variables, so it only
 * exposes views and carries no data of its own.
 */
package com.soldavex.returntool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talbemex.dis.DMSDetectorView;
import com.soldavex.returntool.R;

public abstract class FragmentScanReturnItemsBinding extends ViewDataBinding {
  public final DMSDetectorView dmsdetectorview;

  /**
   * ConstraintLayout Group: a visibility set on it applies to every view it references in the
   * layout. That lets one call show or hide a whole set of views, together with
   * groupNonEmptyState.
   */
  public final Group groupEmptyState;

  public final Group groupNonEmptyState;

  public final ImageView imageviewScanLogo;

  public final ImageView imageviewScannedChevron;

  public final RecyclerView recyclerviewScannedItems;

  /**
   * Root view of the layout; the subclass fills it from slot 0 of the mapped bindings array.
   */
  public final ConstraintLayout returnToolScanItemLayout;

  public final TextView returnedItemsCountTextview;

  public final TextView returnedScannedItemsTextview;

  public final NestedScrollView scannedItemsScrollView;

  public final FrameLayout scannerFrameLayout;

  public final TextView startShelvingButton;

  public final TextView textviewNoItems;

  public final TextView textviewNoItemsDescription;

  /**
   * Only the subclass calls this, passing views already cast from the mapped bindings array.
   * _localFieldCount tells the base class how many observable fields to track.
   */
  protected FragmentScanReturnItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DMSDetectorView dmsdetectorview, Group groupEmptyState, Group groupNonEmptyState,
      ImageView imageviewScanLogo, ImageView imageviewScannedChevron,
      RecyclerView recyclerviewScannedItems, ConstraintLayout returnToolScanItemLayout,
      TextView returnedItemsCountTextview, TextView returnedScannedItemsTextview,
      NestedScrollView scannedItemsScrollView, FrameLayout scannerFrameLayout,
      TextView startShelvingButton, TextView textviewNoItems,
      TextView textviewNoItemsDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dmsdetectorview = dmsdetectorview;
    this.groupEmptyState = groupEmptyState;
    this.groupNonEmptyState = groupNonEmptyState;
    this.imageviewScanLogo = imageviewScanLogo;
    this.imageviewScannedChevron = imageviewScannedChevron;
    this.recyclerviewScannedItems = recyclerviewScannedItems;
    this.returnToolScanItemLayout = returnToolScanItemLayout;
    this.returnedItemsCountTextview = returnedItemsCountTextview;
    this.returnedScannedItemsTextview = returnedScannedItemsTextview;
    this.scannedItemsScrollView = scannedItemsScrollView;
    this.scannerFrameLayout = scannerFrameLayout;
    this.startShelvingButton = startShelvingButton;
    this.textviewNoItems = textviewNoItems;
    this.textviewNoItemsDescription = textviewNoItemsDescription;
  }

  @NonNull
  public static FragmentScanReturnItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever DataBindingUtil.setDefaultComponent last set, and may be
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentScanReturnItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout params.
    return ViewDataBinding.<FragmentScanReturnItemsBinding>inflateInternal(inflater, R.layout.fragment_scan_return_items, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentScanReturnItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentScanReturnItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root view has no parent layout params
    // until someone adds it to a container.
    return ViewDataBinding.<FragmentScanReturnItemsBinding>inflateInternal(inflater, R.layout.fragment_scan_return_items, null, false, component);
  }

  public static FragmentScanReturnItemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentScanReturnItemsBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns the binding for this layout id. The cast succeeds only when view is
    // the root of fragment_scan_return_items.
    return (FragmentScanReturnItemsBinding)bind(component, view, R.layout.fragment_scan_return_items);
  }
}
