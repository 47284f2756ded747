/*
 * Binds the options-picker fragment layout, exposing its search edit text, its text input layout
 * and its recycler view as typed fields. inflate never attaches during inflation; it adds the root
 * to the parent afterwards when asked, then calls bind. bind looks the three views up in a fixed
 * order and throws a NullPointerException naming the first ID it cannot find, so one failure
 * reports only one missing view, even if several are absent.
 */
package com.soldavex.servicenow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.soldavex.servicenow.R;

public final class ServicenowFragmentOptionsPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText edittextHelpDeskSearch;

  @NonNull
  public final RecyclerView pickerRecyclerView;

  @NonNull
  public final TextInputLayout textinputlayoutHelpDesk;

  private ServicenowFragmentOptionsPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText edittextHelpDeskSearch,
      @NonNull RecyclerView pickerRecyclerView,
      @NonNull TextInputLayout textinputlayoutHelpDesk) {
    this.rootView = rootView;
    this.edittextHelpDeskSearch = edittextHelpDeskSearch;
    this.pickerRecyclerView = pickerRecyclerView;
    this.textinputlayoutHelpDesk = textinputlayoutHelpDesk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServicenowFragmentOptionsPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are generated for the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServicenowFragmentOptionsPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the parent still supplies layout params for
    // the root.
    View root = inflater.inflate(R.layout.servicenow_fragment_options_picker, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServicenowFragmentOptionsPickerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before it searches, so on a break id holds the view that was not
    // found. For example, if the edit text is found but the recycler view is not, id is
    // R.id.picker_recycler_view when the block exits.
    missingId: {
      id = R.id.edittext_help_desk_search;
      TextInputEditText edittextHelpDeskSearch = ViewBindings.findChildViewById(rootView, id);
      if (edittextHelpDeskSearch == null) {
        break missingId;
      }

      id = R.id.picker_recycler_view;
      RecyclerView pickerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pickerRecyclerView == null) {
        break missingId;
      }

      id = R.id.textinputlayout_help_desk;
      TextInputLayout textinputlayoutHelpDesk = ViewBindings.findChildViewById(rootView, id);
      if (textinputlayoutHelpDesk == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root is cast directly, so a root that is
      // not a ConstraintLayout throws ClassCastException here.
      return new ServicenowFragmentOptionsPickerBinding((ConstraintLayout) rootView,
          edittextHelpDeskSearch, pickerRecyclerView, textinputlayoutHelpDesk);
    }
    // Converts the failing ID to its resource name so the exception identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
