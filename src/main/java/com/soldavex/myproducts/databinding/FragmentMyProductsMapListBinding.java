/*
 * Gives typed access to the views of the fragment_my_products_map_list layout: a constraint
 * Barrier, an icon, a name label and a RecyclerView. Inflating routes through bind, which checks
 * four children in a fixed order and builds the instance only once all are found. The root must be
 * a ConstraintLayout and also serves as the constraintlayoutMyProductsMapList field.
 */
package com.soldavex.myproducts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldavex.myproducts.R;

public final class FragmentMyProductsMapListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierProductInfo;

  @NonNull
  public final ConstraintLayout constraintlayoutMyProductsMapList;

  @NonNull
  public final ImageView imageviewProductIcon;

  @NonNull
  public final RecyclerView recyclerviewUohInformationVertical;

  @NonNull
  public final TextView textviewProductName;

  /**
   * Private, so bind is the only way in, and every reference passed here has already passed its
   * null check.
   */
  private FragmentMyProductsMapListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierProductInfo,
      @NonNull ConstraintLayout constraintlayoutMyProductsMapList,
      @NonNull ImageView imageviewProductIcon,
      @NonNull RecyclerView recyclerviewUohInformationVertical,
      @NonNull TextView textviewProductName) {
    this.rootView = rootView;
    this.barrierProductInfo = barrierProductInfo;
    this.constraintlayoutMyProductsMapList = constraintlayoutMyProductsMapList;
    this.imageviewProductIcon = imageviewProductIcon;
    this.recyclerviewUohInformationVertical = recyclerviewUohInformationVertical;
    this.textviewProductName = textviewProductName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyProductsMapListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyProductsMapListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching. A true attachToParent then adds the
    // view and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_products_map_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyProductsMapListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run barrier, icon, RecyclerView, name. The first that returns null breaks to the
    // throw with id naming it, so with both icon and name absent the message cites
    // imageview_product_icon.
    missingId: {
      id = R.id.barrier_product_info;
      Barrier barrierProductInfo = ViewBindings.findChildViewById(rootView, id);
      if (barrierProductInfo == null) {
        break missingId;
      }

      // The cast comes after the barrier lookup, so a tree missing the barrier reports that id
      // before a non-ConstraintLayout root can throw ClassCastException.
      ConstraintLayout constraintlayoutMyProductsMapList = (ConstraintLayout) rootView;

      id = R.id.imageview_product_icon;
      ImageView imageviewProductIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageviewProductIcon == null) {
        break missingId;
      }

      id = R.id.recyclerview_uoh_information_vertical;
      RecyclerView recyclerviewUohInformationVertical = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewUohInformationVertical == null) {
        break missingId;
      }

      id = R.id.textview_product_name;
      TextView textviewProductName = ViewBindings.findChildViewById(rootView, id);
      if (textviewProductName == null) {
        break missingId;
      }

      // The root is cast again here, so this argument and the layout field point to the same view.
      return new FragmentMyProductsMapListBinding((ConstraintLayout) rootView, barrierProductInfo,
          constraintlayoutMyProductsMapList, imageviewProductIcon, recyclerviewUohInformationVertical,
          textviewProductName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
