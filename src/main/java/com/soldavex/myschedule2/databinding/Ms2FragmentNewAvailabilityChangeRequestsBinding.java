/*
 * Binds the new availability change request layout to typed view references. inflate builds the
 * view tree from R.layout.ms2_fragment_new_availability_change_requests and passes its root to
 * bind. bind looks up twenty-seven required children in a fixed order and builds the binding, or
 * throws naming the first ID it cannot find. Callers then reach every widget through the public
 * final fields, and getRoot returns the exact view that was bound.
 */
package com.soldavex.myschedule2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.soldavex.myschedule2.R;

/**
 * Every instance comes from bind, since the constructor is private, so all fields hold non-null
 * views that were found under the root.
 */
public final class Ms2FragmentNewAvailabilityChangeRequestsBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; it is excluded from the ID searches, which
   * look only at its descendants.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView availabileByDayTitle;

  @NonNull
  public final RecyclerView availabileDatesRecyclerView;

  /**
   * Declared as plain View, so whatever view class sits under this ID is accepted without a cast
   * failure.
   */
  @NonNull
  public final View availabilityReasonCodeBackground;

  @NonNull
  public final ConstraintLayout availabilityReasonCodeLayout;

  @NonNull
  public final TextView availabilityReasonCodeTapToEditText;

  @NonNull
  public final TextView availabilityReasonCodeTitle;

  /**
   * Typed as TextView, so the lookup accepts a TextView or any subclass of it under this ID; a
   * view outside that hierarchy throws ClassCastException in bind.
   */
  @NonNull
  public final TextView buttonNewavailabilityrequestSave;

  @NonNull
  public final ImageView calendarIcon;

  @NonNull
  public final TextView durationTitle;

  /**
   * Both check boxes are MaterialCheckBox references looked up separately; bind enforces nothing
   * about their checked states.
   */
  @NonNull
  public final MaterialCheckBox permanentSelectedCheckBox;

  @NonNull
  public final TextView permanentTextButton;

  @NonNull
  public final ConstraintLayout selectDurationLayout;

  @NonNull
  public final MaterialCheckBox temporarySelectedCheckBox;

  @NonNull
  public final TextView temporaryTextButton;

  @NonNull
  public final TextView totalAvailabilityTitle;

  @NonNull
  public final ConstraintLayout totallyAvailableLayout;

  /**
   * Typed as SwitchMaterial, so the view under this ID must be that class or a subclass for bind
   * to succeed.
   */
  @NonNull
  public final SwitchMaterial totallyAvailableSwitch;

  @NonNull
  public final TextView totallyAvailableTitle;

  /**
   * Bound as a TextView even though its ID names a divider; bind checks only the class, not what
   * the view shows.
   */
  @NonNull
  public final TextView weekPickerDivider;

  @NonNull
  public final TextView weekPickerEmptyText;

  @NonNull
  public final TextView weekPickerEnddate;

  @NonNull
  public final TextView weekPickerEnddateLabel;

  @NonNull
  public final ConstraintLayout weekPickerLayout;

  @NonNull
  public final TextView weekPickerStartdate;

  @NonNull
  public final TextView weekPickerStartdateLabel;

  @NonNull
  public final ConstraintLayout weekPickerTextLayout;

  @NonNull
  public final TextView weekPickerTitle;

  /**
   * Copies each argument to its field in declaration order; bind passes them in that same order,
   * so changing the view set means editing the fields, these parameters, the assignments and the
   * final call in bind together.
   */
  private Ms2FragmentNewAvailabilityChangeRequestsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView availabileByDayTitle,
      @NonNull RecyclerView availabileDatesRecyclerView,
      @NonNull View availabilityReasonCodeBackground,
      @NonNull ConstraintLayout availabilityReasonCodeLayout,
      @NonNull TextView availabilityReasonCodeTapToEditText,
      @NonNull TextView availabilityReasonCodeTitle,
      @NonNull TextView buttonNewavailabilityrequestSave, @NonNull ImageView calendarIcon,
      @NonNull TextView durationTitle, @NonNull MaterialCheckBox permanentSelectedCheckBox,
      @NonNull TextView permanentTextButton, @NonNull ConstraintLayout selectDurationLayout,
      @NonNull MaterialCheckBox temporarySelectedCheckBox, @NonNull TextView temporaryTextButton,
      @NonNull TextView totalAvailabilityTitle,
      @NonNull ConstraintLayout totallyAvailableLayout,
      @NonNull SwitchMaterial totallyAvailableSwitch, @NonNull TextView totallyAvailableTitle,
      @NonNull TextView weekPickerDivider, @NonNull TextView weekPickerEmptyText,
      @NonNull TextView weekPickerEnddate, @NonNull TextView weekPickerEnddateLabel,
      @NonNull ConstraintLayout weekPickerLayout, @NonNull TextView weekPickerStartdate,
      @NonNull TextView weekPickerStartdateLabel, @NonNull ConstraintLayout weekPickerTextLayout,
      @NonNull TextView weekPickerTitle) {
    // Assigned first because getRoot returns it; the remaining fields are independent of each
    // other.
    this.rootView = rootView;
    this.availabileByDayTitle = availabileByDayTitle;
    this.availabileDatesRecyclerView = availabileDatesRecyclerView;
    this.availabilityReasonCodeBackground = availabilityReasonCodeBackground;
    this.availabilityReasonCodeLayout = availabilityReasonCodeLayout;
    this.availabilityReasonCodeTapToEditText = availabilityReasonCodeTapToEditText;
    this.availabilityReasonCodeTitle = availabilityReasonCodeTitle;
    this.buttonNewavailabilityrequestSave = buttonNewavailabilityrequestSave;
    this.calendarIcon = calendarIcon;
    this.durationTitle = durationTitle;
    this.permanentSelectedCheckBox = permanentSelectedCheckBox;
    this.permanentTextButton = permanentTextButton;
    this.selectDurationLayout = selectDurationLayout;
    this.temporarySelectedCheckBox = temporarySelectedCheckBox;
    this.temporaryTextButton = temporaryTextButton;
    this.totalAvailabilityTitle = totalAvailabilityTitle;
    this.totallyAvailableLayout = totallyAvailableLayout;
    this.totallyAvailableSwitch = totallyAvailableSwitch;
    this.totallyAvailableTitle = totallyAvailableTitle;
    this.weekPickerDivider = weekPickerDivider;
    this.weekPickerEmptyText = weekPickerEmptyText;
    this.weekPickerEnddate = weekPickerEnddate;
    this.weekPickerEnddateLabel = weekPickerEnddateLabel;
    this.weekPickerLayout = weekPickerLayout;
    this.weekPickerStartdate = weekPickerStartdate;
    this.weekPickerStartdateLabel = weekPickerStartdateLabel;
    this.weekPickerTextLayout = weekPickerTextLayout;
    this.weekPickerTitle = weekPickerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the root detached and with default layout params.
   */
  @NonNull
  public static Ms2FragmentNewAvailabilityChangeRequestsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Ms2FragmentNewAvailabilityChangeRequestsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attachToRoot stays false so the inflater returns
    // the inflated root itself, which bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.ms2_fragment_new_availability_change_requests, parent, false);
    // Attaching is done here by hand; a null parent with attachToParent true throws
    // NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order of the field list, so when several views are absent only the earliest
   * in that order is reported.
   */
  @NonNull
  public static Ms2FragmentNewAvailabilityChangeRequestsBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its ID.
    int id;
    // id is set before each lookup and left unchanged by a break, so the code after the block
    // reads the failing ID; the only normal exit is the return at the end.
    missingId: {
      id = R.id.availabile_by_day_title;
      // findChildViewById searches the children of rootView and their descendants; if rootView is
      // not a ViewGroup every lookup returns null, so the first ID is the one reported.
      TextView availabileByDayTitle = ViewBindings.findChildViewById(rootView, id);
      if (availabileByDayTitle == null) {
        break missingId;
      }

      id = R.id.availabile_dates_recycler_view;
      RecyclerView availabileDatesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (availabileDatesRecyclerView == null) {
        break missingId;
      }

      id = R.id.availability_reason_code_background;
      // The result is cast to the local's declared type on assignment, so a view of an unrelated
      // class under an ID throws ClassCastException rather than being treated as missing.
      View availabilityReasonCodeBackground = ViewBindings.findChildViewById(rootView, id);
      if (availabilityReasonCodeBackground == null) {
        break missingId;
      }

      id = R.id.availability_reason_code_layout;
      ConstraintLayout availabilityReasonCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (availabilityReasonCodeLayout == null) {
        break missingId;
      }

      id = R.id.availability_reason_code_tap_to_edit_text;
      TextView availabilityReasonCodeTapToEditText = ViewBindings.findChildViewById(rootView, id);
      if (availabilityReasonCodeTapToEditText == null) {
        break missingId;
      }

      id = R.id.availability_reason_code_title;
      TextView availabilityReasonCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (availabilityReasonCodeTitle == null) {
        break missingId;
      }

      id = R.id.button_newavailabilityrequest_save;
      TextView buttonNewavailabilityrequestSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonNewavailabilityrequestSave == null) {
        break missingId;
      }

      id = R.id.calendar_icon;
      ImageView calendarIcon = ViewBindings.findChildViewById(rootView, id);
      if (calendarIcon == null) {
        break missingId;
      }

      id = R.id.duration_title;
      TextView durationTitle = ViewBindings.findChildViewById(rootView, id);
      if (durationTitle == null) {
        break missingId;
      }

      id = R.id.permanent_selected_check_box;
      MaterialCheckBox permanentSelectedCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (permanentSelectedCheckBox == null) {
        break missingId;
      }

      id = R.id.permanent_text_button;
      TextView permanentTextButton = ViewBindings.findChildViewById(rootView, id);
      if (permanentTextButton == null) {
        break missingId;
      }

      id = R.id.select_duration_layout;
      ConstraintLayout selectDurationLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectDurationLayout == null) {
        break missingId;
      }

      id = R.id.temporary_selected_check_box;
      MaterialCheckBox temporarySelectedCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (temporarySelectedCheckBox == null) {
        break missingId;
      }

      id = R.id.temporary_text_button;
      TextView temporaryTextButton = ViewBindings.findChildViewById(rootView, id);
      if (temporaryTextButton == null) {
        break missingId;
      }

      id = R.id.total_availability_title;
      TextView totalAvailabilityTitle = ViewBindings.findChildViewById(rootView, id);
      if (totalAvailabilityTitle == null) {
        break missingId;
      }

      id = R.id.totally_available_layout;
      ConstraintLayout totallyAvailableLayout = ViewBindings.findChildViewById(rootView, id);
      if (totallyAvailableLayout == null) {
        break missingId;
      }

      id = R.id.totally_available_switch;
      SwitchMaterial totallyAvailableSwitch = ViewBindings.findChildViewById(rootView, id);
      if (totallyAvailableSwitch == null) {
        break missingId;
      }

      id = R.id.totally_available_title;
      TextView totallyAvailableTitle = ViewBindings.findChildViewById(rootView, id);
      if (totallyAvailableTitle == null) {
        break missingId;
      }

      id = R.id.week_picker_divider;
      TextView weekPickerDivider = ViewBindings.findChildViewById(rootView, id);
      if (weekPickerDivider == null) {
        break missingId;
      }

      id = R.id.week_picker_empty_text;
      TextView weekPickerEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (weekPickerEmptyText == null) {
        break missingId;
      }

      id = R.id.week_picker_enddate;
      TextView weekPickerEnddate = ViewBindings.findChildViewById(rootView, id);
      if (weekPickerEnddate == null) {
        break missingId;
      }

      id = R.id.week_picker_enddate_label;
      TextView weekPickerEnddateLabel = ViewBindings.findChildViewById(rootView, id);
      if (weekPickerEnddateLabel == null) {
        break missingId;
      }

      id = R.id.week_picker_layout;
      ConstraintLayout weekPickerLayout = ViewBindings.findChildViewById(rootView, id);
      if (weekPickerLayout == null) {
        break missingId;
      }

      id = R.id.week_picker_startdate;
      TextView weekPickerStartdate = ViewBindings.findChildViewById(rootView, id);
      if (weekPickerStartdate == null) {
        break missingId;
      }

      id = R.id.week_picker_startdate_label;
      TextView weekPickerStartdateLabel = ViewBindings.findChildViewById(rootView, id);
      if (weekPickerStartdateLabel == null) {
        break missingId;
      }

      id = R.id.week_picker_text_layout;
      ConstraintLayout weekPickerTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (weekPickerTextLayout == null) {
        break missingId;
      }

      id = R.id.week_picker_title;
      TextView weekPickerTitle = ViewBindings.findChildViewById(rootView, id);
      if (weekPickerTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-seven lookups were non-null; the cast of rootView comes last,
      // so a root of another type fails here with ClassCastException after every child was found.
      return new Ms2FragmentNewAvailabilityChangeRequestsBinding((ConstraintLayout) rootView,
          availabileByDayTitle, availabileDatesRecyclerView, availabilityReasonCodeBackground,
          availabilityReasonCodeLayout, availabilityReasonCodeTapToEditText,
          availabilityReasonCodeTitle, buttonNewavailabilityrequestSave, calendarIcon,
          durationTitle, permanentSelectedCheckBox, permanentTextButton, selectDurationLayout,
          temporarySelectedCheckBox, temporaryTextButton, totalAvailabilityTitle,
          totallyAvailableLayout, totallyAvailableSwitch, totallyAvailableTitle, weekPickerDivider,
          weekPickerEmptyText, weekPickerEnddate, weekPickerEnddateLabel, weekPickerLayout,
          weekPickerStartdate, weekPickerStartdateLabel, weekPickerTextLayout, weekPickerTitle);
    }
    // getResourceName expands the numeric ID into package:type/name; for example, if the first six
    // views are found but the save button is absent, id still holds
    // R.id.button_newavailabilityrequest_save and the message ends with
    // id/button_newavailabilityrequest_save.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException carrying that name, so callers see which
    // layout ID was absent instead of a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
