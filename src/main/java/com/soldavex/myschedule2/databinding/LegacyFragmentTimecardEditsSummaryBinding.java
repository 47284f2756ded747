/*
 * Binds the legacy_fragment_timecard_edits_summary layout: a ScrollView holding status, date and
 * type text, three action controls, three ConstraintLayout groups, a barrier and six card views.
 * Six of the fields are not views but nested bindings. bind finds each card's view by id, hands it
 * to that card type's own bind and stores the resulting wrapper. Both inflate methods end in bind,
 * which checks sixteen ids in field order and calls the private constructor only after all of them
 * succeed. Otherwise it throws a NullPointerException naming the first id it could not find.
 */
package com.soldavex.myschedule2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldavex.myschedule2.R;

public final class LegacyFragmentTimecardEditsSummaryBinding implements ViewBinding {
  /**
   * The root is private and exposed through getRoot. The child fields are public final and set
   * once.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Barrier barrierTimecardNotes;

  @NonNull
  public final TextView buttonClose;

  @NonNull
  public final TextView buttonDelete;

  @NonNull
  public final TextView buttonEdit;

  /**
   * A nested binding rather than a View gives typed access to the card's own children. The card's
   * root view is reachable through its getRoot.
   */
  @NonNull
  public final LegacyCardEntitlementRequestDetailsBinding cardviewEntitlementRequestDetails;

  /**
   * Three fields share the generic notes binding type. Each wraps a different card found by its
   * own id, so they are separate instances over separate views.
   */
  @NonNull
  public final LegacyCardTimecardEditsGenericNotesBinding cardviewEntitlementRequestNotes;

  @NonNull
  public final LegacyCardTimecardEditsLocationBinding cardviewLocation;

  @NonNull
  public final LegacyCardTimecardEditsGenericNotesBinding cardviewTimecardApproverNotes;

  @NonNull
  public final LegacyCardTimecardEditsGenericNotesBinding cardviewTimecardEditsComments;

  @NonNull
  public final LegacyCardTimecardEditsShiftsBinding cardviewTimecardEditsShift;

  /**
   * Group is a ConstraintLayout helper whose visibility is applied to the views it references, so
   * one call can show or hide several children together.
   */
  @NonNull
  public final Group groupEntitlementType;

  @NonNull
  public final Group groupSubmittedStatusButtons;

  @NonNull
  public final Group groupTimecardEditsType;

  @NonNull
  public final TextView textviewTimecardDateField;

  @NonNull
  public final TextView textviewTimecardStatusField;

  @NonNull
  public final TextView textviewTimecardTypeField;

