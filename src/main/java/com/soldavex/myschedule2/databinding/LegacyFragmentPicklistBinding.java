/*
 * Holds direct references to the views of the legacy_fragment_picklist layout: a ConstraintLayout
 * root with a search field and its input layout, a submit control, three RecyclerViews and a
 * barrier. Callers either inflate the layout through one of the two inflate methods or pass an
 * existing view to bind, and both paths end in bind. bind looks up each required child by id and
 * only then builds the holder through the private constructor. A lookup that returns null stops
 * the scan and raises a NullPointerException naming that id, so a holder is never created with a
 * null field.
 */
package com.soldavex.myschedule2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.soldavex.myschedule2.R;

public final class LegacyFragmentPicklistBinding implements ViewBinding {
  /**
   * The root is kept private and reached only through getRoot. Every other view is a public final
   * field set once by the constructor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierSubmitButton;

  @NonNull
  public final TextView buttonPicklistSubmit;

  @NonNull
  public final RecyclerView departmentRecyclerView;

  @NonNull
  public final TextInputEditText edittextPicklistSearch;

  @NonNull
  public final RecyclerView entitlementsRecyclerView;

  @NonNull
  public final RecyclerView locationRecyclerView;

  @NonNull
  public final TextInputLayout textinputlayoutPicklistSearch;

  /**
   * Private, so bind is the only way to get an instance, and every argument has passed a null
   * check before it arrives here.
   */
  private LegacyFragmentPicklistBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierSubmitButton, @NonNull TextView buttonPicklistSubmit,
      @NonNull RecyclerView departmentRecyclerView,
      @NonNull TextInputEditText edittextPicklistSearch,
      @NonNull RecyclerView entitlementsRecyclerView, @NonNull RecyclerView locationRecyclerView,
      @NonNull TextInputLayout textinputlayoutPicklistSearch) {
    this.rootView = rootView;
    this.barrierSubmitButton = barrierSubmitButton;
    this.buttonPicklistSubmit = buttonPicklistSubmit;
    this.departmentRecyclerView = departmentRecyclerView;
    this.edittextPicklistSearch = edittextPicklistSearch;
    this.entitlementsRecyclerView = entitlementsRecyclerView;
    this.locationRecyclerView = locationRecyclerView;
    this.textinputlayoutPicklistSearch = textinputlayoutPicklistSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LegacyFragmentPicklistBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root layout_ attributes are not turned into LayoutParams, and
    // the returned view stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LegacyFragmentPicklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutParams of the right type can be built for the root.
    // Attaching is always done separately below, so both cases go through the same bind call on an
    // unattached view.
    View root = inflater.inflate(R.layout.legacy_fragment_picklist, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LegacyFragmentPicklistBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup writes its id into id before searching, so after a break that variable names the
    // view that was not found. Lookups run in field order, and only the first absent view is
    // reported even if later ones are also absent.
    missingId: {
      id = R.id.barrier_submit_button;
      // findChildViewById returns null rather than throwing when no descendant has the id, which
      // is what lets each step branch out of the block.
      Barrier barrierSubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (barrierSubmitButton == null) {
        break missingId;
      }

      id = R.id.button_picklist_submit;
      TextView buttonPicklistSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonPicklistSubmit == null) {
        break missingId;
      }

      id = R.id.department_recycler_view;
      RecyclerView departmentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (departmentRecyclerView == null) {
        break missingId;
      }

      id = R.id.edittext_picklist_search;
      TextInputEditText edittextPicklistSearch = ViewBindings.findChildViewById(rootView, id);
      if (edittextPicklistSearch == null) {
        break missingId;
      }

      id = R.id.entitlements_recycler_view;
      RecyclerView entitlementsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (entitlementsRecyclerView == null) {
        break missingId;
      }

      id = R.id.location_recycler_view;
      RecyclerView locationRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (locationRecyclerView == null) {
        break missingId;
      }

      id = R.id.textinputlayout_picklist_search;
      TextInputLayout textinputlayoutPicklistSearch = ViewBindings.findChildViewById(rootView, id);
      if (textinputlayoutPicklistSearch == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The cast assumes the layout root is a
      // ConstraintLayout and fails with ClassCastException otherwise.
      return new LegacyFragmentPicklistBinding((ConstraintLayout) rootView, barrierSubmitButton,
          buttonPicklistSubmit, departmentRecyclerView, edittextPicklistSearch,
          entitlementsRecyclerView, locationRecyclerView, textinputlayoutPicklistSearch);
    }
    // For example, if the barrier is found but the submit button is absent, id still holds
    // R.id.button_picklist_submit, and getResourceName yields a name of the form
    // package:id/button_picklist_submit for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the @NonNull promise of bind: it either returns a fully filled holder or
    // does not return at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
