/*
 * Holds typed references to the views of the ms2_fragment_timecard_edits_summary layout so callers
 * can reach them without repeated lookups. Either inflate overload creates the view tree and hands
 * its root to bind. bind finds each required child by resource ID, wraps five included card
 * layouts in their own binding objects, and passes everything to the private constructor. An
 * instance is therefore only obtainable through bind, and every field is fixed once construction
 * succeeds. If any required view is absent, bind throws rather than returning a partial binding.
 */
package com.soldavex.myschedule2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.soldavex.myschedule2.R;

/**
 * Implements ViewBinding, whose getRoot contract is met by returning the outermost
 * ConstraintLayout; the remaining views are public final fields that callers read directly.
 */
public final class Ms2FragmentTimecardEditsSummaryBinding implements ViewBinding {
  /**
   * Cast from the View passed to bind and kept private; callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier draws nothing; it sits at the outer edge of the views it references
   * so other views can be constrained to it.
   */
  @NonNull
  public final Barrier barrierTimecardNotes;

  @NonNull
  public final TextView buttonClose;

  @NonNull
  public final TextView buttonDelete;

  @NonNull
  public final TextView buttonEdit;

  @NonNull
  public final MaterialCardView cardviewEntitlementRequestDetails;

  /**
   * Holds a nested binding for an included card rather than a view; the same class also backs
   * cardviewTimecardApproverNotes and cardviewTimecardEditsComments, each bound from a different
   * child ID.
   */
  @NonNull
  public final Ms2CardTimecardEditsGenericNotesBinding cardviewEntitlementRequestNotes;

  @NonNull
  public final Ms2CardTimecardEditsLocationBinding cardviewLocation;

  @NonNull
  public final Ms2CardTimecardEditsGenericNotesBinding cardviewTimecardApproverNotes;

  @NonNull
  public final Ms2CardTimecardEditsGenericNotesBinding cardviewTimecardEditsComments;

  @NonNull
  public final Ms2CardTimecardEditsShiftsBinding cardviewTimecardEditsShift;

  /**
   * Nothing in this class sets Compose content on it, so it shows nothing until a caller does.
   */
  @NonNull
  public final ComposeView composeViewEntitlementRequestDetails;

  @NonNull
  public final ConstraintLayout constraintlayoutFeedback;

  /**
   * A ConstraintLayout Group has no size of its own; setting its visibility applies that
   * visibility to every view it references.
   */
  @NonNull
  public final Group groupEntitlementType;

  @NonNull
  public final Group groupSubmittedStatusButtons;

  @NonNull
  public final Group groupTimecardEditsType;

  @NonNull
  public final TextView textviewEntitlementRequestHours;

  @NonNull
  public final TextView textviewEntitlementRequestLabel;

  @NonNull
  public final TextView textviewEntitlementType;

  @NonNull
  public final TextView textviewTimecardDateField;

  @NonNull
  public final TextView textviewTimecardEditRequestDate;

  @NonNull
  public final TextView textviewTimecardStatusField;

  @NonNull
  public final TextView textviewTimecardTypeField;

