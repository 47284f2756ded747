/*
 * Gives typed access to the views of the fragment_my_products_map layout. Both inflate overloads
 * build the view tree and pass it to bind, which looks up each required child by id and constructs
 * the instance; bind also works on a tree that was inflated elsewhere. The root must be a
 * ConstraintLayout, and a missing child stops construction with a NullPointerException naming its
 * resource.
 */
package com.soldavex.myproducts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldavex.myproducts.R;

public final class FragmentMyProductsMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintlayoutMyproductsMaps;

  @NonNull
  public final FragmentContainerView fragmentMap;

  @NonNull
  public final RecyclerView recyclerviewUohInformation;

  private FragmentMyProductsMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintlayoutMyproductsMaps,
      @NonNull FragmentContainerView fragmentMap,
      @NonNull RecyclerView recyclerviewUohInformation) {
    this.rootView = rootView;
    this.constraintlayoutMyproductsMaps = constraintlayoutMyproductsMaps;
    this.fragmentMap = fragmentMap;
    this.recyclerviewUohInformation = recyclerviewUohInformation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyProductsMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyProductsMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater derive layout params from it.
    // The add, when requested, happens next, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_my_products_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyProductsMapBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the id that failed, so a tree
    // lacking only recyclerview_uoh_information reports that id, not fragment_map.
    missingId: {
      // This field is the root itself, the same object getRoot returns; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout constraintlayoutMyproductsMaps = (ConstraintLayout) rootView;

      id = R.id.fragment_map;
      FragmentContainerView fragmentMap = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMap == null) {
        break missingId;
      }

      id = R.id.recyclerview_uoh_information;
      RecyclerView recyclerviewUohInformation = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewUohInformation == null) {
        break missingId;
      }

      return new FragmentMyProductsMapBinding((ConstraintLayout) rootView, constraintlayoutMyproductsMaps,
          fragmentMap, recyclerviewUohInformation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
