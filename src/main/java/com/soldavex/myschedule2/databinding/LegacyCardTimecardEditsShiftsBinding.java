/*
 * Connects the legacy_card_timecard_edits_shifts layout to typed fields. The layout's root is a
 * MaterialCardView that holds a feedback ConstraintLayout, four row views and a label TextView.
 * bind finds each child by id in a fixed order and stops at the first missing one. Each of the
 * four row views is passed to LegacyItemTimecardEditShiftBinding.bind, and the resulting nested
 * bindings are stored, so rows for start and end of shift and lunch are reached through one shared
 * binding type. inflate creates the tree and delegates to bind. getRoot() returns the card, which
 * is also exposed as cardviewShifts.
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

@SuppressWarnings("javadoc")
public final class LegacyCardTimecardEditsShiftsBinding implements ViewBinding {

  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardviewShifts;

  @NonNull
  public final ConstraintLayout constraintlayoutFeedback;

  @NonNull
  public final LegacyItemTimecardEditShiftBinding itemEndLunch;

  @NonNull
  public final LegacyItemTimecardEditShiftBinding itemEndShift;

  @NonNull
  public final LegacyItemTimecardEditShiftBinding itemStartLunch;

  @NonNull
  public final LegacyItemTimecardEditShiftBinding itemStartShift;

  @NonNull
  public final TextView textviewTimecardShiftEditLabel;

  /**
   * Private, so only bind constructs instances, and only after all six lookups have succeeded and
   * all four nested bindings exist.
   */
  private LegacyCardTimecardEditsShiftsBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardviewShifts,
      @NonNull ConstraintLayout constraintlayoutFeedback,
      @NonNull LegacyItemTimecardEditShiftBinding itemEndLunch,
      @NonNull LegacyItemTimecardEditShiftBinding itemEndShift,
      @NonNull LegacyItemTimecardEditShiftBinding itemStartLunch,
      @NonNull LegacyItemTimecardEditShiftBinding itemStartShift,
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
  public static LegacyCardTimecardEditsShiftsBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached card. The caller attaches getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LegacyCardTimecardEditsShiftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the card itself. The parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.legacy_card_timecard_edits_shifts, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LegacyCardTimecardEditsShiftsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The root is cast, not looked up, and throws ClassCastException if the layout's root is not
      // a MaterialCardView.
      MaterialCardView cardviewShifts = (MaterialCardView) rootView;

      // Lookups run in this order: feedback, end lunch, end shift, start lunch, start shift, then
      // the label. If item_start_shift and the label are both missing, the message names
      // item_start_shift.
      id = R.id.constraintlayout_feedback;
      ConstraintLayout constraintlayoutFeedback = ViewBindings.findChildViewById(rootView, id);
      if (constraintlayoutFeedback == null) {
        break missingId;
      }

      id = R.id.item_end_lunch;
      // Found as a plain View, because the nested binding, not this class, resolves the row's
      // inner views.
      View itemEndLunch = ViewBindings.findChildViewById(rootView, id);
      if (itemEndLunch == null) {
        break missingId;
      }
      // Built right after its row is found, before the next lookup. It is given only this row's
      // view, so the four rows get separate binding objects of the same type.
      LegacyItemTimecardEditShiftBinding binditemEndLunch = LegacyItemTimecardEditShiftBinding.bind(itemEndLunch);

      id = R.id.item_end_shift;
      View itemEndShift = ViewBindings.findChildViewById(rootView, id);
      if (itemEndShift == null) {
        break missingId;
      }
      LegacyItemTimecardEditShiftBinding binditemEndShift = LegacyItemTimecardEditShiftBinding.bind(itemEndShift);

      id = R.id.item_start_lunch;
      View itemStartLunch = ViewBindings.findChildViewById(rootView, id);
      if (itemStartLunch == null) {
        break missingId;
      }
      // The start rows are bound after the end rows, following lookup order rather than the order
      // of the working day.
      LegacyItemTimecardEditShiftBinding binditemStartLunch = LegacyItemTimecardEditShiftBinding.bind(itemStartLunch);

      id = R.id.item_start_shift;
      View itemStartShift = ViewBindings.findChildViewById(rootView, id);
      if (itemStartShift == null) {
        break missingId;
      }
      LegacyItemTimecardEditShiftBinding binditemStartShift = LegacyItemTimecardEditShiftBinding.bind(itemStartShift);

      id = R.id.textview_timecard_shift_edit_label;
      TextView textviewTimecardShiftEditLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewTimecardShiftEditLabel == null) {
        break missingId;
      }

      // The nested bindings are passed in place of the raw row views, which are not kept as
      // fields.
      return new LegacyCardTimecardEditsShiftsBinding((MaterialCardView) rootView, cardviewShifts,
          constraintlayoutFeedback, binditemEndLunch, binditemEndShift, binditemStartLunch,
          binditemStartShift, textviewTimecardShiftEditLabel);
    }
    // id holds the first missing id. getResourceName gives its full name, such as
    // package:id/item_end_lunch, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
