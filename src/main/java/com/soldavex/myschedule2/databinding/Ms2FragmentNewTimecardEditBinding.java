/*
 * Holds typed references to the views of one inflated screen layout, so callers reach each child
 * without repeated lookups. Either inflate overload turns the layout resource into a view tree and
 * hands its root to bind. bind looks up every required child by id in a fixed order and passes
 * them all to the private constructor. The first absent child stops binding with a
 * NullPointerException that names its resource. On success every public field refers to a view
 * found under the root that getRoot returns, and none of them is null.
 */
package com.soldavex.myschedule2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.soldavex.myschedule2.R;

/**
 * Implements the ViewBinding contract by exposing the layout root through getRoot. The class is
 * final and its only constructor is private, so instances come only from bind, called directly or
 * through either inflate overload.
 */
public final class Ms2FragmentNewTimecardEditBinding implements ViewBinding {
  /**
   * Root of the bound tree: the view passed to bind, cast to ConstraintLayout. It is private and
   * read through getRoot, so callers cannot replace it with another view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is final and set once by the constructor from a lookup in bind that
   * succeeded, so none is null on a constructed binding. The views themselves stay mutable, so
   * callers change their text, visibility or listeners directly through these references.
   */
  @NonNull
  public final LinearLayout acknowledgementLayout;

  /**
   * Barrier is a ConstraintLayout helper view rather than visible content. bind still treats it as
   * required, so removing it from the layout makes every bind fail.
   */
  @NonNull
  public final Barrier barrierSubmitButton;

  @NonNull
  public final TextView benefitHoursValueText;

  /**
   * Held as plain View, so only View methods are available without a cast, and bind accepts a view
   * of any class under this id. The same holds for every other field typed View.
   */
  @NonNull
  public final View benefitReasonCodeBackground;

  /**
   * For ConstraintLayout fields like this one, bind needs the view under the id to be a
   * ConstraintLayout or a subclass. Any other class fails with ClassCastException at the
   * assignment in bind, not with the missing-view error.
   */
  @NonNull
  public final ConstraintLayout benefitReasonCodeLayout;

  @NonNull
  public final TextView benefitReasonCodeTapToEditText;

  @NonNull
  public final TextView benefitReasonCodeTitle;

  @NonNull
  public final TextView bereavementText;

  /**
   * Held as a TextView, so click handling and text are set through TextView and View methods.
   * Changing it to another widget class in the layout needs a matching type change here and in
   * bind.
   */
  @NonNull
  public final TextView buttonNewtimecardeditSubmit;

  /**
   * An EditText reference, so reading its text through this binding returns whatever the widget
   * holds at the time of the call, not a value captured when bind ran.
   */
  @NonNull
  public final EditText commentEditText;

  @NonNull
  public final TextView commentTitle;

  @NonNull
  public final ConstraintLayout departmentLayout;

  @NonNull
  public final TextView departmentLocation;

  @NonNull
  public final TextView departmentStaffGroup;

  @NonNull
  public final TextView departmentTitle;

  /**
   * Background, layout, tap-to-edit text and title fields form sets of four for benefit reason
   * code, end lunch, end shift, entitlement type, punch reason code, start lunch and start shift.
   * Each member is checked on its own in bind, so one missing view stops the whole binding.
   */
  @NonNull
  public final View endLunchBackground;

  @NonNull
  public final ConstraintLayout endLunchLayout;

  @NonNull
  public final TextView endLunchTapToEditText;

  @NonNull
  public final TextView endLunchTitle;

  @NonNull
  public final View endShiftBackground;

  @NonNull
  public final ConstraintLayout endShiftLayout;

  @NonNull
  public final TextView endShiftTapToEditText;

  @NonNull
  public final TextView endShiftTitle;

  @NonNull
  public final TextView entitlementAvailableHoursAmount;

  @NonNull
  public final TextView entitlementAvailableHoursTitle;

  @NonNull
  public final TextView entitlementCarryoverHoursAmount;

  @NonNull
  public final TextView entitlementCarryoverHoursTitle;

  /**
   * The entitlement start and end date sets use a plain text field in place of a tap-to-edit text,
   * but they are still four separately required views each.
   */
  @NonNull
  public final View entitlementEndDateBackground;

  @NonNull
  public final ConstraintLayout entitlementEndDateLayout;

  @NonNull
  public final TextView entitlementEndDateText;

  @NonNull
  public final TextView entitlementEndDateTitle;

