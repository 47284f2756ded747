/*
 * Holds typed references to the child views of one scroll-view-rooted layout, so callers can reach
 * each view without repeated id lookups. A caller either inflates the layout through one of the
 * two inflate methods or passes an already inflated view to bind. Both paths end in bind, which
 * looks up every required id beneath the root in a fixed order and builds the instance through the
 * private constructor. If an id is absent, bind stops at the first one and throws a
 * NullPointerException naming that id's resource name. After construction the object holds only
 * the view references, and getRoot returns the scroll view at the top of the hierarchy.
 */
package com.soldavex.myschedule2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.soldavex.myschedule2.R;

/**
 * Instances can only come from bind, because the constructor is private, so every instance has
 * passed the full set of missing-view checks. The class is final and keeps no mutable state.
 */
public final class LegacyFragmentNewTimecardEditBinding implements ViewBinding {
  /**
   * Same object as the public scrollView field: bind casts the one root view for both constructor
   * arguments. Kept private so callers reach it through getRoot as the ViewBinding contract
   * requires.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * A ConstraintLayout Barrier found under barrier_submit_button. A Barrier places itself from the
   * edges of the views it references and has no visible content, so it is exposed mainly for its
   * position.
   */
  @NonNull
  public final Barrier barrierSubmitButton;

  @NonNull
  public final TextView bereavementText;

  /**
   * Declared as a TextView rather than a Button, so click handling relies on TextView and View
   * methods only.
   */
  @NonNull
  public final TextView buttonNewtimecardeditSubmit;

  /**
   * One of the two EditText fields, the other being notesEditText; both come from the same
   * descendant lookup as the plain text views.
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
   * Typed as plain View, so any subclass-specific call on it needs an explicit cast by the caller.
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

  @NonNull
  public final View entitlementHoursBackground;

  @NonNull
  public final ConstraintLayout entitlementHoursLayout;

  @NonNull
  public final TextView entitlementHoursText;

  @NonNull
  public final TextView entitlementHoursTitle;

  /**
   * The only MaterialCheckBox in the binding. bind assigns the looked-up view to this type, so a
   * view of another class under this id fails with a ClassCastException rather than the
   * missing-view error.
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

  @NonNull
  public final ConstraintLayout entitlementsLayout;

  @NonNull
  public final EditText notesEditText;

  @NonNull
  public final TextView notesTitle;

  /**
   * Looked up by its own id like any other child. It is not the root, which is a ScrollView.
   */
  @NonNull
  public final ConstraintLayout parentConstraintLayout;

  @NonNull
  public final TextView requestTypeTitle;

  /**
   * The root itself, not a descendant, so it references the same object that getRoot returns.
   */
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

  @NonNull
  public final TextView textviewEntitlementPolicyLink;

  @NonNull
  public final TextView textviewTimecardPolicyLink;

  @NonNull
  public final ConstraintLayout timecardEditsLayout;

  /**
   * Only bind calls this, after each argument has been checked for null. The parameter order must
   * match the argument order in bind's return statement, because several neighbouring parameters
   * share a type and a swap would still compile.
   */
  private LegacyFragmentNewTimecardEditBinding(@NonNull ScrollView rootView,
      @NonNull Barrier barrierSubmitButton, @NonNull TextView bereavementText,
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
      @NonNull TextView entitlementCarryoverHoursTitle,
      @NonNull View entitlementHoursBackground, @NonNull ConstraintLayout entitlementHoursLayout,
      @NonNull TextView entitlementHoursText, @NonNull TextView entitlementHoursTitle,
      @NonNull MaterialCheckBox entitlementSelectedCheckBox,
      @NonNull View entitlementStartDateBackground,
      @NonNull ConstraintLayout entitlementStartDateLayout,
      @NonNull TextView entitlementStartDateText, @NonNull TextView entitlementStartDateTitle,
      @NonNull TextView entitlementTextButton, @NonNull View entitlementTypeBackground,
      @NonNull ConstraintLayout entitlementTypeLayout,
      @NonNull TextView entitlementTypeTapToEditText, @NonNull TextView entitlementTypeTitle,
      @NonNull ConstraintLayout entitlementsLayout, @NonNull EditText notesEditText,
      @NonNull TextView notesTitle, @NonNull ConstraintLayout parentConstraintLayout,
      @NonNull TextView requestTypeTitle, @NonNull ScrollView scrollView,
      @NonNull ConstraintLayout selectTypeLayout, @NonNull View startLunchBackground,
      @NonNull ConstraintLayout startLunchLayout,
      @NonNull TextView startLunchTapToEditText, @NonNull TextView startLunchTitle,
      @NonNull View startShiftBackground, @NonNull ConstraintLayout startShiftLayout,
      @NonNull TextView startShiftTapToEditText, @NonNull TextView startShiftTitle,
      @NonNull TextView textviewEntitlementPolicyLink,
      @NonNull TextView textviewTimecardPolicyLink,
      @NonNull ConstraintLayout timecardEditsLayout) {
    // Plain field assignments with no validation; the non-null guarantee comes entirely from bind.
    this.rootView = rootView;
    this.barrierSubmitButton = barrierSubmitButton;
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
    this.entitlementHoursBackground = entitlementHoursBackground;
    this.entitlementHoursLayout = entitlementHoursLayout;
    this.entitlementHoursText = entitlementHoursText;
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
    this.notesEditText = notesEditText;
    this.notesTitle = notesTitle;
    this.parentConstraintLayout = parentConstraintLayout;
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
  }

