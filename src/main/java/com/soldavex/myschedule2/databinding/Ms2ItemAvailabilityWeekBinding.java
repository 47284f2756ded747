/*
 * Bundles the views of one week-availability row, a radio button plus start and end date texts
 * with their labels and a divider, into final fields so callers skip repeated id lookups. Both
 * inflate overloads build the tree from ms2_item_availability_week and pass it to bind, and bind
 * can also be used alone on a row view that already exists. bind checks five children and throws
 * on the first one absent, so every holder it returns has all its fields filled.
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

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.soldavex.myschedule2.R;

public final class Ms2ItemAvailabilityWeekBinding implements ViewBinding {
  /**
   * Same object as constraintlayoutItemAvailabilityWeek, because bind uses the root for both;
   * getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintlayoutItemAvailabilityWeek;

  @NonNull
  public final MaterialRadioButton radiobuttonItemAvailabilityWeek;

  @NonNull
  public final TextView textviewItemAvailabilityWeekDivider;

  @NonNull
  public final TextView textviewItemAvailabilityWeekEnddate;

  @NonNull
  public final TextView textviewItemAvailabilityWeekEnddateLabel;

  @NonNull
  public final TextView textviewItemAvailabilityWeekStartdate;

  @NonNull
  public final TextView textviewItemAvailabilityWeekStartdateLabel;

  /**
   * Private, so instances come only from bind, after every child reference has passed its null
   * check.
   */
  private Ms2ItemAvailabilityWeekBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintlayoutItemAvailabilityWeek,
      @NonNull MaterialRadioButton radiobuttonItemAvailabilityWeek,
      @NonNull TextView textviewItemAvailabilityWeekDivider,
      @NonNull TextView textviewItemAvailabilityWeekEnddate,
      @NonNull TextView textviewItemAvailabilityWeekEnddateLabel,
      @NonNull TextView textviewItemAvailabilityWeekStartdate,
      @NonNull TextView textviewItemAvailabilityWeekStartdateLabel) {
    this.rootView = rootView;
    this.constraintlayoutItemAvailabilityWeek = constraintlayoutItemAvailabilityWeek;
    this.radiobuttonItemAvailabilityWeek = radiobuttonItemAvailabilityWeek;
    this.textviewItemAvailabilityWeekDivider = textviewItemAvailabilityWeekDivider;
    this.textviewItemAvailabilityWeekEnddate = textviewItemAvailabilityWeekEnddate;
    this.textviewItemAvailabilityWeekEnddateLabel = textviewItemAvailabilityWeekEnddateLabel;
    this.textviewItemAvailabilityWeekStartdate = textviewItemAvailabilityWeekStartdate;
    this.textviewItemAvailabilityWeekStartdateLabel = textviewItemAvailabilityWeekStartdateLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's XML layout parameters are not applied and the row is left detached.
   */
  @NonNull
  public static Ms2ItemAvailabilityWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Ms2ItemAvailabilityWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching, so parent only shapes the layout parameters;
    // addView then attaches, and attachToParent true with a null parent fails at that call.
    View root = inflater.inflate(R.layout.ms2_item_availability_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, otherwise the cast below throws ClassCastException before
   * any child is checked.
   */
  @NonNull
  public static Ms2ItemAvailabilityWeekBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by id.
    int id;
    // Each id is stored before its lookup, so a break out of this labeled block leaves id naming
    // the child that was not found.
    missingId: {
      // The root doubles as this field, so it needs no lookup and can never be reported missing.
      ConstraintLayout constraintlayoutItemAvailabilityWeek = (ConstraintLayout) rootView;

      id = R.id.radiobutton_item_availability_week;
      MaterialRadioButton radiobuttonItemAvailabilityWeek = ViewBindings.findChildViewById(rootView, id);
      if (radiobuttonItemAvailabilityWeek == null) {
        break missingId;
      }

      id = R.id.textview_item_availability_week_divider;
      TextView textviewItemAvailabilityWeekDivider = ViewBindings.findChildViewById(rootView, id);
      if (textviewItemAvailabilityWeekDivider == null) {
        break missingId;
      }

      id = R.id.textview_item_availability_week_enddate;
      TextView textviewItemAvailabilityWeekEnddate = ViewBindings.findChildViewById(rootView, id);
      if (textviewItemAvailabilityWeekEnddate == null) {
        break missingId;
      }

      id = R.id.textview_item_availability_week_enddate_label;
      TextView textviewItemAvailabilityWeekEnddateLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewItemAvailabilityWeekEnddateLabel == null) {
        break missingId;
      }

      id = R.id.textview_item_availability_week_startdate;
      TextView textviewItemAvailabilityWeekStartdate = ViewBindings.findChildViewById(rootView, id);
      if (textviewItemAvailabilityWeekStartdate == null) {
        break missingId;
      }

      id = R.id.textview_item_availability_week_startdate_label;
      TextView textviewItemAvailabilityWeekStartdateLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewItemAvailabilityWeekStartdateLabel == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view; the root goes in twice, once as rootView
      // and once as the public layout field.
      return new Ms2ItemAvailabilityWeekBinding((ConstraintLayout) rootView,
          constraintlayoutItemAvailabilityWeek, radiobuttonItemAvailabilityWeek,
          textviewItemAvailabilityWeekDivider, textviewItemAvailabilityWeekEnddate,
          textviewItemAvailabilityWeekEnddateLabel, textviewItemAvailabilityWeekStartdate,
          textviewItemAvailabilityWeekStartdateLabel);
    }
    // Turns the int id into its full resource name of package, type and entry, so the exception
    // names for example textview_item_availability_week_enddate rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
