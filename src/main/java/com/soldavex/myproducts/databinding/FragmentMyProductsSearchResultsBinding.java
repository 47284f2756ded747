/*
 * Gives typed access to the views of the fragment_my_products_search_results layout: a search
 * field inside a DLSSearchBar, a results RecyclerView, an empty-state image, text and Guideline, a
 * constraint Group, a warning TextView and a FrameLayout. Inflation hands the tree to bind, which
 * first casts the root to ConstraintLayout and then resolves eight children in a fixed order.
 * Construction happens only when every child is found; otherwise a NullPointerException names the
 * first absent id.
 */
package com.soldavex.myproducts.databinding;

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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.soldavex.core.ui.DLSSearchBar;
import com.soldavex.myproducts.R;

public final class FragmentMyProductsSearchResultsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintlayoutMyproductsSearchResults;

  @NonNull
  public final TextInputEditText edittextMyproductsSearchResults;

  /**
   * Group and Guideline are looked up like ordinary views, so the layout must declare them with
   * these ids or bind fails.
   */
  @NonNull
  public final Group groupMyproductsSearchResults;

  @NonNull
  public final Guideline guidelineMyproductsSearchResultsEmpty;

  @NonNull
  public final ImageView imageviewMyproductsSearchResultsEmpty;

  @NonNull
  public final TextView overlappingDatesWarning;

  @NonNull
  public final RecyclerView recyclerviewMyproductsSearchResults;

  /**
   * Declared as DLSSearchBar, so a view of another class under that id fails with
   * ClassCastException in bind.
   */
  @NonNull
  public final DLSSearchBar textinputlayoutMyproductsSearchResults;

  @NonNull
  public final TextView textviewMyproductsSearchResultsEmpty;

  @NonNull
  public final FrameLayout wicAndSnapInformationBox;

  /**
   * Private, so instances come only from bind, after each looked-up view has been checked for
   * null.
   */
  private FragmentMyProductsSearchResultsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintlayoutMyproductsSearchResults,
      @NonNull TextInputEditText edittextMyproductsSearchResults,
      @NonNull Group groupMyproductsSearchResults,
      @NonNull Guideline guidelineMyproductsSearchResultsEmpty,
      @NonNull ImageView imageviewMyproductsSearchResultsEmpty,
      @NonNull TextView overlappingDatesWarning,
      @NonNull RecyclerView recyclerviewMyproductsSearchResults,
      @NonNull DLSSearchBar textinputlayoutMyproductsSearchResults,
      @NonNull TextView textviewMyproductsSearchResultsEmpty,
      @NonNull FrameLayout wicAndSnapInformationBox) {
    this.rootView = rootView;
    this.constraintlayoutMyproductsSearchResults = constraintlayoutMyproductsSearchResults;
    this.edittextMyproductsSearchResults = edittextMyproductsSearchResults;
    this.groupMyproductsSearchResults = groupMyproductsSearchResults;
    this.guidelineMyproductsSearchResultsEmpty = guidelineMyproductsSearchResultsEmpty;
    this.imageviewMyproductsSearchResultsEmpty = imageviewMyproductsSearchResultsEmpty;
    this.overlappingDatesWarning = overlappingDatesWarning;
    this.recyclerviewMyproductsSearchResults = recyclerviewMyproductsSearchResults;
    this.textinputlayoutMyproductsSearchResults = textinputlayoutMyproductsSearchResults;
    this.textviewMyproductsSearchResultsEmpty = textviewMyproductsSearchResultsEmpty;
    this.wicAndSnapInformationBox = wicAndSnapInformationBox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyProductsSearchResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyProductsSearchResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. A true attachToParent adds the view afterwards
    // and then requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_my_products_search_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyProductsSearchResultsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id before searching, so a break leaves id naming the failure. With
    // both group_myproducts_search_results and wicAndSnapInformationBox absent, the message cites
    // the group because it is searched earlier.
    missingId: {
      // Here the root cast happens first, so a non-ConstraintLayout root throws ClassCastException
      // before any child is searched, even when children are missing.
      ConstraintLayout constraintlayoutMyproductsSearchResults = (ConstraintLayout) rootView;

      id = R.id.edittext_myproducts_search_results;
      // findChildViewById searches only below the root, so the root's own id never satisfies any
      // of these lookups.
      TextInputEditText edittextMyproductsSearchResults = ViewBindings.findChildViewById(rootView, id);
      if (edittextMyproductsSearchResults == null) {
        break missingId;
      }

      id = R.id.group_myproducts_search_results;
      Group groupMyproductsSearchResults = ViewBindings.findChildViewById(rootView, id);
      if (groupMyproductsSearchResults == null) {
        break missingId;
      }

      id = R.id.guideline_myproducts_search_results_empty;
      Guideline guidelineMyproductsSearchResultsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMyproductsSearchResultsEmpty == null) {
        break missingId;
      }

      id = R.id.imageview_myproducts_search_results_empty;
      ImageView imageviewMyproductsSearchResultsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imageviewMyproductsSearchResultsEmpty == null) {
        break missingId;
      }

      id = R.id.overlappingDatesWarning;
      TextView overlappingDatesWarning = ViewBindings.findChildViewById(rootView, id);
      if (overlappingDatesWarning == null) {
        break missingId;
      }

      id = R.id.recyclerview_myproducts_search_results;
      RecyclerView recyclerviewMyproductsSearchResults = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewMyproductsSearchResults == null) {
        break missingId;
      }

      id = R.id.textinputlayout_myproducts_search_results;
      DLSSearchBar textinputlayoutMyproductsSearchResults = ViewBindings.findChildViewById(rootView, id);
      if (textinputlayoutMyproductsSearchResults == null) {
        break missingId;
      }

      id = R.id.textview_myproducts_search_results_empty;
      TextView textviewMyproductsSearchResultsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textviewMyproductsSearchResultsEmpty == null) {
        break missingId;
      }

      id = R.id.wicAndSnapInformationBox;
      FrameLayout wicAndSnapInformationBox = ViewBindings.findChildViewById(rootView, id);
      if (wicAndSnapInformationBox == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as the layout field, so both refer to
      // the same view.
      return new FragmentMyProductsSearchResultsBinding((ConstraintLayout) rootView,
          constraintlayoutMyproductsSearchResults, edittextMyproductsSearchResults,
          groupMyproductsSearchResults, guidelineMyproductsSearchResultsEmpty,
          imageviewMyproductsSearchResultsEmpty, overlappingDatesWarning,
          recyclerviewMyproductsSearchResults, textinputlayoutMyproductsSearchResults,
          textviewMyproductsSearchResultsEmpty, wicAndSnapInformationBox);
    }
    // getResourceName turns the numeric id into its full resource name for the message, for
    // example a name ending in id/overlappingDatesWarning.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
