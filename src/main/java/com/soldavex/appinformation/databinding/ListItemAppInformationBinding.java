/*
 * Binds one row of the app information list, a LinearLayout holding label and value TextViews, so
 * a caller can set both texts through fields. Inflating goes through bind, which finds label then
 * value under the root and builds the binding only when both exist; otherwise it throws naming the
 * missing ID.
 */
package com.soldavex.appinformation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldavex.appinformation.R;

public final class ListItemAppInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final LinearLayout linearlayoutAboutListItem;

  @NonNull
  public final TextView value;

  private ListItemAppInformationBinding(@NonNull LinearLayout rootView, @NonNull TextView label,
      @NonNull LinearLayout linearlayoutAboutListItem, @NonNull TextView value) {
    this.rootView = rootView;
    this.label = label;
    this.linearlayoutAboutListItem = linearlayoutAboutListItem;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAppInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row gets no layout params from a containing list and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAppInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but never attached by the inflater; attachToParent true requires a
    // non-null parent for the addView call.
    View root = inflater.inflate(R.layout.list_item_app_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAppInformationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The row's root doubles as linearlayoutAboutListItem; a root that is not a LinearLayout
      // throws a ClassCastException here.
      LinearLayout linearlayoutAboutListItem = (LinearLayout) rootView;

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new ListItemAppInformationBinding((LinearLayout) rootView, label,
          linearlayoutAboutListItem, value);
    }
    // Reached only through a break, so id is the first of label and value that was not found, for
    // example label when both are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
