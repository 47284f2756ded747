/*
 * Collects the views of the ms2_item_availability_by_day_selector layout into one object, with a
 * final field for each of its twelve named children plus the root. Both inflate overloads build
 * the tree and pass its root to bind, which resolves the children by ID in a fixed order and only
 * then calls the private constructor. A missing child ends bind with a NullPointerException naming
 * its ID, so any binding returned has every field set.
 */
package com.soldavex.myschedule2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.soldavex.myschedule2.R;

/**
 * Every field is final and assigned once, so the references stay tied to the views present when
 * bind ran.
 */
public final class Ms2ItemAvailabilityByDaySelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline is an invisible ConstraintLayout anchor that other views are constrained to; it
   * draws nothing.
   */
  @NonNull
  public final Guideline anyTimeSwitchGuideline;

  @NonNull
  public final SwitchMaterial availableAnyTimeSwitch;

  @NonNull
  public final TextView availableAnyTimeTitleLineOne;

  @NonNull
  public final TextView availableAnyTimeTitleLineTwo;

  /**
   * One of three nested ConstraintLayout fields, each separate from rootView.
   */
  @NonNull
  public final ConstraintLayout availableByDayLayout;

  @NonNull
  public final ConstraintLayout availableByTimeLayout;

  /**
   * An android.widget.Space occupies layout room but draws nothing.
   */
  @NonNull
  public final Space bottomPadding;

  @NonNull
  public final ConstraintLayout chooseTimesLayout;

  @NonNull
  public final TextView chooseTimesText;

  @NonNull
  public final ImageView nextImage;

  @NonNull
  public final SwitchMaterial totallyAvailableSwitch;

  @NonNull
  public final TextView totallyAvailableTitle;

  /**
   * Private: instances come only from bind, after each reference has been checked non-null.
   */
  private Ms2ItemAvailabilityByDaySelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline anyTimeSwitchGuideline, @NonNull SwitchMaterial availableAnyTimeSwitch,
      @NonNull TextView availableAnyTimeTitleLineOne,
      @NonNull TextView availableAnyTimeTitleLineTwo,
      @NonNull ConstraintLayout availableByDayLayout,
      @NonNull ConstraintLayout availableByTimeLayout, @NonNull Space bottomPadding,
      @NonNull ConstraintLayout chooseTimesLayout, @NonNull TextView chooseTimesText,
      @NonNull ImageView nextImage, @NonNull SwitchMaterial totallyAvailableSwitch,
      @NonNull TextView totallyAvailableTitle) {
    this.rootView = rootView;
    this.anyTimeSwitchGuideline = anyTimeSwitchGuideline;
    this.availableAnyTimeSwitch = availableAnyTimeSwitch;
    this.availableAnyTimeTitleLineOne = availableAnyTimeTitleLineOne;
    this.availableAnyTimeTitleLineTwo = availableAnyTimeTitleLineTwo;
    this.availableByDayLayout = availableByDayLayout;
    this.availableByTimeLayout = availableByTimeLayout;
    this.bottomPadding = bottomPadding;
    this.chooseTimesLayout = chooseTimesLayout;
    this.chooseTimesText = chooseTimesText;
    this.nextImage = nextImage;
    this.totallyAvailableSwitch = totallyAvailableSwitch;
    this.totallyAvailableTitle = totallyAvailableTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and the root's layout_ attributes are not
   * turned into layout params.
   */
  @NonNull
  public static Ms2ItemAvailabilityByDaySelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Ms2ItemAvailabilityByDaySelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning this layout's root; attaching is handled on the next
    // line, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ms2_item_availability_by_day_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Ms2ItemAvailabilityByDaySelectorBinding bind(@NonNull View rootView) {

    // Holds the ID of the lookup in progress, so on a break it names the first view that was not
    // found.
    int id;
    // Each step assigns id, searches beneath rootView, and breaks at the first null. Example: with
    // every view present except next_image, nine lookups succeed, the tenth breaks with id equal
    // to R.id.next_image, and the exception names it.
    missingId: {
      id = R.id.any_time_switch_guideline;
      Guideline anyTimeSwitchGuideline = ViewBindings.findChildViewById(rootView, id);
      if (anyTimeSwitchGuideline == null) {
        break missingId;
      }

      id = R.id.available_any_time_switch;
      // Resolved as SwitchMaterial, so the layout must declare that class or a subclass under this
      // ID or the generic cast fails.
      SwitchMaterial availableAnyTimeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (availableAnyTimeSwitch == null) {
        break missingId;
      }

      id = R.id.available_any_time_title_line_one;
      TextView availableAnyTimeTitleLineOne = ViewBindings.findChildViewById(rootView, id);
      if (availableAnyTimeTitleLineOne == null) {
        break missingId;
      }

      id = R.id.available_any_time_title_line_two;
      TextView availableAnyTimeTitleLineTwo = ViewBindings.findChildViewById(rootView, id);
      if (availableAnyTimeTitleLineTwo == null) {
        break missingId;
      }

      id = R.id.available_by_day_layout;
      ConstraintLayout availableByDayLayout = ViewBindings.findChildViewById(rootView, id);
      if (availableByDayLayout == null) {
        break missingId;
      }

      id = R.id.available_by_time_layout;
      ConstraintLayout availableByTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (availableByTimeLayout == null) {
        break missingId;
      }

      id = R.id.bottom_padding;
      Space bottomPadding = ViewBindings.findChildViewById(rootView, id);
      if (bottomPadding == null) {
        break missingId;
      }

      id = R.id.choose_times_layout;
      ConstraintLayout chooseTimesLayout = ViewBindings.findChildViewById(rootView, id);
      if (chooseTimesLayout == null) {
        break missingId;
      }

      id = R.id.choose_times_text;
      TextView chooseTimesText = ViewBindings.findChildViewById(rootView, id);
      if (chooseTimesText == null) {
        break missingId;
      }

      id = R.id.next_image;
      ImageView nextImage = ViewBindings.findChildViewById(rootView, id);
      if (nextImage == null) {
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

      // Reached only when all twelve lookups succeeded; the cast requires the root itself to be a
      // ConstraintLayout.
      return new Ms2ItemAvailabilityByDaySelectorBinding((ConstraintLayout) rootView,
          anyTimeSwitchGuideline, availableAnyTimeSwitch, availableAnyTimeTitleLineOne,
          availableAnyTimeTitleLineTwo, availableByDayLayout, availableByTimeLayout, bottomPadding,
          chooseTimesLayout, chooseTimesText, nextImage, totallyAvailableSwitch,
          totallyAvailableTitle);
    }
    // getResourceName turns the failing numeric ID into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