  /**
   * Private so that instances come only from bind, after every lookup and nested bind has
   * completed.
   */
  private LegacyFragmentTimecardEditsSummaryBinding(@NonNull ScrollView rootView,
      @NonNull Barrier barrierTimecardNotes, @NonNull TextView buttonClose,
      @NonNull TextView buttonDelete, @NonNull TextView buttonEdit,
      @NonNull LegacyCardEntitlementRequestDetailsBinding cardviewEntitlementRequestDetails,
      @NonNull LegacyCardTimecardEditsGenericNotesBinding cardviewEntitlementRequestNotes,
      @NonNull LegacyCardTimecardEditsLocationBinding cardviewLocation,
      @NonNull LegacyCardTimecardEditsGenericNotesBinding cardviewTimecardApproverNotes,
      @NonNull LegacyCardTimecardEditsGenericNotesBinding cardviewTimecardEditsComments,
      @NonNull LegacyCardTimecardEditsShiftsBinding cardviewTimecardEditsShift,
      @NonNull Group groupEntitlementType, @NonNull Group groupSubmittedStatusButtons,
      @NonNull Group groupTimecardEditsType, @NonNull TextView textviewTimecardDateField,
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
    this.groupEntitlementType = groupEntitlementType;
    this.groupSubmittedStatusButtons = groupSubmittedStatusButtons;
    this.groupTimecardEditsType = groupTimecardEditsType;
    this.textviewTimecardDateField = textviewTimecardDateField;
    this.textviewTimecardStatusField = textviewTimecardStatusField;
    this.textviewTimecardTypeField = textviewTimecardTypeField;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LegacyFragmentTimecardEditsSummaryBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes produce no LayoutParams and the view is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LegacyFragmentTimecardEditsSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build LayoutParams for the root. Attachment happens after
    // inflation, so bind sees the same unattached view in both cases.
    View root = inflater.inflate(R.layout.legacy_fragment_timecard_edits_summary, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LegacyFragmentTimecardEditsSummaryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order, and each sets id before searching. The id left in the variable
    // at a break is the one reported, even if later views are also absent.
    missingId: {
      id = R.id.barrier_timecard_notes;
      // findChildViewById searches below rootView and yields null instead of throwing when the id
      // is absent, which lets each step branch out of the block.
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
      // Card lookups are typed as plain View because only their bindings are stored. The View is
      // needed just to pass to the nested bind.
      View cardviewEntitlementRequestDetails = ViewBindings.findChildViewById(rootView, id);
      if (cardviewEntitlementRequestDetails == null) {
        break missingId;
      }
      // The nested bind runs as soon as its card is found, before later ids are checked. If it
      // throws, the exception propagates unchanged and the missing-view message below is not
      // reached.
      LegacyCardEntitlementRequestDetailsBinding binding_cardviewEntitlementRequestDetails = LegacyCardEntitlementRequestDetailsBinding.bind(cardviewEntitlementRequestDetails);

      id = R.id.cardview_entitlement_request_notes;
      View cardviewEntitlementRequestNotes = ViewBindings.findChildViewById(rootView, id);
      if (cardviewEntitlementRequestNotes == null) {
        break missingId;
      }
      // This card uses the same binding type as the approver notes and comments cards. The three
      // are told apart only by the id searched.
      LegacyCardTimecardEditsGenericNotesBinding binding_cardviewEntitlementRequestNotes = LegacyCardTimecardEditsGenericNotesBinding.bind(cardviewEntitlementRequestNotes);

      id = R.id.cardview_location;
      View cardviewLocation = ViewBindings.findChildViewById(rootView, id);
      if (cardviewLocation == null) {
        break missingId;
      }
      LegacyCardTimecardEditsLocationBinding binding_cardviewLocation = LegacyCardTimecardEditsLocationBinding.bind(cardviewLocation);

      id = R.id.cardview_timecard_approver_notes;
      View cardviewTimecardApproverNotes = ViewBindings.findChildViewById(rootView, id);
      if (cardviewTimecardApproverNotes == null) {
        break missingId;
      }
      // A second instance of the generic notes binding, built over the approver notes card found
      // just above.
      LegacyCardTimecardEditsGenericNotesBinding binding_cardviewTimecardApproverNotes = LegacyCardTimecardEditsGenericNotesBinding.bind(cardviewTimecardApproverNotes);

      id = R.id.cardview_timecard_edits_comments;
      View cardviewTimecardEditsComments = ViewBindings.findChildViewById(rootView, id);
      if (cardviewTimecardEditsComments == null) {
        break missingId;
      }
      LegacyCardTimecardEditsGenericNotesBinding binding_cardviewTimecardEditsComments = LegacyCardTimecardEditsGenericNotesBinding.bind(cardviewTimecardEditsComments);

      id = R.id.cardview_timecard_edits_shift;
      View cardviewTimecardEditsShift = ViewBindings.findChildViewById(rootView, id);
      if (cardviewTimecardEditsShift == null) {
        break missingId;
      }
      // This is the last nested bind. The remaining lookups are plain groups and text views stored
      // as found.
      LegacyCardTimecardEditsShiftsBinding binding_cardviewTimecardEditsShift = LegacyCardTimecardEditsShiftsBinding.bind(cardviewTimecardEditsShift);

      id = R.id.group_entitlement_type;
      // Groups are checked for null like any other child, even though they only reference other
      // views.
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

      id = R.id.textview_timecard_date_field;
      TextView textviewTimecardDateField = ViewBindings.findChildViewById(rootView, id);
      if (textviewTimecardDateField == null) {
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

      // The nested bindings, not the raw card views, go to the constructor. The ScrollView cast
      // fails with ClassCastException if the layout root has another type.
      return new LegacyFragmentTimecardEditsSummaryBinding((ScrollView) rootView,
          barrierTimecardNotes, buttonClose, buttonDelete, buttonEdit,
          binding_cardviewEntitlementRequestDetails, binding_cardviewEntitlementRequestNotes,
          binding_cardviewLocation, binding_cardviewTimecardApproverNotes,
          binding_cardviewTimecardEditsComments, binding_cardviewTimecardEditsShift,
          groupEntitlementType, groupSubmittedStatusButtons, groupTimecardEditsType,
          textviewTimecardDateField, textviewTimecardStatusField, textviewTimecardTypeField);
    }
    // For example, if the barrier and three buttons are found but
    // cardview_entitlement_request_details is absent, id holds that card's id, no nested bind has
    // run yet, and the message names that card.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the @NonNull return of bind: a caller either gets all sixteen references or
    // none.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
