/*
 * Holds the four views of the current-item card (image, item name, department and location
 * description) plus the ScannedItem they show. Only a subclass can build it, and its setViewModel
 * fills the views on the next rebind. getViewModel returns the last item set, or null.
 */
package com.soldavex.returntool.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.soldavex.returntool.models.ScannedItem;

/**
 * Binding for item_return_tool_current, the card of the item being shelved; fragment_shelve_items
 * includes it and hands its currentItem on through setViewModel.
 */
public abstract class ItemReturnToolCurrentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageviewItem;

  @NonNull
  public final TextView textviewDepartmentField;

  @NonNull
  public final TextView textviewItemField;

  @NonNull
  public final TextView textviewLocationDescription;

  @Bindable
  protected ScannedItem mViewModel;

  protected ItemReturnToolCurrentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageviewItem, TextView textviewDepartmentField,
      TextView textviewItemField, TextView textviewLocationDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageviewItem = imageviewItem;
    this.textviewDepartmentField = textviewDepartmentField;
    this.textviewItemField = textviewItemField;
    this.textviewLocationDescription = textviewLocationDescription;
  }

  public abstract void setViewModel(@Nullable ScannedItem viewModel);

  @Nullable
  public ScannedItem getViewModel() {
    return mViewModel;
  }
}
