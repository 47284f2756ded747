/*
 * Wraps the inflated alternate-location layout so callers reach its root ConstraintLayout, the
 * number edit text, its TextInputLayout and the description TextView through typed fields instead
 * of repeated lookups. Both inflate overloads lead into bind, which finds each required view by ID
 * once and hands them to the private constructor. getRoot returns the root, which is the same
 * object as constraintlayoutAlternateLocation. A missing view makes bind throw rather than return
 * a partly filled binding.
 */
package com.soldavex.alternatelocation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.soldavex.alternatelocation.R;

public final class FragmentAlternateLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintlayoutAlternateLocation;

  @NonNull
  public final TextInputEditText edittextAlternateLocationNumber;

  @NonNull
  public final TextInputLayout textinputlayoutAlternateLocationNumber;

  @NonNull
  public final TextView textviewAlternateLocationDescription;

  /**
   * Private, so every instance comes through bind and holds only non-null views that were all
   * found under one root.
   */
  private FragmentAlternateLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintlayoutAlternateLocation,
      @NonNull TextInputEditText edittextAlternateLocationNumber,
      @NonNull TextInputLayout textinputlayoutAlternateLocationNumber,
      @NonNull TextView textviewAlternateLocationDescription) {
    this.rootView = rootView;
    this.constraintlayoutAlternateLocation = constraintlayoutAlternateLocation;
    this.edittextAlternateLocationNumber = edittextAlternateLocationNumber;
    this.textinputlayoutAlternateLocationNumber = textinputlayoutAlternateLocationNumber;
    this.textviewAlternateLocationDescription = textviewAlternateLocationDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlternateLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached; the
    // caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlternateLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it; attaching is done
    // separately below, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_alternate_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlternateLocationBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still
    // holding the ID that was not found.
    missingId: {
      // This view is the root itself, so it needs no lookup or null check; a root that is not a
      // ConstraintLayout fails here with a ClassCastException.
      ConstraintLayout constraintlayoutAlternateLocation = (ConstraintLayout) rootView;

      id = R.id.edittext_alternate_location_number;
      TextInputEditText edittextAlternateLocationNumber = ViewBindings.findChildViewById(rootView, id);
      if (edittextAlternateLocationNumber == null) {
        break missingId;
      }

      id = R.id.textinputlayout_alternate_location_number;
      TextInputLayout textinputlayoutAlternateLocationNumber = ViewBindings.findChildViewById(rootView, id);
      if (textinputlayoutAlternateLocationNumber == null) {
        break missingId;
      }

      id = R.id.textview_alternate_location_description;
      TextView textviewAlternateLocationDescription = ViewBindings.findChildViewById(rootView, id);
      if (textviewAlternateLocationDescription == null) {
        break missingId;
      }

      return new FragmentAlternateLocationBinding((ConstraintLayout) rootView,
          constraintlayoutAlternateLocation, edittextAlternateLocationNumber,
          textinputlayoutAlternateLocationNumber, textviewAlternateLocationDescription);
    }
    // Lookups run in a fixed order and stop at the first miss, so if both the edit text and its
    // layout are absent the message names only edittext_alternate_location_number, turned from its
    // int ID into a full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
