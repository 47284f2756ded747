/*
 * Wraps a location card whose MaterialCardView root also fills cardviewLocation. It exposes a
 * feedback layout and three text views: a location label, a location field and a staff-group
 * field. Both inflate overloads end in bind. bind resolves the four children in a fixed order and
 * returns a binding only when all exist; otherwise it throws NullPointerException naming the first
 * id it could not find.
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

public final class Ms2CardTimecardEditsLocationBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Same instance as rootView, taken from the cast root rather than a child lookup.
   */
  @NonNull
  public final MaterialCardView cardviewLocation;

  @NonNull
  public final ConstraintLayout constraintlayoutFeedback;

  @NonNull
  public final TextView textviewTimecardEditLocationField;

  @NonNull
  public final TextView textviewTimecardEditLocationLabel;

  /**
   * Required just like the location views: if this id is missing from the layout, bind throws even
   * when every other view is present.
   */
  @NonNull
  public final TextView textviewTimecardEditStaffGroupField;

  private Ms2CardTimecardEditsLocationBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardviewLocation,
      @NonNull ConstraintLayout constraintlayoutFeedback,
      @NonNull TextView textviewTimecardEditLocationField,
      @NonNull TextView textviewTimecardEditLocationLabel,
      @NonNull TextView textviewTimecardEditStaffGroupField) {
    this.rootView = rootView;
    this.cardviewLocation = cardviewLocation;
    this.constraintlayoutFeedback = constraintlayoutFeedback;
    this.textviewTimecardEditLocationField = textviewTimecardEditLocationField;
    this.textviewTimecardEditLocationLabel = textviewTimecardEditLocationLabel;
    this.textviewTimecardEditStaffGroupField = textviewTimecardEditStaffGroupField;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static Ms2CardTimecardEditsLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Ms2CardTimecardEditsLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false gives layout params that fit parent. Attaching is
    // left to the explicit addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ms2_card_timecard_edits_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Ms2CardTimecardEditsLocationBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the first one missing.
    int id;
    missingId: {
      // A root that is not a MaterialCardView throws ClassCastException here, before the
      // missing-view checks run.
      MaterialCardView cardviewLocation = (MaterialCardView) rootView;

      // Order of lookups is feedback, location field, location label, staff group field. If the
      // label and staff group are both missing, only textview_timecard_edit_location_label is
      // reported.
      id = R.id.constraintlayout_feedback;
      ConstraintLayout constraintlayoutFeedback = ViewBindings.findChildViewById(rootView, id);
      if (constraintlayoutFeedback == null) {
        break missingId;
      }

      id = R.id.textview_timecard_edit_location_field;
      TextView textviewTimecardEditLocationField = ViewBindings.findChildViewById(rootView, id);
      if (textviewTimecardEditLocationField == null) {
        break missingId;
      }

      id = R.id.textview_timecard_edit_location_label;
      TextView textviewTimecardEditLocationLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewTimecardEditLocationLabel == null) {
        break missingId;
      }

      id = R.id.textview_timecard_edit_staff_group_field;
      TextView textviewTimecardEditStaffGroupField = ViewBindings.findChildViewById(rootView, id);
      if (textviewTimecardEditStaffGroupField == null) {
        break missingId;
      }

      // The three TextView arguments share a type, so swapping their order still compiles but
      // silently mislabels the fields. They must match the constructor's parameter order.
      return new Ms2CardTimecardEditsLocationBinding((MaterialCardView) rootView, cardviewLocation,
          constraintlayoutFeedback, textviewTimecardEditLocationField, textviewTimecardEditLocationLabel,
          textviewTimecardEditStaffGroupField);
    }
    // id still holds the lookup that failed, because the breaks are the only way to reach this
    // line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
