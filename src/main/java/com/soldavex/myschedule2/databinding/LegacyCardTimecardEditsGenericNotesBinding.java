/*
 * Connects the legacy_card_timecard_edits_generic_notes layout to typed fields. Its root is a
 * MaterialCardView, exposed through getRoot() and as cardviewShifts. inflate creates the tree,
 * then bind finds three required descendants in order: the feedback ConstraintLayout, the notes
 * details TextView and the notes title TextView. Whichever is missing first ends binding with a
 * NullPointerException carrying its resource name. Otherwise a new instance stores every reference
 * in final fields.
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
public final class LegacyCardTimecardEditsGenericNotesBinding implements ViewBinding {

  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardviewShifts;

  @NonNull
  public final ConstraintLayout constraintlayoutFeedback;

  @NonNull
  public final TextView textviewTimecardEditNotesDetails;

  @NonNull
  public final TextView textviewTimecardEditNotesTitle;

  /**
   * Only stores references. It is private, so construction happens only in bind, after every
   * lookup has succeeded.
   */
  private LegacyCardTimecardEditsGenericNotesBinding(@NonNull MaterialCardView rootView,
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
  public static LegacyCardTimecardEditsGenericNotesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the overload below with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LegacyCardTimecardEditsGenericNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate with attachToRoot false returns the inflated card itself, which is the view bind
    // needs.
    View root = inflater.inflate(R.layout.legacy_card_timecard_edits_generic_notes, parent, false);
    if (attachToParent) {
      // Manual attachment. parent must be non-null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LegacyCardTimecardEditsGenericNotesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The root is cast rather than searched for, so this is the same card that getRoot()
      // returns.
      MaterialCardView cardviewShifts = (MaterialCardView) rootView;

      id = R.id.constraintlayout_feedback;
      ConstraintLayout constraintlayoutFeedback = ViewBindings.findChildViewById(rootView, id);
      if (constraintlayoutFeedback == null) {
        break missingId;
      }

      // Details is checked before title. If both are missing, the message names
      // textview_timecard_edit_notes_details.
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

      // The card is passed as both root and cardviewShifts.
      return new LegacyCardTimecardEditsGenericNotesBinding((MaterialCardView) rootView,
          cardviewShifts, constraintlayoutFeedback, textviewTimecardEditNotesDetails,
          textviewTimecardEditNotesTitle);
    }
    // id holds the lookup that broke out of the block. getResourceName turns it into a full name
    // such as package:id/textview_timecard_edit_notes_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
