/*
 * Binds the shifts card: a MaterialCardView root (also stored as cardviewShifts), a feedback
 * layout, a label, and four row views for shift start, shift end, lunch start and lunch end. bind
 * locates each row view by id and passes it to Ms2ItemTimecardEditShiftBinding.bind, then keeps
 * the returned object rather than the raw view. Lookups run in a fixed order, and the first id
 * that cannot be found stops the process with an exception naming it. Callers reach a row's inner
 * views through these nested binding fields.
 */
package com.soldavex.myschedule2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.soldavex.myschedule2.R;

public final class Ms2CardTimecardEditsShiftsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Same object as rootView: bind assigns the cast root to both.
   */
  @NonNull
  public final MaterialCardView cardviewShifts;

  @NonNull
  public final ConstraintLayout constraintlayoutFeedback;

  /**
   * Holds the result of Ms2ItemTimecardEditShiftBinding.bind on the item_end_lunch view, not the
   * view itself. The other three row fields are built the same way.
   */
  @NonNull
  public final Ms2ItemTimecardEditShiftBinding itemEndLunch;

  @NonNull
  public final Ms2ItemTimecardEditShiftBinding itemEndShift;

  @NonNull
  public final Ms2ItemTimecardEditShiftBinding itemStartLunch;

  @NonNull
  public final Ms2ItemTimecardEditShiftBinding itemStartShift;

  @NonNull
  public final TextView textviewTimecardShiftEditLabel;

  private Ms2CardTimecardEditsShiftsBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardviewShifts,
      @NonNull ConstraintLayout constraintlayoutFeedback,
      @NonNull Ms2ItemTimecardEditShiftBinding itemEndLunch,
      @NonNull Ms2ItemTimecardEditShiftBinding itemEndShift,
      @NonNull Ms2ItemTimecardEditShiftBinding itemStartLunch,
      @NonNull Ms2ItemTimecardEditShiftBinding itemStartShift,
      @NonNull TextView textviewTimecardShiftEditLabel) {
    this.rootView = rootView;
    this.cardviewShifts = cardviewShifts;
    this.constraintlayoutFeedback = constraintlayoutFeedback;
    this.itemEndLunch = itemEndLunch;
    this.itemEndShift = itemEndShift;
    this.itemStartLunch = itemStartLunch;
    this.itemStartShift = itemStartShift;
    this.textviewTimecardShiftEditLabel = textviewTimecardShiftEditLabel;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static Ms2CardTimecardEditsShiftsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Ms2CardTimecardEditsShiftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the inflater only uses parent for layout params. The following addView
    // attaches on request and requires a non-null parent in that case.
    View root = inflater.inflate(R.layout.ms2_card_timecard_edits_shifts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Ms2CardTimecardEditsShiftsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the first one missing.
    int id;
    missingId: {
      // A root that is not a MaterialCardView throws ClassCastException here, before any lookup.
      MaterialCardView cardviewShifts = (MaterialCardView) rootView;

      // The order of lookups is feedback, end lunch, end shift, start lunch, start shift, label.
      // For example, if both item_start_shift and the label are missing, the error names
      // item_start_shift.
      id = R.id.constraintlayout_feedback;
      ConstraintLayout constraintlayoutFeedback = ViewBindings.findChildViewById(rootView, id);
      if (constraintlayoutFeedback == null) {
        break missingId;
      }

      id = R.id.item_end_lunch;
      View itemEndLunch = ViewBindings.findChildViewById(rootView, id);
      if (itemEndLunch == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup, so any exception it throws propagates out of
      // this method and the remaining lookups never run.
      Ms2ItemTimecardEditShiftBinding binditemEndLunch = Ms2ItemTimecardEditShiftBinding.bind(itemEndLunch);

      id = R.id.item_end_shift;
      View itemEndShift = ViewBindings.findChildViewById(rootView, id);
      if (itemEndShift == null) {
        break missingId;
      }
      Ms2ItemTimecardEditShiftBinding binditemEndShift = Ms2ItemTimecardEditShiftBinding.bind(itemEndShift);

      id = R.id.item_start_lunch;
      View itemStartLunch = ViewBindings.findChildViewById(rootView, id);
      if (itemStartLunch == null) {
        break missingId;
      }
      // Each row is bound as soon as it is found, so an earlier row is fully bound before a later
      // row is checked.
      Ms2ItemTimecardEditShiftBinding binditemStartLunch = Ms2ItemTimecardEditShiftBinding.bind(itemStartLunch);

      id = R.id.item_start_shift;
      View itemStartShift = ViewBindings.findChildViewById(rootView, id);
      if (itemStartShift == null) {
        break missingId;
      }
      Ms2ItemTimecardEditShiftBinding binditemStartShift = Ms2ItemTimecardEditShiftBinding.bind(itemStartShift);

      id = R.id.textview_timecard_shift_edit_label;
      TextView textviewTimecardShiftEditLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewTimecardShiftEditLabel == null) {
        break missingId;
      }

      // The four row bindings share one type, so the argument order must match the constructor's
      // end-lunch, end-shift, start-lunch, start-shift order. A swap would compile and silently
      // attach rows to the wrong fields.
      return new Ms2CardTimecardEditsShiftsBinding((MaterialCardView) rootView, cardviewShifts,
          constraintlayoutFeedback, binditemEndLunch, binditemEndShift, binditemStartLunch,
          binditemStartShift, textviewTimecardShiftEditLabel);
    }
    // Only reachable through a break, so id is the lookup that returned null. Its resource name is
    // added to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
