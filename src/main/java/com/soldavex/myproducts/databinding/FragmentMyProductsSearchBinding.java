/*
 * Gives typed access to the views of the fragment_my_products_search layout: a ComposeView, a
 * TextInputEditText, a DLSSearchBar, a label TextView and the root ConstraintLayout. Both inflate
 * overloads pass the fresh tree to bind, which checks each child by id and returns an instance
 * only when all four are present. Any absent child ends in a NullPointerException naming its
 * resource.
 */
package com.soldavex.myproducts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.soldavex.core.ui.DLSSearchBar;
import com.soldavex.myproducts.R;

public final class FragmentMyProductsSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final ConstraintLayout constraintlayoutMyproductsSearch;

  @NonNull
  public final TextInputEditText edittextMyproductsSearch;

  /**
   * Typed as DLSSearchBar, so a view of another class under textinputlayout_myproducts_search
   * fails with ClassCastException in bind.
   */
  @NonNull
  public final DLSSearchBar textinputlayoutMyproductsSearch;

  @NonNull
  public final TextView textviewMyproductsRecentLabel;

  private FragmentMyProductsSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeView, @NonNull ConstraintLayout constraintlayoutMyproductsSearch,
      @NonNull TextInputEditText edittextMyproductsSearch,
      @NonNull DLSSearchBar textinputlayoutMyproductsSearch,
      @NonNull TextView textviewMyproductsRecentLabel) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.constraintlayoutMyproductsSearch = constraintlayoutMyproductsSearch;
    this.edittextMyproductsSearch = edittextMyproductsSearch;
    this.textinputlayoutMyproductsSearch = textinputlayoutMyproductsSearch;
    this.textviewMyproductsRecentLabel = textviewMyproductsRecentLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyProductsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyProductsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params here. Attaching is a separate step below, and it
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_products_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyProductsSearchBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is compose view, edit text, search bar, label. id tracks the latest lookup, so
    // the thrown message names the first child that came back null.
    missingId: {
      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // The root also serves as this field. The cast comes after the compose view lookup, so a
      // missing compose_view is reported first.
      ConstraintLayout constraintlayoutMyproductsSearch = (ConstraintLayout) rootView;

      id = R.id.edittext_myproducts_search;
      TextInputEditText edittextMyproductsSearch = ViewBindings.findChildViewById(rootView, id);
      if (edittextMyproductsSearch == null) {
        break missingId;
      }

      id = R.id.textinputlayout_myproducts_search;
      DLSSearchBar textinputlayoutMyproductsSearch = ViewBindings.findChildViewById(rootView, id);
      if (textinputlayoutMyproductsSearch == null) {
        break missingId;
      }

      id = R.id.textview_myproducts_recent_label;
      TextView textviewMyproductsRecentLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewMyproductsRecentLabel == null) {
        break missingId;
      }

      return new FragmentMyProductsSearchBinding((ConstraintLayout) rootView, composeView,
          constraintlayoutMyproductsSearch, edittextMyproductsSearch, textinputlayoutMyproductsSearch,
          textviewMyproductsRecentLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
