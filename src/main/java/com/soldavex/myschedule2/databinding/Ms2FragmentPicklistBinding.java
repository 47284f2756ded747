/*
 * Binds the picklist layout's seven required children to final fields: a barrier, a submit text
 * view, three recycler views, and a search field with its text input layout. inflate builds the
 * view tree and passes the root to bind. bind looks up each child in field order and throws on the
 * first one missing, naming that ID. Otherwise it wraps the root ConstraintLayout and the found
 * children in a new instance that getRoot hands back.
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

public final class Ms2FragmentPicklistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper that only positions other views and draws nothing, yet
   * bind still requires it to be present by ID.
   */
  @NonNull
  public final Barrier barrierSubmitButton;

  @NonNull
  public final TextView buttonPicklistSubmit;

  @NonNull
  public final RecyclerView departmentRecyclerView;

  /**
   * The text field and its surrounding TextInputLayout are looked up separately, so the layout
   * must give each of them its own ID.
   */
  @NonNull
  public final TextInputEditText edittextPicklistSearch;

  @NonNull
  public final RecyclerView entitlementsRecyclerView;

  @NonNull
  public final RecyclerView locationRecyclerView;

  @NonNull
  public final TextInputLayout textinputlayoutPicklistSearch;

  private Ms2FragmentPicklistBinding(@NonNull ConstraintLayout rootView,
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
  public static Ms2FragmentPicklistBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and attaches manually, so bind always receives the layout's own root. An
   * attaching inflate would return parent instead. parent must be non-null whenever attachToParent
   * is true.
   */
  @NonNull
  public static Ms2FragmentPicklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ms2_fragment_picklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The ID is stored in id before each lookup, so a break leaves it naming the first view that was
   * not found. Example: if location_recycler_view is missing, the first five lookups pass, id
   * holds R.id.location_recycler_view, and the exception names that resource.
   */
  @NonNull
  public static Ms2FragmentPicklistBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.barrier_submit_button;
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

      // Reached only when all seven lookups succeed; the cast requires the layout root to be a
      // ConstraintLayout.
      return new Ms2FragmentPicklistBinding((ConstraintLayout) rootView, barrierSubmitButton,
          buttonPicklistSubmit, departmentRecyclerView, edittextPicklistSearch,
          entitlementsRecyclerView, locationRecyclerView, textinputlayoutPicklistSearch);
    }
    // Runs only after a break; getResourceName converts the numeric ID into a readable
    // package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
