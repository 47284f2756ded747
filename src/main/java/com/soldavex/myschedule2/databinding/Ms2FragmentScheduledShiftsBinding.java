/*
 * Turns the ms2_fragment_scheduled_shifts layout into one object whose final fields point at its
 * views. Callers either inflate the layout, where inflate builds the view tree and passes the root
 * to bind, or call bind directly on a tree they already have. bind runs thirteen lookups by id in
 * a fixed order. If all of them succeed, it builds the object through the private constructor. If
 * any lookup fails, it throws, so a half-filled binding is never returned. The resulting instance
 * holds no other state, and getRoot hands back the same root view that bind received.
 */
package com.soldavex.myschedule2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldavex.myschedule2.R;

public final class Ms2FragmentScheduledShiftsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the root it receives to
   * ConstraintLayout, so a root of any other class fails with ClassCastException before any lookup
   * runs.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by its own id lookup below the root, so it is a different object from rootView. The day
   * binding handles this differently: its layout field is the root itself.
   */
  @NonNull
  public final ConstraintLayout constraintlayoutScheduledshifts;

  @NonNull
  public final ConstraintLayout constraintlayoutScheduledshiftsWeekchanger;

  @NonNull
  public final Guideline guidelineScheduledshiftsSchedule;

  @NonNull
  public final Guideline guidelineScheduledshiftsWeekchanger;

  @NonNull
  public final ImageButton imagebuttonScheduledshiftsLeftarrow;

  @NonNull
  public final ImageButton imagebuttonScheduledshiftsRightarrow;

  @NonNull
  public final RecyclerView recyclerviewScheduledshiftsShifts;

  @NonNull
  public final SwipeRefreshLayout swiperefreshlayoutScheduledshifts;

  @NonNull
  public final TextView textviewMyscheduleEmpty;

  @NonNull
  public final TextView textviewMyscheduleUnpublished;

  @NonNull
  public final TextView textviewScheduledshiftsMyshifts;

  @NonNull
  public final TextView textviewScheduledshiftsWeek;

  @NonNull
  public final TextView textviewScheduledshiftsWeekLabel;

  /**
   * Private, so bind is the only caller. By the time it runs, every argument has already passed
   * its null check. It only stores the references and does nothing else with the views.
   */
  private Ms2FragmentScheduledShiftsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintlayoutScheduledshifts,
      @NonNull ConstraintLayout constraintlayoutScheduledshiftsWeekchanger,
      @NonNull Guideline guidelineScheduledshiftsSchedule,
      @NonNull Guideline guidelineScheduledshiftsWeekchanger,
      @NonNull ImageButton imagebuttonScheduledshiftsLeftarrow,
      @NonNull ImageButton imagebuttonScheduledshiftsRightarrow,
      @NonNull RecyclerView recyclerviewScheduledshiftsShifts,
      @NonNull SwipeRefreshLayout swiperefreshlayoutScheduledshifts,
      @NonNull TextView textviewMyscheduleEmpty, @NonNull TextView textviewMyscheduleUnpublished,
      @NonNull TextView textviewScheduledshiftsMyshifts,
      @NonNull TextView textviewScheduledshiftsWeek,
      @NonNull TextView textviewScheduledshiftsWeekLabel) {
    this.rootView = rootView;
    this.constraintlayoutScheduledshifts = constraintlayoutScheduledshifts;
    this.constraintlayoutScheduledshiftsWeekchanger = constraintlayoutScheduledshiftsWeekchanger;
    this.guidelineScheduledshiftsSchedule = guidelineScheduledshiftsSchedule;
    this.guidelineScheduledshiftsWeekchanger = guidelineScheduledshiftsWeekchanger;
    this.imagebuttonScheduledshiftsLeftarrow = imagebuttonScheduledshiftsLeftarrow;
    this.imagebuttonScheduledshiftsRightarrow = imagebuttonScheduledshiftsRightarrow;
    this.recyclerviewScheduledshiftsShifts = recyclerviewScheduledshiftsShifts;
    this.swiperefreshlayoutScheduledshifts = swiperefreshlayoutScheduledshifts;
    this.textviewMyscheduleEmpty = textviewMyscheduleEmpty;
    this.textviewMyscheduleUnpublished = textviewMyscheduleUnpublished;
    this.textviewScheduledshiftsMyshifts = textviewScheduledshiftsMyshifts;
    this.textviewScheduledshiftsWeek = textviewScheduledshiftsWeek;
    this.textviewScheduledshiftsWeekLabel = textviewScheduledshiftsWeekLabel;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers can use layout-specific
   * methods without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Ms2FragmentScheduledShiftsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment. LayoutInflater then has no parent from which to
    // build layout params for the root, so sizing is left to whoever later adds the view to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Ms2FragmentScheduledShiftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed here so the inflater can create matching layout params for the
    // root. Attaching is always false here and is done by hand below, so bind receives the same
    // detached root either way.
    View root = inflater.inflate(R.layout.ms2_fragment_scheduled_shifts, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the views in the order written and stops at the first one that is missing. At that
   * point id still holds that view's resource id for the message below. Later lookups never run,
   * so only one missing view is reported even if several are absent.
   */
  @NonNull
  public static Ms2FragmentScheduledShiftsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Each break leaves this block and skips the return, landing on the throw. The only way out of
    // the method without an exception is the return at the end of the block.
    missingId: {
      id = R.id.constraintlayout_scheduledshifts;
      // findChildViewById returns whatever view has the id. If that view is of another class, the
      // assignment fails with ClassCastException instead of reaching the null check.
      ConstraintLayout constraintlayoutScheduledshifts = ViewBindings.findChildViewById(rootView, id);
      if (constraintlayoutScheduledshifts == null) {
        break missingId;
      }

      id = R.id.constraintlayout_scheduledshifts_weekchanger;
      ConstraintLayout constraintlayoutScheduledshiftsWeekchanger = ViewBindings.findChildViewById(rootView, id);
      if (constraintlayoutScheduledshiftsWeekchanger == null) {
        break missingId;
      }

      id = R.id.guideline_scheduledshifts_schedule;
      Guideline guidelineScheduledshiftsSchedule = ViewBindings.findChildViewById(rootView, id);
      if (guidelineScheduledshiftsSchedule == null) {
        break missingId;
      }

      id = R.id.guideline_scheduledshifts_weekchanger;
      Guideline guidelineScheduledshiftsWeekchanger = ViewBindings.findChildViewById(rootView, id);
      if (guidelineScheduledshiftsWeekchanger == null) {
        break missingId;
      }

      id = R.id.imagebutton_scheduledshifts_leftarrow;
      ImageButton imagebuttonScheduledshiftsLeftarrow = ViewBindings.findChildViewById(rootView, id);
      if (imagebuttonScheduledshiftsLeftarrow == null) {
        break missingId;
      }

      id = R.id.imagebutton_scheduledshifts_rightarrow;
      ImageButton imagebuttonScheduledshiftsRightarrow = ViewBindings.findChildViewById(rootView, id);
      if (imagebuttonScheduledshiftsRightarrow == null) {
        break missingId;
      }

      id = R.id.recyclerview_scheduledshifts_shifts;
      RecyclerView recyclerviewScheduledshiftsShifts = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewScheduledshiftsShifts == null) {
        break missingId;
      }

      id = R.id.swiperefreshlayout_scheduledshifts;
      SwipeRefreshLayout swiperefreshlayoutScheduledshifts = ViewBindings.findChildViewById(rootView, id);
      if (swiperefreshlayoutScheduledshifts == null) {
        break missingId;
      }

      id = R.id.textview_myschedule_empty;
      TextView textviewMyscheduleEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textviewMyscheduleEmpty == null) {
        break missingId;
      }

      id = R.id.textview_myschedule_unpublished;
      TextView textviewMyscheduleUnpublished = ViewBindings.findChildViewById(rootView, id);
      if (textviewMyscheduleUnpublished == null) {
        break missingId;
      }

      id = R.id.textview_scheduledshifts_myshifts;
      TextView textviewScheduledshiftsMyshifts = ViewBindings.findChildViewById(rootView, id);
      if (textviewScheduledshiftsMyshifts == null) {
        break missingId;
      }

      id = R.id.textview_scheduledshifts_week;
      TextView textviewScheduledshiftsWeek = ViewBindings.findChildViewById(rootView, id);
      if (textviewScheduledshiftsWeek == null) {
        break missingId;
      }

      id = R.id.textview_scheduledshifts_week_label;
      TextView textviewScheduledshiftsWeekLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewScheduledshiftsWeekLabel == null) {
        break missingId;
      }

      return new Ms2FragmentScheduledShiftsBinding((ConstraintLayout) rootView,
          constraintlayoutScheduledshifts, constraintlayoutScheduledshiftsWeekchanger,
          guidelineScheduledshiftsSchedule, guidelineScheduledshiftsWeekchanger,
          imagebuttonScheduledshiftsLeftarrow, imagebuttonScheduledshiftsRightarrow,
          recyclerviewScheduledshiftsShifts, swiperefreshlayoutScheduledshifts,
          textviewMyscheduleEmpty, textviewMyscheduleUnpublished, textviewScheduledshiftsMyshifts,
          textviewScheduledshiftsWeek, textviewScheduledshiftsWeekLabel);
    }
    // getResourceName gives the full package:type/entry form. For example, a missing right arrow
    // produces "Missing required view with ID:
    // com.soldavex.myschedule2:id/imagebutton_scheduledshifts_rightarrow".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
