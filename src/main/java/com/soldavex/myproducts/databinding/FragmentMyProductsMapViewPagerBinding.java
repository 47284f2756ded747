/*
 * Gives typed access to the views of the fragment_my_products_map_view_pager layout: a
 * ComposeView, a ViewPager2 and the root ConstraintLayout. Inflation feeds the new tree to bind,
 * which resolves the two children by id and fails with a NullPointerException naming the first one
 * missing.
 */
package com.soldavex.myproducts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.soldavex.myproducts.R;

public final class FragmentMyProductsMapViewPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView composeViewTabRow;

  @NonNull
  public final ViewPager2 mapsViewPager;

  @NonNull
  public final ConstraintLayout myProductsViewItemsConstraintLayout;

  private FragmentMyProductsMapViewPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeViewTabRow, @NonNull ViewPager2 mapsViewPager,
      @NonNull ConstraintLayout myProductsViewItemsConstraintLayout) {
    this.rootView = rootView;
    this.composeViewTabRow = composeViewTabRow;
    this.mapsViewPager = mapsViewPager;
    this.myProductsViewItemsConstraintLayout = myProductsViewItemsConstraintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyProductsMapViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyProductsMapViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching so its layout params fit that parent. A true
    // attachToParent adds it next and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_products_map_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyProductsMapViewPagerBinding bind(@NonNull View rootView) {
    int id;
    // On a null lookup, control leaves this block with id still holding that lookup's id, for
    // example maps_view_pager when only the pager is absent.
    missingId: {
      id = R.id.compose_view_tab_row;
      ComposeView composeViewTabRow = ViewBindings.findChildViewById(rootView, id);
      if (composeViewTabRow == null) {
        break missingId;
      }

      id = R.id.maps_view_pager;
      ViewPager2 mapsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mapsViewPager == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, and this field is the same object as
      // rootView and the result of getRoot.
      ConstraintLayout myProductsViewItemsConstraintLayout = (ConstraintLayout) rootView;

      return new FragmentMyProductsMapViewPagerBinding((ConstraintLayout) rootView, composeViewTabRow,
          mapsViewPager, myProductsViewItemsConstraintLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
