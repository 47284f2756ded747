/*
 * Inflates the my-facility layout and keeps typed references to its four buttons, divider, text
 * field and input layout, so callers reach those views without repeated lookups. Both inflate
 * overloads end in bind, which looks up each required child by resource id and builds the binding
 * only when every lookup succeeds. The layout's root must itself be a ConstraintLayout, and it
 * serves both as the binding's root and as constraintlayoutAssetlookup. A child that cannot be
 * found ends binding with a NullPointerException naming its resource.
 */
package com.soldavex.myfacility.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.soldavex.myfacility.R;

public final class FragmentMyFacilityBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final MaterialButton buttonAssetlookupDashboard;

  public final MaterialButton buttonAssetlookupInvoices;

  public final MaterialButton buttonAssetlookupWorkorders;

  public final MaterialButton buttonAssets;

  /**
   * Holds the same object as rootView, since bind casts the root for this field rather than
   * looking up a child.
   */
  public final ConstraintLayout constraintlayoutAssetlookup;

  public final View dividerAssetlookup;

  public final TextInputEditText edittextAssetlookup;

  public final TextInputLayout textinputlayoutAssetlookup;

  private FragmentMyFacilityBinding(ConstraintLayout rootView, MaterialButton buttonAssetlookupDashboard,
      MaterialButton buttonAssetlookupInvoices, MaterialButton buttonAssetlookupWorkorders,
      MaterialButton buttonAssets, ConstraintLayout constraintlayoutAssetlookup,
      View dividerAssetlookup, TextInputEditText edittextAssetlookup,
      TextInputLayout textinputlayoutAssetlookup) {
    this.rootView = rootView;
    this.buttonAssetlookupDashboard = buttonAssetlookupDashboard;
    this.buttonAssetlookupInvoices = buttonAssetlookupInvoices;
    this.buttonAssetlookupWorkorders = buttonAssetlookupWorkorders;
    this.buttonAssets = buttonAssets;
    this.constraintlayoutAssetlookup = constraintlayoutAssetlookup;
    this.dividerAssetlookup = dividerAssetlookup;
    this.edittextAssetlookup = edittextAssetlookup;
    this.textinputlayoutAssetlookup = textinputlayoutAssetlookup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyFacilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyFacilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which is the view bind needs; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.fragment_my_facility, parent, false);
    // A caller passing true must also pass a non-null parent, because it is used directly here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyFacilityBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed, which the error message then names.
    int id;
    // Each failed lookup breaks out of this block, so the constructor call at its end runs only
    // when all six child lookups have returned a view.
    missingId: {
      id = R.id.button_assetlookup_dashboard;
      MaterialButton buttonAssetlookupDashboard = ViewBindings.findChildViewById(rootView, id);
      if (buttonAssetlookupDashboard == null) {
        break missingId;
      }

      id = R.id.button_assetlookup_invoices;
      MaterialButton buttonAssetlookupInvoices = ViewBindings.findChildViewById(rootView, id);
      if (buttonAssetlookupInvoices == null) {
        break missingId;
      }

      id = R.id.button_assetlookup_workorders;
      MaterialButton buttonAssetlookupWorkorders = ViewBindings.findChildViewById(rootView, id);
      if (buttonAssetlookupWorkorders == null) {
        break missingId;
      }

      id = R.id.button_assets;
      MaterialButton buttonAssets = ViewBindings.findChildViewById(rootView, id);
      if (buttonAssets == null) {
        break missingId;
      }

      // No lookup here; the root is cast directly, so a root of another view type fails with
      // ClassCastException instead of the missing-view error.
      ConstraintLayout constraintlayoutAssetlookup = (ConstraintLayout) rootView;

      id = R.id.divider_assetlookup;
      View dividerAssetlookup = ViewBindings.findChildViewById(rootView, id);
      if (dividerAssetlookup == null) {
        break missingId;
      }

      id = R.id.edittext_assetlookup;
      TextInputEditText edittextAssetlookup = ViewBindings.findChildViewById(rootView, id);
      if (edittextAssetlookup == null) {
        break missingId;
      }

      id = R.id.textinputlayout_assetlookup;
      TextInputLayout textinputlayoutAssetlookup = ViewBindings.findChildViewById(rootView, id);
      if (textinputlayoutAssetlookup == null) {
        break missingId;
      }

      return new FragmentMyFacilityBinding((ConstraintLayout) rootView, buttonAssetlookupDashboard,
          buttonAssetlookupInvoices, buttonAssetlookupWorkorders, buttonAssets,
          constraintlayoutAssetlookup, dividerAssetlookup, edittextAssetlookup,
          textinputlayoutAssetlookup);
    }
    // getResourceName turns the failing id back into its package:type/entry name so the message
    // shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
