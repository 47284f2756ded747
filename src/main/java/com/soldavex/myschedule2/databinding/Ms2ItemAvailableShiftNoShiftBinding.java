/*
 * Binds the no-shift available-shift row: its guideline, date, day and name texts and divider
 * become final fields, and the root doubles as the item ConstraintLayout. inflate creates the tree
 * from the no-shift layout and always ends in bind. bind looks each child up by id in declaration
 * order and either builds the instance or throws, naming the first id it could not find. Because
 * the constructor is private, every instance a caller holds has passed all five lookups.
 */
package com.soldavex.myschedule2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldavex.myschedule2.R;

public final class Ms2ItemAvailableShiftNoShiftBinding implements ViewBinding {
  /**
   * This is also the value of constraintlayoutAvailableshiftNoshiftItem, since both come from the
   * one root passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintlayoutAvailableshiftNoshiftItem;

  @NonNull
  public final Guideline guidelineAvailableshiftNoshiftDate;

  @NonNull
  public final TextView textviewAvailableshiftNoshiftDate;

  @NonNull
  public final TextView textviewAvailableshiftNoshiftDay;

  @NonNull
  public final TextView textviewAvailableshiftNoshiftName;

  @NonNull
  public final View viewAvailableshiftNoshiftDivider;

  private Ms2ItemAvailableShiftNoShiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintlayoutAvailableshiftNoshiftItem,
      @NonNull Guideline guidelineAvailableshiftNoshiftDate,
      @NonNull TextView textviewAvailableshiftNoshiftDate,
      @NonNull TextView textviewAvailableshiftNoshiftDay,
      @NonNull TextView textviewAvailableshiftNoshiftName,
      @NonNull View viewAvailableshiftNoshiftDivider) {
    this.rootView = rootView;
    this.constraintlayoutAvailableshiftNoshiftItem = constraintlayoutAvailableshiftNoshiftItem;
    this.guidelineAvailableshiftNoshiftDate = guidelineAvailableshiftNoshiftDate;
    this.textviewAvailableshiftNoshiftDate = textviewAvailableshiftNoshiftDate;
    this.textviewAvailableshiftNoshiftDay = textviewAvailableshiftNoshiftDay;
    this.textviewAvailableshiftNoshiftName = textviewAvailableshiftNoshiftName;
    this.viewAvailableshiftNoshiftDivider = viewAvailableshiftNoshiftDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Ms2ItemAvailableShiftNoShiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching, so the returned root is detached and
    // has no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Ms2ItemAvailableShiftNoShiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and attaching happens below by addView, so the binding
    // wraps the row itself, not parent.
    View root = inflater.inflate(R.layout.ms2_item_available_shift_no_shift, parent, false);
    if (attachToParent) {
      // Dereferences parent, so attachToParent true with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Ms2ItemAvailableShiftNoShiftBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Cast instead of a lookup because findChildViewById only searches the root's descendants,
      // and a root that is not a ConstraintLayout fails here with ClassCastException before any id
      // is checked.
      ConstraintLayout constraintlayoutAvailableshiftNoshiftItem = (ConstraintLayout) rootView;

      id = R.id.guideline_availableshift_noshift_date;
      Guideline guidelineAvailableshiftNoshiftDate = ViewBindings.findChildViewById(rootView, id);
      // A null means no descendant carries this id, and the remaining four lookups are then
      // skipped, so a later absent view goes unreported until this one exists.
      if (guidelineAvailableshiftNoshiftDate == null) {
        break missingId;
      }

      id = R.id.textview_availableshift_noshift_date;
      TextView textviewAvailableshiftNoshiftDate = ViewBindings.findChildViewById(rootView, id);
      if (textviewAvailableshiftNoshiftDate == null) {
        break missingId;
      }

      id = R.id.textview_availableshift_noshift_day;
      TextView textviewAvailableshiftNoshiftDay = ViewBindings.findChildViewById(rootView, id);
      if (textviewAvailableshiftNoshiftDay == null) {
        break missingId;
      }

      id = R.id.textview_availableshift_noshift_name;
      TextView textviewAvailableshiftNoshiftName = ViewBindings.findChildViewById(rootView, id);
      if (textviewAvailableshiftNoshiftName == null) {
        break missingId;
      }

      id = R.id.view_availableshift_noshift_divider;
      View viewAvailableshiftNoshiftDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewAvailableshiftNoshiftDivider == null) {
        break missingId;
      }

      return new Ms2ItemAvailableShiftNoShiftBinding((ConstraintLayout) rootView,
          constraintlayoutAvailableshiftNoshiftItem, guidelineAvailableshiftNoshiftDate,
          textviewAvailableshiftNoshiftDate, textviewAvailableshiftNoshiftDay,
          textviewAvailableshiftNoshiftName, viewAvailableshiftNoshiftDivider);
    }
    // Runs only after a break: getResourceName turns the integer id into a readable name such as
    // com.soldavex.myschedule2:id/view_availableshift_noshift_divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
