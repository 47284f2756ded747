/*
 * Binds the seven children of a per-day row, including the hours and minutes texts, their
 * enclosing LinearLayout and the unpaid time off label, to final fields. inflate produces the tree
 * and always calls bind. bind looks up each child by id, throws naming the first one missing, and
 * only then casts the root for the constructor. The root is reachable only through getRoot.
 */
package com.soldavex.myschedule2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldavex.myschedule2.R;

public final class Ms2ItemBenefitsRequestSelectAvailabilityByDayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dayOfWeekText;

  @NonNull
  public final LinearLayout hoursAndMinutesLayout;

  @NonNull
  public final TextView hoursText;

  @NonNull
  public final TextView minutesText;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView unpaidTimeOffLabel;

  private Ms2ItemBenefitsRequestSelectAvailabilityByDayBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dayOfWeekText, @NonNull LinearLayout hoursAndMinutesLayout,
      @NonNull TextView hoursText, @NonNull TextView minutesText, @NonNull TextView textView,
      @NonNull TextView textView2, @NonNull TextView unpaidTimeOffLabel) {
    this.rootView = rootView;
    this.dayOfWeekText = dayOfWeekText;
    this.hoursAndMinutesLayout = hoursAndMinutesLayout;
    this.hoursText = hoursText;
    this.minutesText = minutesText;
    this.textView = textView;
    this.textView2 = textView2;
    this.unpaidTimeOffLabel = unpaidTimeOffLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Ms2ItemBenefitsRequestSelectAvailabilityByDayBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Returns a detached row whose root layout_ attributes are not applied, since no parent is
    // supplied for building layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Ms2ItemBenefitsRequestSelectAvailabilityByDayBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be built; the root is added to it below,
    // after inflation, when asked.
    View root = inflater.inflate(R.layout.ms2_item_benefits_request_select_availability_by_day, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Ms2ItemBenefitsRequestSelectAvailabilityByDayBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.dayOfWeekText;
      TextView dayOfWeekText = ViewBindings.findChildViewById(rootView, id);
      if (dayOfWeekText == null) {
        break missingId;
      }

      id = R.id.hoursAndMinutesLayout;
      // The assignment casts to LinearLayout, so an id naming another view type throws
      // ClassCastException rather than reaching the null check.
      LinearLayout hoursAndMinutesLayout = ViewBindings.findChildViewById(rootView, id);
      if (hoursAndMinutesLayout == null) {
        break missingId;
      }

      id = R.id.hoursText;
      TextView hoursText = ViewBindings.findChildViewById(rootView, id);
      if (hoursText == null) {
        break missingId;
      }

      id = R.id.minutesText;
      TextView minutesText = ViewBindings.findChildViewById(rootView, id);
      if (minutesText == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.unpaid_time_off_label;
      TextView unpaidTimeOffLabel = ViewBindings.findChildViewById(rootView, id);
      if (unpaidTimeOffLabel == null) {
        // The label is last in order, so reaching here with it absent means all six earlier views
        // were found.
        break missingId;
      }

      // The root cast happens only after all seven lookups succeed, so a missing child is reported
      // before a wrong root type would be.
      return new Ms2ItemBenefitsRequestSelectAvailabilityByDayBinding((ConstraintLayout) rootView,
          dayOfWeekText, hoursAndMinutesLayout, hoursText, minutesText, textView, textView2,
          unpaidTimeOffLabel);
    }
    // For example, a layout lacking the minutes text yields
    // com.soldavex.myschedule2:id/minutesText in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