  @NonNull
  public final View entitlementHoursBackground;

  @NonNull
  public final ConstraintLayout entitlementHoursLayout;

  @NonNull
  public final TextView entitlementHoursTitle;

  /**
   * Typed as MaterialCheckBox, so the view under this id must be that class or a subclass for the
   * implicit cast in bind to succeed. A plain framework CheckBox there would throw
   * ClassCastException.
   */
  @NonNull
  public final MaterialCheckBox entitlementSelectedCheckBox;

  @NonNull
  public final View entitlementStartDateBackground;

  @NonNull
  public final ConstraintLayout entitlementStartDateLayout;

  @NonNull
  public final TextView entitlementStartDateText;

  @NonNull
  public final TextView entitlementStartDateTitle;

  @NonNull
  public final TextView entitlementTextButton;

  @NonNull
  public final View entitlementTypeBackground;

  @NonNull
  public final ConstraintLayout entitlementTypeLayout;

  @NonNull
  public final TextView entitlementTypeTapToEditText;

  @NonNull
  public final TextView entitlementTypeTitle;

  /**
   * A container looked up like any leaf view. Its children are also bound as their own fields, so
   * hiding this container does not clear or null those references.
   */
  @NonNull
  public final ConstraintLayout entitlementsLayout;

  @NonNull
  public final TextView maxRequestableHoursText;

  @NonNull
  public final TextView maxRequestableHoursTitle;

  @NonNull
  public final EditText notesEditText;

  @NonNull
  public final TextView notesTitle;

  @NonNull
  public final FrameLayout overlappingDatesLayout;

  @NonNull
  public final TextView overlappingDatesWarning;

  /**
   * A ConstraintLayout found by id under the root and held separately from rootView. Do not assume
   * getRoot returns this same object.
   */
  @NonNull
  public final ConstraintLayout parentConstraintLayout;

  @NonNull
  public final View punchReasonCodeBackground;

  @NonNull
  public final ConstraintLayout punchReasonCodeLayout;

  @NonNull
  public final TextView punchReasonCodeTapToEditText;

  @NonNull
  public final TextView punchReasonCodeTitle;

  @NonNull
  public final TextView requestByDaysTitle;

  /**
   * Only bound here; this class sets no adapter on it, so the caller attaches one before it can
   * show items.
   */
  @NonNull
  public final RecyclerView requestDatesRecyclerView;

  @NonNull
  public final TextView requestTypeTitle;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ConstraintLayout selectTypeLayout;

  @NonNull
  public final View startLunchBackground;

  @NonNull
  public final ConstraintLayout startLunchLayout;

  @NonNull
  public final TextView startLunchTapToEditText;

  @NonNull
  public final TextView startLunchTitle;

  @NonNull
  public final View startShiftBackground;

  @NonNull
  public final ConstraintLayout startShiftLayout;

  @NonNull
  public final TextView startShiftTapToEditText;

  @NonNull
  public final TextView startShiftTitle;

  /**
   * Held as a plain TextView. This class sets no link behavior, such as spans or a movement
   * method, on it.
   */
  @NonNull
  public final TextView textviewEntitlementPolicyLink;

  @NonNull
  public final TextView textviewTimecardPolicyLink;

  @NonNull
  public final ConstraintLayout timecardEditsLayout;

  @NonNull
  public final MaterialCheckBox timecardSelectedCheckBox;

  @NonNull
  public final TextView timecardTextButton;

