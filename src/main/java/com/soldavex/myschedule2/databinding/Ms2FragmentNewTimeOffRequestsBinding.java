/*
 * Gives typed, final references to the views of the new time-off request layout, so callers reach
 * them without repeated ID lookups. Both inflate methods build the view tree and end in bind, and
 * bind can also be called on a root that is already inflated. bind resolves all twenty-one
 * required children by ID in field order and builds the object only when every lookup succeeds.
 * The first missing view aborts with an exception naming its ID, so a binding that exists always
 * has every public field non-null.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldavex.myschedule2.R;

public final class Ms2FragmentNewTimeOffRequestsBinding implements ViewBinding {
  /**
   * The layout's root view, kept private and exposed only through getRoot. bind casts the view it
   * receives to ConstraintLayout, so a layout whose root is of another type fails there instead.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat allDaySwitch;

  @NonNull
  public final FrameLayout allDaySwitchLayout;

  @NonNull
  public final TextView buttonNewtimeoffrequestSave;

  @NonNull
  public final EditText commentEditText;

  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final TextView commentTitleText;

  /**
   * Found by ID beneath the root like every other field, so this ScrollView is a separate object
   * from rootView even though both wrap the form.
   */
  @NonNull
  public final ScrollView fragmentNewTimeOffRequestLayout;

  @NonNull
  public final FrameLayout fromDateLayout;

  @NonNull
  public final TextView fromDateLayoutTitle;

  @NonNull
  public final TextView fromDateText;

  @NonNull
  public final FrameLayout overlappingDatesLayout;

  @NonNull
  public final TextView overlappingDatesWarning;

  @NonNull
  public final FrameLayout reasonCodeLayout;

  @NonNull
  public final TextView reasonCodeText;

  @NonNull
  public final TextView reviewByDateText;

  @NonNull
  public final FrameLayout reviewByLayout;

  @NonNull
  public final FrameLayout toDateLayout;

  @NonNull
  public final TextView toDateLayoutTitle;

  @NonNull
  public final TextView toDateText;

  @NonNull
  public final TextView totalAmountText;

  @NonNull
  public final FrameLayout totalLayout;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null;
   * the constructor just stores the references without checking them again.
   */
  private Ms2FragmentNewTimeOffRequestsBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat allDaySwitch, @NonNull FrameLayout allDaySwitchLayout,
      @NonNull TextView buttonNewtimeoffrequestSave, @NonNull EditText commentEditText,
      @NonNull LinearLayout commentLayout, @NonNull TextView commentTitleText,
      @NonNull ScrollView fragmentNewTimeOffRequestLayout, @NonNull FrameLayout fromDateLayout,
      @NonNull TextView fromDateLayoutTitle, @NonNull TextView fromDateText,
      @NonNull FrameLayout overlappingDatesLayout, @NonNull TextView overlappingDatesWarning,
      @NonNull FrameLayout reasonCodeLayout, @NonNull TextView reasonCodeText,
      @NonNull TextView reviewByDateText, @NonNull FrameLayout reviewByLayout,
      @NonNull FrameLayout toDateLayout, @NonNull TextView toDateLayoutTitle,
      @NonNull TextView toDateText, @NonNull TextView totalAmountText,
      @NonNull FrameLayout totalLayout) {
    this.rootView = rootView;
    this.allDaySwitch = allDaySwitch;
    this.allDaySwitchLayout = allDaySwitchLayout;
    this.buttonNewtimeoffrequestSave = buttonNewtimeoffrequestSave;
    this.commentEditText = commentEditText;
    this.commentLayout = commentLayout;
    this.commentTitleText = commentTitleText;
    this.fragmentNewTimeOffRequestLayout = fragmentNewTimeOffRequestLayout;
    this.fromDateLayout = fromDateLayout;
    this.fromDateLayoutTitle = fromDateLayoutTitle;
    this.fromDateText = fromDateText;
    this.overlappingDatesLayout = overlappingDatesLayout;
    this.overlappingDatesWarning = overlappingDatesWarning;
    this.reasonCodeLayout = reasonCodeLayout;
    this.reasonCodeText = reasonCodeText;
    this.reviewByDateText = reviewByDateText;
    this.reviewByLayout = reviewByLayout;
    this.toDateLayout = toDateLayout;
    this.toDateLayoutTitle = toDateLayoutTitle;
    this.toDateText = toDateText;
    this.totalAmountText = totalAmountText;
    this.totalLayout = totalLayout;
  }

  /**
   * Returns the exact view given to bind, typed as ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attachment, so the inflater has no container from which to build
   * layout params for the root; use the three-argument form when a parent exists.
   */
  @NonNull
  public static Ms2FragmentNewTimeOffRequestsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and adds the root to parent itself. If the inflater
   * attached the view, it would return parent, and bind would then run on the wrong view. Passing
   * parent still lets the inflater create layout params for the root. When attachToParent is true,
   * parent must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static Ms2FragmentNewTimeOffRequestsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ms2_fragment_new_time_off_requests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step writes the ID into id before the lookup, so when a lookup first returns null and the
   * labeled block is left, id still names the missing view. Example: if commentEditText is absent,
   * the first three lookups succeed, the break leaves id at R.id.commentEditText, and the
   * exception message ends with that resource's full name.
   */
  @NonNull
  public static Ms2FragmentNewTimeOffRequestsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The block is left early only by a break after a failed lookup; the success path returns from
    // inside it, so the code after the block runs only on failure.
    missingId: {
      id = R.id.all_day_switch;
      // findChildViewById returns null instead of throwing when no child has the ID, and the null
      // checks that follow rely on this.
      SwitchCompat allDaySwitch = ViewBindings.findChildViewById(rootView, id);
      if (allDaySwitch == null) {
        break missingId;
      }

      id = R.id.all_day_switch_layout;
      FrameLayout allDaySwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (allDaySwitchLayout == null) {
        break missingId;
      }

      id = R.id.button_newtimeoffrequest_save;
      TextView buttonNewtimeoffrequestSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonNewtimeoffrequestSave == null) {
        break missingId;
      }

      id = R.id.commentEditText;
      EditText commentEditText = ViewBindings.findChildViewById(rootView, id);
      if (commentEditText == null) {
        break missingId;
      }

      id = R.id.commentLayout;
      LinearLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.commentTitleText;
      TextView commentTitleText = ViewBindings.findChildViewById(rootView, id);
      if (commentTitleText == null) {
        break missingId;
      }

      id = R.id.fragment_new_time_off_request_layout;
      ScrollView fragmentNewTimeOffRequestLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentNewTimeOffRequestLayout == null) {
        break missingId;
      }

      id = R.id.fromDateLayout;
      FrameLayout fromDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (fromDateLayout == null) {
        break missingId;
      }

      id = R.id.fromDateLayoutTitle;
      TextView fromDateLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (fromDateLayoutTitle == null) {
        break missingId;
      }

      id = R.id.fromDateText;
      TextView fromDateText = ViewBindings.findChildViewById(rootView, id);
      if (fromDateText == null) {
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

      id = R.id.reasonCodeLayout;
      FrameLayout reasonCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (reasonCodeLayout == null) {
        break missingId;
      }

      id = R.id.reasonCodeText;
      TextView reasonCodeText = ViewBindings.findChildViewById(rootView, id);
      if (reasonCodeText == null) {
        break missingId;
      }

      id = R.id.reviewByDateText;
      TextView reviewByDateText = ViewBindings.findChildViewById(rootView, id);
      if (reviewByDateText == null) {
        break missingId;
      }

      id = R.id.reviewByLayout;
      FrameLayout reviewByLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewByLayout == null) {
        break missingId;
      }

      id = R.id.toDateLayout;
      FrameLayout toDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (toDateLayout == null) {
        break missingId;
      }

      id = R.id.toDateLayoutTitle;
      TextView toDateLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (toDateLayoutTitle == null) {
        break missingId;
      }

      id = R.id.toDateText;
      TextView toDateText = ViewBindings.findChildViewById(rootView, id);
      if (toDateText == null) {
        break missingId;
      }

      id = R.id.totalAmountText;
      TextView totalAmountText = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountText == null) {
        break missingId;
      }

      id = R.id.totalLayout;
      FrameLayout totalLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalLayout == null) {
        break missingId;
      }

      // Runs only after all twenty-one lookups passed; a root that is not a ConstraintLayout still
      // throws ClassCastException here.
      return new Ms2FragmentNewTimeOffRequestsBinding((ConstraintLayout) rootView, allDaySwitch,
          allDaySwitchLayout, buttonNewtimeoffrequestSave, commentEditText, commentLayout,
          commentTitleText, fragmentNewTimeOffRequestLayout, fromDateLayout, fromDateLayoutTitle,
          fromDateText, overlappingDatesLayout, overlappingDatesWarning, reasonCodeLayout,
          reasonCodeText, reviewByDateText, reviewByLayout, toDateLayout, toDateLayoutTitle,
          toDateText, totalAmountText, totalLayout);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:id/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object, so the
    // @NonNull return always holds.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
