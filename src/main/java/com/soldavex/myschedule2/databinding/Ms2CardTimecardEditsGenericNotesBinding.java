/*
 * Wraps a notes card whose MaterialCardView root also fills cardviewShifts, and exposes a feedback
 * ConstraintLayout plus title and details text views. inflate builds the tree and hands it to
 * bind. bind checks the three children in a fixed order and either returns a fully populated
 * binding or throws with the first id it could not find. Callers then reach the views directly
 * through the public final fields.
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

public final class Ms2CardTimecardEditsGenericNotesBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Same object as rootView: bind assigns the cast root here, not a nested card.
   */
  @NonNull
  public final MaterialCardView cardviewShifts;

  @NonNull
  public final ConstraintLayout constraintlayoutFeedback;

  @NonNull
  public final TextView textviewTimecardEditNotesDetails;

  @NonNull
  public final TextView textviewTimecardEditNotesTitle;

  private Ms2CardTimecardEditsGenericNotesBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardviewShifts,
      @NonNull ConstraintLayout constraintlayoutFeedback,
      @NonNull TextView textviewTimecardEditNotesDetails,
      @NonNull TextView textviewTimecardEditNotesTitle) {
    this.rootView = rootView;
    this.cardviewShifts = cardviewShifts;
    this.constraintlayoutFeedback = constraintlayoutFeedback;
    this.textviewTimecardEditNotesDetails = textviewTimecardEditNotesDetails;
    this.textviewTimecardEditNotesTitle = textviewTimecardEditNotesTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static Ms2CardTimecardEditsGenericNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Ms2CardTimecardEditsGenericNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the inflater only borrows parent's layout params. The explicit addView
    // below then needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.ms2_card_timecard_edits_generic_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Ms2CardTimecardEditsGenericNotesBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the first one missing.
    int id;
    missingId: {
      // Casting the root comes first, so a root that is not a MaterialCardView throws
      // ClassCastException before any child lookup.
      MaterialCardView cardviewShifts = (MaterialCardView) rootView;

      // The lookups run as feedback, then details, then title. For example, with details and title
      // both missing, the error names textview_timecard_edit_notes_details.
      id = R.id.constraintlayout_feedback;
      ConstraintLayout constraintlayoutFeedback = ViewBindings.findChildViewById(rootView, id);
      if (constraintlayoutFeedback == null) {
        break missingId;
      }

      id = R.id.textview_timecard_edit_notes_details;
      TextView textviewTimecardEditNotesDetails = ViewBindings.findChildViewById(rootView, id);
      if (textviewTimecardEditNotesDetails == null) {
        break missingId;
      }

      id = R.id.textview_timecard_edit_notes_title;
      TextView textviewTimecardEditNotesTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewTimecardEditNotesTitle == null) {
        break missingId;
      }

      // Reached only when all three children were found. rootView and cardviewShifts are passed
      // the same view.
      return new Ms2CardTimecardEditsGenericNotesBinding((MaterialCardView) rootView, cardviewShifts,
          constraintlayoutFeedback, textviewTimecardEditNotesDetails, textviewTimecardEditNotesTitle
          );
    }
    // Only reachable through a break, so id is the failed lookup and its resource name goes into
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
