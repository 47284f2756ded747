/*
 * Binds the availability week picker layout, a ConstraintLayout root holding a RecyclerView and a
 * label TextView, to typed fields. The inflate overloads inflate the layout and defer to bind.
 * bind resolves both children and builds the binding, or throws naming the first child it cannot
 * find. The root also serves as contraintlayoutAvailabilityWeekPicker.
 */
package com.soldavex.myschedule2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldavex.myschedule2.R;

public final class Ms2FragmentAvailabilityWeekPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same instance as rootView; bind takes it from the cast root rather than by ID lookup.
   */
  @NonNull
  public final ConstraintLayout contraintlayoutAvailabilityWeekPicker;

  @NonNull
  public final RecyclerView recyclerviewAvailabilityWeekPicker;

  @NonNull
  public final TextView textviewAvailabilityWeekPickerLabel;

  private Ms2FragmentAvailabilityWeekPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contraintlayoutAvailabilityWeekPicker,
      @NonNull RecyclerView recyclerviewAvailabilityWeekPicker,
      @NonNull TextView textviewAvailabilityWeekPickerLabel) {
    this.rootView = rootView;
    this.contraintlayoutAvailabilityWeekPicker = contraintlayoutAvailabilityWeekPicker;
    this.recyclerviewAvailabilityWeekPicker = recyclerviewAvailabilityWeekPicker;
    this.textviewAvailabilityWeekPickerLabel = textviewAvailabilityWeekPickerLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Ms2FragmentAvailabilityWeekPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Ms2FragmentAvailabilityWeekPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that a given parent only provides layout params. A true
    // attachToParent with a null parent fails in addView.
    View root = inflater.inflate(R.layout.ms2_fragment_availability_week_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Ms2FragmentAvailabilityWeekPickerBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a wrong root type throws ClassCastException ahead of
    // the missing-view check.
    ConstraintLayout contraintlayoutAvailabilityWeekPicker = (ConstraintLayout) rootView;

    int id;
    // Each null result breaks out with id still set to the failed lookup. The recycler view is
    // checked before the label, so it is the one reported when both are missing.
    missingId: {
      id = R.id.recyclerview_availability_week_picker;
      RecyclerView recyclerviewAvailabilityWeekPicker = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewAvailabilityWeekPicker == null) {
        break missingId;
      }

      id = R.id.textview_availability_week_picker_label;
      TextView textviewAvailabilityWeekPickerLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewAvailabilityWeekPickerLabel == null) {
        break missingId;
      }

      return new Ms2FragmentAvailabilityWeekPickerBinding((ConstraintLayout) rootView,
          contraintlayoutAvailabilityWeekPicker, recyclerviewAvailabilityWeekPicker,
          textviewAvailabilityWeekPickerLabel);
    }
    // Resolves the numeric ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
