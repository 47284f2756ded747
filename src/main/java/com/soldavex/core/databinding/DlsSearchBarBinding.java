/*
 * Binds the search bar layout: a ConstraintLayout root, a TextInputEditText and a DLSSearchBar.
 * inflate builds the view tree and delegates to bind. bind finds the two children by ID, the edit
 * text first, and throws a NullPointerException naming the first one that is missing.
 */
package com.soldavex.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.soldavex.core.R;
import com.soldavex.core.ui.DLSSearchBar;

/**
 * View binding for layout/dls_search_bar.xml
 */
public final class DlsSearchBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText edittextSearch;

  /**
   * Typed as the project's own DLSSearchBar, so the layout's view with this ID must be that class
   * or a subclass for the assignment of the lookup result to succeed.
   */
  @NonNull
  public final DLSSearchBar textinputlayoutSearchBar;

  private DlsSearchBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText edittextSearch,
      @NonNull DLSSearchBar textinputlayoutSearchBar) {
    this.rootView = rootView;
    this.edittextSearch = edittextSearch;
    this.textinputlayoutSearchBar = textinputlayoutSearchBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlsSearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlsSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when a parent is supplied, so that parent only informs the
    // layout parameters. addView then attaches on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.dls_search_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlsSearchBarBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.edittext_search;
      TextInputEditText edittextSearch = ViewBindings.findChildViewById(rootView, id);
      if (edittextSearch == null) {
        break missingId;
      }

      id = R.id.textinputlayout_search_bar;
      DLSSearchBar textinputlayoutSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (textinputlayoutSearchBar == null) {
        break missingId;
      }

      // The root cast comes after both lookups, so a missing child is reported before a root that
      // is not a ConstraintLayout.
      return new DlsSearchBarBinding((ConstraintLayout) rootView, edittextSearch,
          textinputlayoutSearchBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
