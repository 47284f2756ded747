/*
 * Binds the bids screen layout to typed view references. inflate builds the view tree from
 * R.layout.ms2_fragment_bids and passes its root to bind. bind looks up each required child by ID,
 * returns a binding holding all of them, or throws naming the first ID it cannot find. Callers
 * then read widgets straight from the public final fields instead of searching the tree again, and
 * getRoot hands back the exact view that bind received, typed as ConstraintLayout.
 */
package com.soldavex.myschedule2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.soldavex.core.ui.DLSSearchBar;
import com.soldavex.myschedule2.R;

/**
 * The constructor is private and its only caller is bind, which runs after every lookup has passed
 * its null check, so every field of any instance is non-null.
 */
public final class Ms2FragmentBidsBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout; the ID lookups search only its descendants,
   * never this view itself.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DLSSearchBar availableShiftsSearch;

  @NonNull
  public final FrameLayout bidsWarningText;

  @NonNull
  public final ConstraintLayout constraintlayoutBids;

  @NonNull
  public final ConstraintLayout constraintlayoutBidsWeekchanger;

  @NonNull
  public final TextInputEditText edittextAvailableShiftsSearch;

  @NonNull
  public final Guideline guidelineBidsShifts;

  @NonNull
  public final Guideline guidelineBidsWeekchanger;

  @NonNull
  public final TextView homeStoreOnlyText;

  @NonNull
  public final ImageButton imagebuttonBidsLeftArrow;

  @NonNull
  public final ImageButton imagebuttonBidsRightArrow;

  @NonNull
  public final TextView overlappingBidsWarning;

  @NonNull
  public final RecyclerView recyclerviewBidsShifts;

  @NonNull
  public final LinearLayout showHomeStoreOnlyLayout;

  @NonNull
  public final SwitchCompat showHomeStoreOnlySwitch;

  @NonNull
  public final SwipeRefreshLayout swiperefreshlayoutBids;

  @NonNull
  public final TextView textviewBidsEmpty;

  @NonNull
  public final TextView textviewBidsWeek;

  @NonNull
  public final TextView textviewBidsWeekLabel;

  /**
   * Stores each reference as passed, in the same order as the field list; adding or removing a
   * view means changing the fields, these parameters, the assignments and the call at the end of
   * bind together.
   */
  private Ms2FragmentBidsBinding(@NonNull ConstraintLayout rootView,
      @NonNull DLSSearchBar availableShiftsSearch, @NonNull FrameLayout bidsWarningText,
      @NonNull ConstraintLayout constraintlayoutBids,
      @NonNull ConstraintLayout constraintlayoutBidsWeekchanger,
      @NonNull TextInputEditText edittextAvailableShiftsSearch,
      @NonNull Guideline guidelineBidsShifts, @NonNull Guideline guidelineBidsWeekchanger,
      @NonNull TextView homeStoreOnlyText, @NonNull ImageButton imagebuttonBidsLeftArrow,
      @NonNull ImageButton imagebuttonBidsRightArrow,
      @NonNull TextView overlappingBidsWarning, @NonNull RecyclerView recyclerviewBidsShifts,
      @NonNull LinearLayout showHomeStoreOnlyLayout, @NonNull SwitchCompat showHomeStoreOnlySwitch,
      @NonNull SwipeRefreshLayout swiperefreshlayoutBids, @NonNull TextView textviewBidsEmpty,
      @NonNull TextView textviewBidsWeek, @NonNull TextView textviewBidsWeekLabel) {
    this.rootView = rootView;
    this.availableShiftsSearch = availableShiftsSearch;
    this.bidsWarningText = bidsWarningText;
    this.constraintlayoutBids = constraintlayoutBids;
    this.constraintlayoutBidsWeekchanger = constraintlayoutBidsWeekchanger;
    this.edittextAvailableShiftsSearch = edittextAvailableShiftsSearch;
    this.guidelineBidsShifts = guidelineBidsShifts;
    this.guidelineBidsWeekchanger = guidelineBidsWeekchanger;
    this.homeStoreOnlyText = homeStoreOnlyText;
    this.imagebuttonBidsLeftArrow = imagebuttonBidsLeftArrow;
    this.imagebuttonBidsRightArrow = imagebuttonBidsRightArrow;
    this.overlappingBidsWarning = overlappingBidsWarning;
    this.recyclerviewBidsShifts = recyclerviewBidsShifts;
    this.showHomeStoreOnlyLayout = showHomeStoreOnlyLayout;
    this.showHomeStoreOnlySwitch = showHomeStoreOnlySwitch;
    this.swiperefreshlayoutBids = swiperefreshlayoutBids;
    this.textviewBidsEmpty = textviewBidsEmpty;
    this.textviewBidsWeek = textviewBidsWeek;
    this.textviewBidsWeekLabel = textviewBidsWeekLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets default layout params and is attached to nothing.
   */
  @NonNull
  public static Ms2FragmentBidsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Ms2FragmentBidsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params for that parent
    // type; attaching is done separately below so this call returns the inflated root rather than
    // the parent, which is what bind must receive.
    View root = inflater.inflate(R.layout.ms2_fragment_bids, parent, false);
    // With attachToParent true and a null parent, the addView call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup result is cast to its declared type when assigned, so a view of another class
   * under one of these IDs throws ClassCastException instead of counting as missing.
   */
  @NonNull
  public static Ms2FragmentBidsBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its ID.
    int id;
    // id is reassigned just before each lookup, so after any break it still holds the ID that
    // failed; the block is left normally only through the return at its end.
    missingId: {
      id = R.id.available_shifts_search;
      // findChildViewById searches the children of rootView and their descendants; a rootView that
      // is not a ViewGroup yields null here, so the first ID is reported missing.
      DLSSearchBar availableShiftsSearch = ViewBindings.findChildViewById(rootView, id);
      if (availableShiftsSearch == null) {
        break missingId;
      }

      id = R.id.bidsWarningText;
      FrameLayout bidsWarningText = ViewBindings.findChildViewById(rootView, id);
      if (bidsWarningText == null) {
        break missingId;
      }

      id = R.id.constraintlayout_bids;
      ConstraintLayout constraintlayoutBids = ViewBindings.findChildViewById(rootView, id);
      if (constraintlayoutBids == null) {
        break missingId;
      }

      id = R.id.constraintlayout_bids_weekchanger;
      ConstraintLayout constraintlayoutBidsWeekchanger = ViewBindings.findChildViewById(rootView, id);
      if (constraintlayoutBidsWeekchanger == null) {
        break missingId;
      }

      id = R.id.edittext_available_shifts_search;
      TextInputEditText edittextAvailableShiftsSearch = ViewBindings.findChildViewById(rootView, id);
      if (edittextAvailableShiftsSearch == null) {
        break missingId;
      }

      id = R.id.guideline_bids_shifts;
      Guideline guidelineBidsShifts = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBidsShifts == null) {
        break missingId;
      }

      id = R.id.guideline_bids_weekchanger;
      Guideline guidelineBidsWeekchanger = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBidsWeekchanger == null) {
        break missingId;
      }

      id = R.id.home_store_only_text;
      TextView homeStoreOnlyText = ViewBindings.findChildViewById(rootView, id);
      if (homeStoreOnlyText == null) {
        break missingId;
      }

      id = R.id.imagebutton_bids_left_arrow;
      ImageButton imagebuttonBidsLeftArrow = ViewBindings.findChildViewById(rootView, id);
      if (imagebuttonBidsLeftArrow == null) {
        break missingId;
      }

      id = R.id.imagebutton_bids_right_arrow;
      ImageButton imagebuttonBidsRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (imagebuttonBidsRightArrow == null) {
        break missingId;
      }

      id = R.id.overlappingBidsWarning;
      TextView overlappingBidsWarning = ViewBindings.findChildViewById(rootView, id);
      if (overlappingBidsWarning == null) {
        break missingId;
      }

      id = R.id.recyclerview_bids_shifts;
      RecyclerView recyclerviewBidsShifts = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewBidsShifts == null) {
        break missingId;
      }

      id = R.id.show_home_store_only_layout;
      LinearLayout showHomeStoreOnlyLayout = ViewBindings.findChildViewById(rootView, id);
      if (showHomeStoreOnlyLayout == null) {
        break missingId;
      }

      id = R.id.show_home_store_only_switch;
      SwitchCompat showHomeStoreOnlySwitch = ViewBindings.findChildViewById(rootView, id);
      if (showHomeStoreOnlySwitch == null) {
        break missingId;
      }

      id = R.id.swiperefreshlayout_bids;
      SwipeRefreshLayout swiperefreshlayoutBids = ViewBindings.findChildViewById(rootView, id);
      if (swiperefreshlayoutBids == null) {
        break missingId;
      }

      id = R.id.textview_bids_empty;
      TextView textviewBidsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textviewBidsEmpty == null) {
        break missingId;
      }

      id = R.id.textview_bids_week;
      TextView textviewBidsWeek = ViewBindings.findChildViewById(rootView, id);
      if (textviewBidsWeek == null) {
        break missingId;
      }

      id = R.id.textview_bids_week_label;
      TextView textviewBidsWeekLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewBidsWeekLabel == null) {
        break missingId;
      }

      // rootView is cast only after all eighteen lookups succeed, so a root that is not a
      // ConstraintLayout fails with ClassCastException at this point rather than with the
      // missing-view message.
      return new Ms2FragmentBidsBinding((ConstraintLayout) rootView, availableShiftsSearch,
          bidsWarningText, constraintlayoutBids, constraintlayoutBidsWeekchanger,
          edittextAvailableShiftsSearch, guidelineBidsShifts, guidelineBidsWeekchanger,
          homeStoreOnlyText, imagebuttonBidsLeftArrow, imagebuttonBidsRightArrow,
          overlappingBidsWarning, recyclerviewBidsShifts, showHomeStoreOnlyLayout,
          showHomeStoreOnlySwitch, swiperefreshlayoutBids, textviewBidsEmpty, textviewBidsWeek,
          textviewBidsWeekLabel);
    }
    // getResourceName turns the numeric ID into a package:type/name string; for example, if the
    // search bar is found but bidsWarningText is absent, id still holds R.id.bidsWarningText and
    // the message ends with id/bidsWarningText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
