/*
 * Connects the legacy_card_timecard_edits_location layout to typed fields. inflate creates the
 * tree from that layout and passes the root to bind. bind treats the root MaterialCardView as
 * cardviewLocation and then searches the root's descendants, in order, for the feedback
 * ConstraintLayout and three TextViews: the location field, the location label and the staff group
 * field. The first lookup that returns null ends binding with a NullPointerException naming that
 * id. Only when all four are found is an instance built, so every public field of an instance
 * refers to a live view.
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
public final class LegacyCardTimecardEditsLocationBinding implements ViewBinding {

  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardviewLocation;

  @NonNull
  public final ConstraintLayout constraintlayoutFeedback;

  @NonNull
  public final TextView textviewTimecardEditLocationField;

  @NonNull
  public final TextView textviewTimecardEditLocationLabel;

  @NonNull
  public final TextView textviewTimecardEditStaffGroupField;

  /**
   * Private and only called from bind, so every argument has already been checked for presence.
   */
  private LegacyCardTimecardEditsLocationBinding(@NonNull MaterialCardView rootView,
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
  public static LegacyCardTimecardEditsLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the card detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LegacyCardTimecardEditsLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the returned view is the card. The parent, when given,
    // only shapes the layout params.
    View root = inflater.inflate(R.layout.legacy_card_timecard_edits_location, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since it receives addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LegacyCardTimecardEditsLocationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Throws ClassCastException if the layout's root is not a MaterialCardView.
      MaterialCardView cardviewLocation = (MaterialCardView) rootView;

      // The first of four ordered lookups. Each one overwrites id, so a later failure reports only
      // its own id.
      id = R.id.constraintlayout_feedback;
      ConstraintLayout constraintlayoutFeedback = ViewBindings.findChildViewById(rootView, id);
      if (constraintlayoutFeedback == null) {
        break missingId;
      }

      // The field view is checked before its label. If both are missing, the message names
      // textview_timecard_edit_location_field.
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

      // rootView fills both the root slot and cardviewLocation.
      return new LegacyCardTimecardEditsLocationBinding((MaterialCardView) rootView,
          cardviewLocation, constraintlayoutFeedback, textviewTimecardEditLocationField,
          textviewTimecardEditLocationLabel, textviewTimecardEditStaffGroupField);
    }
    // Reached only through break. The message holds the full resource name, of the form
    // package:id/entry, of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