  /**
   * Stores each argument in the field of the same name. Parameters are positional and many share
   * the TextView type, so the call in bind must list them in exactly this order. Swapping two
   * TextView arguments still compiles but wires each field to the other's view.
   */
  private Ms2FragmentNewTimecardEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout acknowledgementLayout, @NonNull Barrier barrierSubmitButton,
      @NonNull TextView benefitHoursValueText, @NonNull View benefitReasonCodeBackground,
      @NonNull ConstraintLayout benefitReasonCodeLayout,
      @NonNull TextView benefitReasonCodeTapToEditText,
      @NonNull TextView benefitReasonCodeTitle, @NonNull TextView bereavementText,
      @NonNull TextView buttonNewtimecardeditSubmit, @NonNull EditText commentEditText,
      @NonNull TextView commentTitle, @NonNull ConstraintLayout departmentLayout,
      @NonNull TextView departmentLocation, @NonNull TextView departmentStaffGroup,
      @NonNull TextView departmentTitle, @NonNull View endLunchBackground,
      @NonNull ConstraintLayout endLunchLayout, @NonNull TextView endLunchTapToEditText,
      @NonNull TextView endLunchTitle, @NonNull View endShiftBackground,
      @NonNull ConstraintLayout endShiftLayout, @NonNull TextView endShiftTapToEditText,
      @NonNull TextView endShiftTitle, @NonNull TextView entitlementAvailableHoursAmount,
      @NonNull TextView entitlementAvailableHoursTitle,
      @NonNull TextView entitlementCarryoverHoursAmount,
      @NonNull TextView entitlementCarryoverHoursTitle, @NonNull View entitlementEndDateBackground,
      @NonNull ConstraintLayout entitlementEndDateLayout, @NonNull TextView entitlementEndDateText,
      @NonNull TextView entitlementEndDateTitle, @NonNull View entitlementHoursBackground,
      @NonNull ConstraintLayout entitlementHoursLayout, @NonNull TextView entitlementHoursTitle,
      @NonNull MaterialCheckBox entitlementSelectedCheckBox,
      @NonNull View entitlementStartDateBackground,
      @NonNull ConstraintLayout entitlementStartDateLayout,
      @NonNull TextView entitlementStartDateText, @NonNull TextView entitlementStartDateTitle,
      @NonNull TextView entitlementTextButton, @NonNull View entitlementTypeBackground,
      @NonNull ConstraintLayout entitlementTypeLayout,
      @NonNull TextView entitlementTypeTapToEditText, @NonNull TextView entitlementTypeTitle,
      @NonNull ConstraintLayout entitlementsLayout, @NonNull TextView maxRequestableHoursText,
      @NonNull TextView maxRequestableHoursTitle, @NonNull EditText notesEditText,
      @NonNull TextView notesTitle, @NonNull FrameLayout overlappingDatesLayout,
      @NonNull TextView overlappingDatesWarning, @NonNull ConstraintLayout parentConstraintLayout,
      @NonNull View punchReasonCodeBackground, @NonNull ConstraintLayout punchReasonCodeLayout,
      @NonNull TextView punchReasonCodeTapToEditText, @NonNull TextView punchReasonCodeTitle,
      @NonNull TextView requestByDaysTitle, @NonNull RecyclerView requestDatesRecyclerView,
      @NonNull TextView requestTypeTitle, @NonNull ScrollView scrollView,
      @NonNull ConstraintLayout selectTypeLayout, @NonNull View startLunchBackground,
      @NonNull ConstraintLayout startLunchLayout, @NonNull TextView startLunchTapToEditText,
      @NonNull TextView startLunchTitle, @NonNull View startShiftBackground,
      @NonNull ConstraintLayout startShiftLayout, @NonNull TextView startShiftTapToEditText,
      @NonNull TextView startShiftTitle, @NonNull TextView textviewEntitlementPolicyLink,
      @NonNull TextView textviewTimecardPolicyLink,
      @NonNull ConstraintLayout timecardEditsLayout,
      @NonNull MaterialCheckBox timecardSelectedCheckBox, @NonNull TextView timecardTextButton) {
    this.rootView = rootView;
    this.acknowledgementLayout = acknowledgementLayout;
    this.barrierSubmitButton = barrierSubmitButton;
    this.benefitHoursValueText = benefitHoursValueText;
    this.benefitReasonCodeBackground = benefitReasonCodeBackground;
    this.benefitReasonCodeLayout = benefitReasonCodeLayout;
    this.benefitReasonCodeTapToEditText = benefitReasonCodeTapToEditText;
    this.benefitReasonCodeTitle = benefitReasonCodeTitle;
    this.bereavementText = bereavementText;
    this.buttonNewtimecardeditSubmit = buttonNewtimecardeditSubmit;
    this.commentEditText = commentEditText;
    this.commentTitle = commentTitle;
    this.departmentLayout = departmentLayout;
    this.departmentLocation = departmentLocation;
    this.departmentStaffGroup = departmentStaffGroup;
    this.departmentTitle = departmentTitle;
    this.endLunchBackground = endLunchBackground;
    this.endLunchLayout = endLunchLayout;
    this.endLunchTapToEditText = endLunchTapToEditText;
    this.endLunchTitle = endLunchTitle;
    this.endShiftBackground = endShiftBackground;
    this.endShiftLayout = endShiftLayout;
    this.endShiftTapToEditText = endShiftTapToEditText;
    this.endShiftTitle = endShiftTitle;
    this.entitlementAvailableHoursAmount = entitlementAvailableHoursAmount;
    this.entitlementAvailableHoursTitle = entitlementAvailableHoursTitle;
    this.entitlementCarryoverHoursAmount = entitlementCarryoverHoursAmount;
    this.entitlementCarryoverHoursTitle = entitlementCarryoverHoursTitle;
    this.entitlementEndDateBackground = entitlementEndDateBackground;
    this.entitlementEndDateLayout = entitlementEndDateLayout;
    this.entitlementEndDateText = entitlementEndDateText;
    this.entitlementEndDateTitle = entitlementEndDateTitle;
    this.entitlementHoursBackground = entitlementHoursBackground;
    this.entitlementHoursLayout = entitlementHoursLayout;
    this.entitlementHoursTitle = entitlementHoursTitle;
    this.entitlementSelectedCheckBox = entitlementSelectedCheckBox;
    this.entitlementStartDateBackground = entitlementStartDateBackground;
    this.entitlementStartDateLayout = entitlementStartDateLayout;
    this.entitlementStartDateText = entitlementStartDateText;
    this.entitlementStartDateTitle = entitlementStartDateTitle;
    this.entitlementTextButton = entitlementTextButton;
    this.entitlementTypeBackground = entitlementTypeBackground;
    this.entitlementTypeLayout = entitlementTypeLayout;
    this.entitlementTypeTapToEditText = entitlementTypeTapToEditText;
    this.entitlementTypeTitle = entitlementTypeTitle;
    this.entitlementsLayout = entitlementsLayout;
    this.maxRequestableHoursText = maxRequestableHoursText;
    this.maxRequestableHoursTitle = maxRequestableHoursTitle;
    this.notesEditText = notesEditText;
    this.notesTitle = notesTitle;
    this.overlappingDatesLayout = overlappingDatesLayout;
    this.overlappingDatesWarning = overlappingDatesWarning;
    this.parentConstraintLayout = parentConstraintLayout;
    this.punchReasonCodeBackground = punchReasonCodeBackground;
    this.punchReasonCodeLayout = punchReasonCodeLayout;
    this.punchReasonCodeTapToEditText = punchReasonCodeTapToEditText;
    this.punchReasonCodeTitle = punchReasonCodeTitle;
    this.requestByDaysTitle = requestByDaysTitle;
    this.requestDatesRecyclerView = requestDatesRecyclerView;
    this.requestTypeTitle = requestTypeTitle;
    this.scrollView = scrollView;
    this.selectTypeLayout = selectTypeLayout;
    this.startLunchBackground = startLunchBackground;
    this.startLunchLayout = startLunchLayout;
    this.startLunchTapToEditText = startLunchTapToEditText;
    this.startLunchTitle = startLunchTitle;
    this.startShiftBackground = startShiftBackground;
    this.startShiftLayout = startShiftLayout;
    this.startShiftTapToEditText = startShiftTapToEditText;
    this.startShiftTitle = startShiftTitle;
    this.textviewEntitlementPolicyLink = textviewEntitlementPolicyLink;
    this.textviewTimecardPolicyLink = textviewTimecardPolicyLink;
    this.timecardEditsLayout = timecardEditsLayout;
    this.timecardSelectedCheckBox = timecardSelectedCheckBox;
    this.timecardTextButton = timecardTextButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment. The root then has no parent to build
   * LayoutParams from while inflating, and the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static Ms2FragmentNewTimecardEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always passes false as the attach flag to LayoutInflater.inflate, so that call returns the
   * inflated root rather than parent, which is what bind needs. A non-null parent is used only to
   * build LayoutParams for the root. Attachment, when requested, happens afterwards through
   * addView. Precondition: attachToParent true needs a non-null parent, because that branch calls
   * parent.addView unchecked, and a null parent throws NullPointerException before bind runs.
   */
  @NonNull
  public static Ms2FragmentNewTimecardEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Example: inflate(inflater, container, true) inflates with container only as the LayoutParams
    // source. The branch below then adds root as container's last child, and bind runs on root,
    // never on container.
    View root = inflater.inflate(R.layout.ms2_fragment_new_timecard_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView. If bind throws while attachToParent is true, root has already
    // been added to parent by the time the exception propagates.
    return bind(root);
  }

  /**
   * Searches an existing tree and never inflates, so it also works on a view inflated elsewhere
   * from the same layout. On success the labeled block ends in the constructor call, so the
   * statements after the block run only after a break, when id holds the first resource id that
   * was not found.
   */
  @NonNull
  public static Ms2FragmentNewTimecardEditBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error below.
    int id;
    // The label shares its name with the String local declared after the block. Java keeps labels
    // and variables in separate namespaces, so the two do not clash.
    missingId: {
      // Each step stores the id in the shared variable before the lookup. A break therefore always
      // leaves id equal to the lookup that just failed.
      id = R.id.acknowledgement_layout;
      // findChildViewById is generic in its return type, so the result is cast to LinearLayout on
      // assignment. A view of another class under this id throws ClassCastException here instead
      // of reaching the missing-view error.
      LinearLayout acknowledgementLayout = ViewBindings.findChildViewById(rootView, id);
      if (acknowledgementLayout == null) {
        break missingId;
      }

      // A Barrier is found the same way as visible children and counts as required, even though it
      // draws nothing.
      id = R.id.barrier_submit_button;
      Barrier barrierSubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (barrierSubmitButton == null) {
        break missingId;
      }

      id = R.id.benefit_hours_value_text;
      TextView benefitHoursValueText = ViewBindings.findChildViewById(rootView, id);
      if (benefitHoursValueText == null) {
        break missingId;
      }

      id = R.id.benefit_reason_code_background;
      View benefitReasonCodeBackground = ViewBindings.findChildViewById(rootView, id);
      if (benefitReasonCodeBackground == null) {
        break missingId;
      }

      id = R.id.benefit_reason_code_layout;
      ConstraintLayout benefitReasonCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (benefitReasonCodeLayout == null) {
        break missingId;
      }

      id = R.id.benefit_reason_code_tap_to_edit_text;
      TextView benefitReasonCodeTapToEditText = ViewBindings.findChildViewById(rootView, id);
      if (benefitReasonCodeTapToEditText == null) {
        break missingId;
      }

      id = R.id.benefit_reason_code_title;
      TextView benefitReasonCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (benefitReasonCodeTitle == null) {
        break missingId;
      }

      id = R.id.bereavement_text;
      TextView bereavementText = ViewBindings.findChildViewById(rootView, id);
      if (bereavementText == null) {
        break missingId;
      }

      // Looked up as TextView, so the layout may use TextView or any subclass under this id, such
      // as a button widget, without a change here.
      id = R.id.button_newtimecardedit_submit;
      TextView buttonNewtimecardeditSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonNewtimecardeditSubmit == null) {
        break missingId;
      }

      id = R.id.comment_edit_text;
      EditText commentEditText = ViewBindings.findChildViewById(rootView, id);
      if (commentEditText == null) {
        break missingId;
      }

      id = R.id.comment_title;
      TextView commentTitle = ViewBindings.findChildViewById(rootView, id);
      if (commentTitle == null) {
        break missingId;
      }

      id = R.id.department_layout;
      ConstraintLayout departmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (departmentLayout == null) {
        break missingId;
      }

      id = R.id.department_location;
      TextView departmentLocation = ViewBindings.findChildViewById(rootView, id);
      if (departmentLocation == null) {
        break missingId;
      }

      id = R.id.department_staff_group;
      TextView departmentStaffGroup = ViewBindings.findChildViewById(rootView, id);
      if (departmentStaffGroup == null) {
        break missingId;
      }

      id = R.id.department_title;
      TextView departmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (departmentTitle == null) {
        break missingId;
      }

      id = R.id.end_lunch_background;
      View endLunchBackground = ViewBindings.findChildViewById(rootView, id);
      if (endLunchBackground == null) {
        break missingId;
      }

      id = R.id.end_lunch_layout;
      ConstraintLayout endLunchLayout = ViewBindings.findChildViewById(rootView, id);
      if (endLunchLayout == null) {
        break missingId;
      }

      id = R.id.end_lunch_tap_to_edit_text;
      TextView endLunchTapToEditText = ViewBindings.findChildViewById(rootView, id);
      if (endLunchTapToEditText == null) {
        break missingId;
      }

      id = R.id.end_lunch_title;
      TextView endLunchTitle = ViewBindings.findChildViewById(rootView, id);
      if (endLunchTitle == null) {
        break missingId;
      }

      id = R.id.end_shift_background;
      View endShiftBackground = ViewBindings.findChildViewById(rootView, id);
      if (endShiftBackground == null) {
        break missingId;
      }

      id = R.id.end_shift_layout;
      ConstraintLayout endShiftLayout = ViewBindings.findChildViewById(rootView, id);
      if (endShiftLayout == null) {
        break missingId;
      }

      id = R.id.end_shift_tap_to_edit_text;
      TextView endShiftTapToEditText = ViewBindings.findChildViewById(rootView, id);
      if (endShiftTapToEditText == null) {
        break missingId;
      }

      id = R.id.end_shift_title;
      TextView endShiftTitle = ViewBindings.findChildViewById(rootView, id);
      if (endShiftTitle == null) {
        break missingId;
      }

      id = R.id.entitlement_available_hours_amount;
      TextView entitlementAvailableHoursAmount = ViewBindings.findChildViewById(rootView, id);
      if (entitlementAvailableHoursAmount == null) {
        break missingId;
      }

      id = R.id.entitlement_available_hours_title;
      TextView entitlementAvailableHoursTitle = ViewBindings.findChildViewById(rootView, id);
      if (entitlementAvailableHoursTitle == null) {
        break missingId;
      }

      id = R.id.entitlement_carryover_hours_amount;
      TextView entitlementCarryoverHoursAmount = ViewBindings.findChildViewById(rootView, id);
      if (entitlementCarryoverHoursAmount == null) {
        break missingId;
      }

      id = R.id.entitlement_carryover_hours_title;
      TextView entitlementCarryoverHoursTitle = ViewBindings.findChildViewById(rootView, id);
      if (entitlementCarryoverHoursTitle == null) {
        break missingId;
      }

      id = R.id.entitlement_end_date_background;
      View entitlementEndDateBackground = ViewBindings.findChildViewById(rootView, id);
      if (entitlementEndDateBackground == null) {
        break missingId;
      }

      id = R.id.entitlement_end_date_layout;
      ConstraintLayout entitlementEndDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (entitlementEndDateLayout == null) {
        break missingId;
      }

      id = R.id.entitlement_end_date_text;
      TextView entitlementEndDateText = ViewBindings.findChildViewById(rootView, id);
      if (entitlementEndDateText == null) {
        break missingId;
      }

      id = R.id.entitlement_end_date_title;
      TextView entitlementEndDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (entitlementEndDateTitle == null) {
        break missingId;
      }

      id = R.id.entitlement_hours_background;
      View entitlementHoursBackground = ViewBindings.findChildViewById(rootView, id);
      if (entitlementHoursBackground == null) {
        break missingId;
      }

      id = R.id.entitlement_hours_layout;
      ConstraintLayout entitlementHoursLayout = ViewBindings.findChildViewById(rootView, id);
      if (entitlementHoursLayout == null) {
        break missingId;
      }

      id = R.id.entitlement_hours_title;
      TextView entitlementHoursTitle = ViewBindings.findChildViewById(rootView, id);
      if (entitlementHoursTitle == null) {
        break missingId;
      }

      // The MaterialCheckBox lookups are the strictest casts in this method, because only that
      // class and its subclasses satisfy the assignment.
      id = R.id.entitlement_selected_check_box;
      MaterialCheckBox entitlementSelectedCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (entitlementSelectedCheckBox == null) {
        break missingId;
      }

      id = R.id.entitlement_start_date_background;
      View entitlementStartDateBackground = ViewBindings.findChildViewById(rootView, id);
      if (entitlementStartDateBackground == null) {
        break missingId;
      }

      id = R.id.entitlement_start_date_layout;
      ConstraintLayout entitlementStartDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (entitlementStartDateLayout == null) {
        break missingId;
      }

      id = R.id.entitlement_start_date_text;
      TextView entitlementStartDateText = ViewBindings.findChildViewById(rootView, id);
      if (entitlementStartDateText == null) {
        break missingId;
      }

      id = R.id.entitlement_start_date_title;
      TextView entitlementStartDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (entitlementStartDateTitle == null) {
        break missingId;
      }

      id = R.id.entitlement_text_button;
      TextView entitlementTextButton = ViewBindings.findChildViewById(rootView, id);
      if (entitlementTextButton == null) {
        break missingId;
      }

      id = R.id.entitlement_type_background;
      View entitlementTypeBackground = ViewBindings.findChildViewById(rootView, id);
      if (entitlementTypeBackground == null) {
        break missingId;
      }

      id = R.id.entitlement_type_layout;
      ConstraintLayout entitlementTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (entitlementTypeLayout == null) {
        break missingId;
      }

      id = R.id.entitlement_type_tap_to_edit_text;
      TextView entitlementTypeTapToEditText = ViewBindings.findChildViewById(rootView, id);
      if (entitlementTypeTapToEditText == null) {
        break missingId;
      }

      id = R.id.entitlement_type_title;
      TextView entitlementTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (entitlementTypeTitle == null) {
        break missingId;
      }

      id = R.id.entitlements_layout;
      ConstraintLayout entitlementsLayout = ViewBindings.findChildViewById(rootView, id);
      if (entitlementsLayout == null) {
        break missingId;
      }

      id = R.id.max_requestable_hours_text;
      TextView maxRequestableHoursText = ViewBindings.findChildViewById(rootView, id);
      if (maxRequestableHoursText == null) {
        break missingId;
      }

      id = R.id.max_requestable_hours_title;
      TextView maxRequestableHoursTitle = ViewBindings.findChildViewById(rootView, id);
      if (maxRequestableHoursTitle == null) {
        break missingId;
      }

      // Lookups follow the field order. If both notes_edit_text and scroll_view were absent, the
      // break here comes first and the exception names notes_edit_text; scroll_view is never
      // looked up, so fixing one missing view can reveal the next on the following run.
      id = R.id.notes_edit_text;
      EditText notesEditText = ViewBindings.findChildViewById(rootView, id);
      if (notesEditText == null) {
        break missingId;
      }

      id = R.id.notes_title;
      TextView notesTitle = ViewBindings.findChildViewById(rootView, id);
      if (notesTitle == null) {
        break missingId;
      }

      id = R.id.overlappingDatesLayout;
      FrameLayout overlappingDatesLayout = ViewBindings.findChildViewById(rootView, id);
      if (overlappingDatesLayout == null) {
        break missingId;
      }

      id = R.id.overlappingDatesWarning;
      TextView overlappingDatesWarning = ViewBindings.findChildViewById(rootView, id);
      if (overlappingDatesWarning == null) {
        break missingId;
      }

      id = R.id.parent_constraint_layout;
      ConstraintLayout parentConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentConstraintLayout == null) {
        break missingId;
      }

      id = R.id.punch_reason_code_background;
      View punchReasonCodeBackground = ViewBindings.findChildViewById(rootView, id);
      if (punchReasonCodeBackground == null) {
        break missingId;
      }

      id = R.id.punch_reason_code_layout;
      ConstraintLayout punchReasonCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (punchReasonCodeLayout == null) {
        break missingId;
      }

      id = R.id.punch_reason_code_tap_to_edit_text;
      TextView punchReasonCodeTapToEditText = ViewBindings.findChildViewById(rootView, id);
      if (punchReasonCodeTapToEditText == null) {
        break missingId;
      }

      id = R.id.punch_reason_code_title;
      TextView punchReasonCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (punchReasonCodeTitle == null) {
        break missingId;
      }

      id = R.id.request_by_days_title;
      TextView requestByDaysTitle = ViewBindings.findChildViewById(rootView, id);
      if (requestByDaysTitle == null) {
        break missingId;
      }

      // The view under this id must be the androidx RecyclerView class or a subclass, because the
      // assignment casts to that type.
      id = R.id.request_dates_recycler_view;
      RecyclerView requestDatesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (requestDatesRecyclerView == null) {
        break missingId;
      }

      id = R.id.request_type_title;
      TextView requestTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (requestTypeTitle == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.select_type_layout;
      ConstraintLayout selectTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectTypeLayout == null) {
        break missingId;
      }

      id = R.id.start_lunch_background;
      View startLunchBackground = ViewBindings.findChildViewById(rootView, id);
      if (startLunchBackground == null) {
        break missingId;
      }

      id = R.id.start_lunch_layout;
      ConstraintLayout startLunchLayout = ViewBindings.findChildViewById(rootView, id);
      if (startLunchLayout == null) {
        break missingId;
      }

      id = R.id.start_lunch_tap_to_edit_text;
      TextView startLunchTapToEditText = ViewBindings.findChildViewById(rootView, id);
      if (startLunchTapToEditText == null) {
        break missingId;
      }

      id = R.id.start_lunch_title;
      TextView startLunchTitle = ViewBindings.findChildViewById(rootView, id);
      if (startLunchTitle == null) {
        break missingId;
      }

      id = R.id.start_shift_background;
      View startShiftBackground = ViewBindings.findChildViewById(rootView, id);
      if (startShiftBackground == null) {
        break missingId;
      }

      id = R.id.start_shift_layout;
      ConstraintLayout startShiftLayout = ViewBindings.findChildViewById(rootView, id);
      if (startShiftLayout == null) {
        break missingId;
      }

      id = R.id.start_shift_tap_to_edit_text;
      TextView startShiftTapToEditText = ViewBindings.findChildViewById(rootView, id);
      if (startShiftTapToEditText == null) {
        break missingId;
      }

      id = R.id.start_shift_title;
      TextView startShiftTitle = ViewBindings.findChildViewById(rootView, id);
      if (startShiftTitle == null) {
        break missingId;
      }

      id = R.id.textview_entitlement_policy_link;
      TextView textviewEntitlementPolicyLink = ViewBindings.findChildViewById(rootView, id);
      if (textviewEntitlementPolicyLink == null) {
        break missingId;
      }

      id = R.id.textview_timecard_policy_link;
      TextView textviewTimecardPolicyLink = ViewBindings.findChildViewById(rootView, id);
      if (textviewTimecardPolicyLink == null) {
        break missingId;
      }

      id = R.id.timecard_edits_layout;
      ConstraintLayout timecardEditsLayout = ViewBindings.findChildViewById(rootView, id);
      if (timecardEditsLayout == null) {
        break missingId;
      }

      id = R.id.timecard_selected_check_box;
      MaterialCheckBox timecardSelectedCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (timecardSelectedCheckBox == null) {
        break missingId;
      }

      // Final lookup. Getting past it means every lookup above found a view, so the constructor
      // below receives no null argument.
      id = R.id.timecard_text_button;
      TextView timecardTextButton = ViewBindings.findChildViewById(rootView, id);
      if (timecardTextButton == null) {
        break missingId;
      }

      // rootView is cast only here, after every child has been found. A root of another class
      // therefore surfaces as ClassCastException rather than the missing-view error, even when
      // every child exists. The argument order mirrors the constructor's parameter list one for
      // one.
      return new Ms2FragmentNewTimecardEditBinding((ConstraintLayout) rootView,
          acknowledgementLayout, barrierSubmitButton, benefitHoursValueText,
          benefitReasonCodeBackground, benefitReasonCodeLayout, benefitReasonCodeTapToEditText,
          benefitReasonCodeTitle, bereavementText, buttonNewtimecardeditSubmit, commentEditText,
          commentTitle, departmentLayout, departmentLocation, departmentStaffGroup, departmentTitle,
          endLunchBackground, endLunchLayout, endLunchTapToEditText, endLunchTitle,
          endShiftBackground, endShiftLayout, endShiftTapToEditText, endShiftTitle,
          entitlementAvailableHoursAmount, entitlementAvailableHoursTitle,
          entitlementCarryoverHoursAmount, entitlementCarryoverHoursTitle, entitlementEndDateBackground,
          entitlementEndDateLayout, entitlementEndDateText, entitlementEndDateTitle,
          entitlementHoursBackground, entitlementHoursLayout, entitlementHoursTitle,
          entitlementSelectedCheckBox, entitlementStartDateBackground, entitlementStartDateLayout,
          entitlementStartDateText, entitlementStartDateTitle, entitlementTextButton,
          entitlementTypeBackground, entitlementTypeLayout, entitlementTypeTapToEditText,
          entitlementTypeTitle, entitlementsLayout, maxRequestableHoursText,
          maxRequestableHoursTitle, notesEditText, notesTitle, overlappingDatesLayout,
          overlappingDatesWarning, parentConstraintLayout, punchReasonCodeBackground,
          punchReasonCodeLayout, punchReasonCodeTapToEditText, punchReasonCodeTitle,
          requestByDaysTitle, requestDatesRecyclerView, requestTypeTitle, scrollView,
          selectTypeLayout, startLunchBackground, startLunchLayout, startLunchTapToEditText,
          startLunchTitle, startShiftBackground, startShiftLayout, startShiftTapToEditText,
          startShiftTitle, textviewEntitlementPolicyLink, textviewTimecardPolicyLink,
          timecardEditsLayout, timecardSelectedCheckBox, timecardTextButton);
    }
    // Reached only through a break. getResourceName turns the numeric id back into its
    // package:type/entry name; a failure on comment_title, for example, gives a name ending in
    // id/comment_title, which is easier to trace than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so callers of bind or inflate never receive a partly
    // built binding with some fields unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