  /**
   * Private, so bind is the only way to get an instance, and every argument has been checked
   * non-null there before this runs.
   */
  private Ms2FragmentTimecardEditsSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierTimecardNotes, @NonNull TextView buttonClose,
      @NonNull TextView buttonDelete, @NonNull TextView buttonEdit,
      @NonNull MaterialCardView cardviewEntitlementRequestDetails,
      @NonNull Ms2CardTimecardEditsGenericNotesBinding cardviewEntitlementRequestNotes,
      @NonNull Ms2CardTimecardEditsLocationBinding cardviewLocation,
      @NonNull Ms2CardTimecardEditsGenericNotesBinding cardviewTimecardApproverNotes,
      @NonNull Ms2CardTimecardEditsGenericNotesBinding cardviewTimecardEditsComments,
      @NonNull Ms2CardTimecardEditsShiftsBinding cardviewTimecardEditsShift,
      @NonNull ComposeView composeViewEntitlementRequestDetails,
      @NonNull ConstraintLayout constraintlayoutFeedback, @NonNull Group groupEntitlementType,
      @NonNull Group groupSubmittedStatusButtons, @NonNull Group groupTimecardEditsType,
      @NonNull TextView textviewEntitlementRequestHours,
      @NonNull TextView textviewEntitlementRequestLabel,
      @NonNull TextView textviewEntitlementType, @NonNull TextView textviewTimecardDateField,
      @NonNull TextView textviewTimecardEditRequestDate,
      @NonNull TextView textviewTimecardStatusField, @NonNull TextView textviewTimecardTypeField) {
    this.rootView = rootView;
    this.barrierTimecardNotes = barrierTimecardNotes;
    this.buttonClose = buttonClose;
    this.buttonDelete = buttonDelete;
    this.buttonEdit = buttonEdit;
    this.cardviewEntitlementRequestDetails = cardviewEntitlementRequestDetails;
    this.cardviewEntitlementRequestNotes = cardviewEntitlementRequestNotes;
    this.cardviewLocation = cardviewLocation;
    this.cardviewTimecardApproverNotes = cardviewTimecardApproverNotes;
    this.cardviewTimecardEditsComments = cardviewTimecardEditsComments;
    this.cardviewTimecardEditsShift = cardviewTimecardEditsShift;
    this.composeViewEntitlementRequestDetails = composeViewEntitlementRequestDetails;
    this.constraintlayoutFeedback = constraintlayoutFeedback;
    this.groupEntitlementType = groupEntitlementType;
    this.groupSubmittedStatusButtons = groupSubmittedStatusButtons;
    this.groupTimecardEditsType = groupTimecardEditsType;
    this.textviewEntitlementRequestHours = textviewEntitlementRequestHours;
    this.textviewEntitlementRequestLabel = textviewEntitlementRequestLabel;
    this.textviewEntitlementType = textviewEntitlementType;
    this.textviewTimecardDateField = textviewTimecardDateField;
    this.textviewTimecardEditRequestDate = textviewTimecardEditRequestDate;
    this.textviewTimecardStatusField = textviewTimecardStatusField;
    this.textviewTimecardTypeField = textviewTimecardTypeField;
  }

  /**
   * Returns the view bind received, typed as ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflated root is not attached and gets no layout params from a
   * container; the caller must place getRoot() in a hierarchy itself.
   */
  @NonNull
  public static Ms2FragmentTimecardEditsSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Ms2FragmentTimecardEditsSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the layout's own root rather than parent; a
    // non-null parent still lets the root's layout_ attributes become layout params.
    View root = inflater.inflate(R.layout.ms2_fragment_timecard_edits_summary, parent, false);
    // Attachment is done here instead; with attachToParent true, parent must be non-null or
    // addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Ms2FragmentTimecardEditsSummaryBinding bind(@NonNull View rootView) {

    // Declared outside the labeled block and reassigned before each lookup, so after a break it
    // holds exactly the ID that failed.
    int id;
    // Lookups run in the order below and leave the block at the first null; only if all succeed is
    // the return reached. Example: if button_delete is absent, barrier_timecard_notes and
    // button_close resolve, id becomes R.id.button_delete, the break fires, and that name ends up
    // in the exception.
    missingId: {
      id = R.id.barrier_timecard_notes;
      // findChildViewById searches beneath rootView and returns its result cast by generic
      // inference to the declared type, so a view of another class under this ID fails with
      // ClassCastException.
      Barrier barrierTimecardNotes = ViewBindings.findChildViewById(rootView, id);
      if (barrierTimecardNotes == null) {
        break missingId;
      }

      id = R.id.button_close;
      TextView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.button_delete;
      TextView buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.button_edit;
      TextView buttonEdit = ViewBindings.findChildViewById(rootView, id);
      if (buttonEdit == null) {
        break missingId;
      }

      id = R.id.cardview_entitlement_request_details;
      MaterialCardView cardviewEntitlementRequestDetails = ViewBindings.findChildViewById(rootView, id);
      if (cardviewEntitlementRequestDetails == null) {
        break missingId;
      }

      id = R.id.cardview_entitlement_request_notes;
      // Fetched as a plain View because it is the root of an included layout; the matching binding
      // class then resolves the card's inner views.
      View cardviewEntitlementRequestNotes = ViewBindings.findChildViewById(rootView, id);
      if (cardviewEntitlementRequestNotes == null) {
        break missingId;
      }
      // This nested bind runs before the later lookups, so it happens even if an ID further down
      // turns out to be missing.
      Ms2CardTimecardEditsGenericNotesBinding binding_cardviewEntitlementRequestNotes = Ms2CardTimecardEditsGenericNotesBinding.bind(cardviewEntitlementRequestNotes);

      id = R.id.cardview_location;
      View cardviewLocation = ViewBindings.findChildViewById(rootView, id);
      if (cardviewLocation == null) {
        break missingId;
      }
      Ms2CardTimecardEditsLocationBinding binding_cardviewLocation = Ms2CardTimecardEditsLocationBinding.bind(cardviewLocation);

      // Bound with the same binding class as the entitlement request notes card, but from its own
      // included view.
      id = R.id.cardview_timecard_approver_notes;
      View cardviewTimecardApproverNotes = ViewBindings.findChildViewById(rootView, id);
      if (cardviewTimecardApproverNotes == null) {
        break missingId;
      }
      Ms2CardTimecardEditsGenericNotesBinding binding_cardviewTimecardApproverNotes = Ms2CardTimecardEditsGenericNotesBinding.bind(cardviewTimecardApproverNotes);

      id = R.id.cardview_timecard_edits_comments;
      View cardviewTimecardEditsComments = ViewBindings.findChildViewById(rootView, id);
      if (cardviewTimecardEditsComments == null) {
        break missingId;
      }
      Ms2CardTimecardEditsGenericNotesBinding binding_cardviewTimecardEditsComments = Ms2CardTimecardEditsGenericNotesBinding.bind(cardviewTimecardEditsComments);

      id = R.id.cardview_timecard_edits_shift;
      View cardviewTimecardEditsShift = ViewBindings.findChildViewById(rootView, id);
      if (cardviewTimecardEditsShift == null) {
        break missingId;
      }
      Ms2CardTimecardEditsShiftsBinding binding_cardviewTimecardEditsShift = Ms2CardTimecardEditsShiftsBinding.bind(cardviewTimecardEditsShift);

      id = R.id.compose_view_entitlement_request_details;
      ComposeView composeViewEntitlementRequestDetails = ViewBindings.findChildViewById(rootView, id);
      if (composeViewEntitlementRequestDetails == null) {
        break missingId;
      }

      id = R.id.constraintlayout_feedback;
      // A nested ConstraintLayout looked up by ID; it is separate from rootView, which is also a
      // ConstraintLayout.
      ConstraintLayout constraintlayoutFeedback = ViewBindings.findChildViewById(rootView, id);
      if (constraintlayoutFeedback == null) {
        break missingId;
      }

      id = R.id.group_entitlement_type;
      Group groupEntitlementType = ViewBindings.findChildViewById(rootView, id);
      if (groupEntitlementType == null) {
        break missingId;
      }

      id = R.id.group_submitted_status_buttons;
      Group groupSubmittedStatusButtons = ViewBindings.findChildViewById(rootView, id);
      if (groupSubmittedStatusButtons == null) {
        break missingId;
      }

      id = R.id.group_timecard_edits_type;
      Group groupTimecardEditsType = ViewBindings.findChildViewById(rootView, id);
      if (groupTimecardEditsType == null) {
        break missingId;
      }

      id = R.id.textview_entitlement_request_hours;
      TextView textviewEntitlementRequestHours = ViewBindings.findChildViewById(rootView, id);
      if (textviewEntitlementRequestHours == null) {
        break missingId;
      }

      id = R.id.textview_entitlement_request_label;
      TextView textviewEntitlementRequestLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewEntitlementRequestLabel == null) {
        break missingId;
      }

      id = R.id.textview_entitlement_type;
      TextView textviewEntitlementType = ViewBindings.findChildViewById(rootView, id);
      if (textviewEntitlementType == null) {
        break missingId;
      }

      id = R.id.textview_timecard_date_field;
      TextView textviewTimecardDateField = ViewBindings.findChildViewById(rootView, id);
      if (textviewTimecardDateField == null) {
        break missingId;
      }

      id = R.id.textview_timecard_edit_request_date;
      TextView textviewTimecardEditRequestDate = ViewBindings.findChildViewById(rootView, id);
      if (textviewTimecardEditRequestDate == null) {
        break missingId;
      }

      id = R.id.textview_timecard_status_field;
      TextView textviewTimecardStatusField = ViewBindings.findChildViewById(rootView, id);
      if (textviewTimecardStatusField == null) {
        break missingId;
      }

      id = R.id.textview_timecard_type_field;
      TextView textviewTimecardTypeField = ViewBindings.findChildViewById(rootView, id);
      if (textviewTimecardTypeField == null) {
        break missingId;
      }

      // The cast is unchecked: it requires the layout's outermost view to be a ConstraintLayout,
      // otherwise ClassCastException is thrown here after every lookup has succeeded.
      return new Ms2FragmentTimecardEditsSummaryBinding((ConstraintLayout) rootView,
          barrierTimecardNotes, buttonClose, buttonDelete, buttonEdit,
          cardviewEntitlementRequestDetails, binding_cardviewEntitlementRequestNotes,
          binding_cardviewLocation, binding_cardviewTimecardApproverNotes,
          binding_cardviewTimecardEditsComments, binding_cardviewTimecardEditsShift,
          composeViewEntitlementRequestDetails, constraintlayoutFeedback, groupEntitlementType,
          groupSubmittedStatusButtons, groupTimecardEditsType, textviewEntitlementRequestHours,
          textviewEntitlementRequestLabel, textviewEntitlementType, textviewTimecardDateField,
          textviewTimecardEditRequestDate, textviewTimecardStatusField, textviewTimecardTypeField);
    }
    // Reached only through a break; getResourceName converts the numeric ID into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a binding never exists with an absent view, and the
    // message tells which layout ID to check.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