  /**
   * Satisfies ViewBinding.getRoot with the narrower ScrollView return type, so callers need no
   * cast to use scroll-specific methods.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LegacyFragmentNewTimecardEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false for attaching, so the returned root has no parent. Layout
    // params from the layout's root element cannot be resolved against a parent in this path.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LegacyFragmentNewTimecardEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater even when attaching is requested. The parent is still
    // supplied so the inflater can build layout params for the root; the attach happens explicitly
    // on the next lines instead.
    View root = inflater.inflate(R.layout.legacy_fragment_new_timecard_edit, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      // The root is added before bind runs, so a missing-view failure in bind still leaves the
      // inflated view attached to the parent.
      parent.addView(root);
    }
    // Both inflate overloads funnel into bind, so inflated and pre-existing views go through the
    // same checks.
    return bind(root);
  }

  /**
   * Accepts any view whose hierarchy matches the layout, not only one just inflated by this class.
   * The root must be a ScrollView, because it is cast to one partway through.
   */
  @NonNull
  public static LegacyFragmentNewTimecardEditBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id kept for the error message.
    int id;
    // Each break missingId leaves the block with id still holding the id that failed. Normal
    // completion never reaches the code after the block, because the block ends in a return.
    missingId: {
      // id is assigned before each lookup, not after, so that on a break it names the view that
      // was just found missing.
      id = R.id.barrier_submit_button;
      // findChildViewById searches the root's descendants and returns null when nothing matches.
      // The result is typed by the variable it is assigned to, so a wrong view class under this id
      // surfaces as a ClassCastException here rather than as the missing-view error.
      Barrier barrierSubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (barrierSubmitButton == null) {
        break missingId;
      }

      id = R.id.bereavement_text;
      TextView bereavementText = ViewBindings.findChildViewById(rootView, id);
      if (bereavementText == null) {
        break missingId;
      }

      // Same lookup as the others despite the button-like id; the view is only required to be a
      // TextView.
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

      // From here the checks cover the entitlement views. Like every other check, one missing id
      // halts the whole bind even if the fragment never shows that section.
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

      id = R.id.entitlement_hours_text;
      TextView entitlementHoursText = ViewBindings.findChildViewById(rootView, id);
      if (entitlementHoursText == null) {
        break missingId;
      }

      id = R.id.entitlement_hours_title;
      TextView entitlementHoursTitle = ViewBindings.findChildViewById(rootView, id);
      if (entitlementHoursTitle == null) {
        break missingId;
      }

      // The assignment to MaterialCheckBox is the only type check on this view. A plain CheckBox
      // under this id would be found but fail the cast.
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

      // Looked up among the descendants of the root. Its presence is required exactly like the
      // leaf views, with no special handling for containers.
      id = R.id.parent_constraint_layout;
      ConstraintLayout parentConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentConstraintLayout == null) {
        break missingId;
      }

      id = R.id.request_type_title;
      TextView requestTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (requestTypeTitle == null) {
        break missingId;
      }

      // Taken by a cast rather than a child lookup because the scroll view is the root itself. No
      // null check is needed, but a root of any other class throws a ClassCastException here,
      // before the remaining lookups run.
      ScrollView scrollView = (ScrollView) rootView;

      // Checks resume after the cast in the same fixed order. For example, if both notes_title and
      // timecard_edits_layout were absent, only notes_title would be reported.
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

      // Last required id. Passing this check means every lookup above returned a non-null view,
      // which is what the @NonNull fields promise.
      id = R.id.timecard_edits_layout;
      ConstraintLayout timecardEditsLayout = ViewBindings.findChildViewById(rootView, id);
      if (timecardEditsLayout == null) {
        break missingId;
      }

      // The root is cast again for the first argument, and scrollView is the same object, so the
      // binding holds two references to one view. The arguments must stay in the constructor's
      // parameter order.
      return new LegacyFragmentNewTimecardEditBinding((ScrollView) rootView, barrierSubmitButton,
          bereavementText, buttonNewtimecardeditSubmit, commentEditText, commentTitle,
          departmentLayout, departmentLocation, departmentStaffGroup, departmentTitle,
          endLunchBackground, endLunchLayout, endLunchTapToEditText, endLunchTitle,
          endShiftBackground, endShiftLayout, endShiftTapToEditText, endShiftTitle,
          entitlementAvailableHoursAmount, entitlementAvailableHoursTitle,
          entitlementCarryoverHoursAmount, entitlementCarryoverHoursTitle, entitlementHoursBackground,
          entitlementHoursLayout, entitlementHoursText, entitlementHoursTitle,
          entitlementSelectedCheckBox, entitlementStartDateBackground, entitlementStartDateLayout,
          entitlementStartDateText, entitlementStartDateTitle, entitlementTextButton,
          entitlementTypeBackground, entitlementTypeLayout, entitlementTypeTapToEditText,
          entitlementTypeTitle, entitlementsLayout, notesEditText, notesTitle,
          parentConstraintLayout, requestTypeTitle, scrollView, selectTypeLayout,
          startLunchBackground, startLunchLayout, startLunchTapToEditText, startLunchTitle,
          startShiftBackground, startShiftLayout, startShiftTapToEditText, startShiftTitle,
          textviewEntitlementPolicyLink, textviewTimecardPolicyLink, timecardEditsLayout);
    }
    // Reached only through a break, so id is the first missing view's id. getResourceName turns
    // the numeric id into the package:id/name form, for example one ending in id/notes_title, and
    // throws Resources.NotFoundException if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the failure as a NullPointerException carrying the resource name, so callers see
    // which required view the layout lacks instead of a later null dereference on a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
