/*
 * Wraps the view tree of an edit-shift row and exposes its root and three text views as final
 * fields. Both inflate overloads hand the inflated root to bind. bind looks up each required child
 * by id and builds the object only when every lookup succeeds; otherwise it throws with the
 * resource name of the first id not found. The root is a ConstraintLayout and also fills
 * constraintlayoutFeedback, so those two fields refer to the same view.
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

import com.soldavex.myschedule2.R;

public final class LegacyItemTimecardEditShiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same instance as rootView: bind casts the root itself instead of searching for a child with
   * this id.
   */
  @NonNull
  public final ConstraintLayout constraintlayoutFeedback;

  @NonNull
  public final TextView textviewTimecardShiftDate;

  @NonNull
  public final TextView textviewTimecardShiftLabel;

  @NonNull
  public final TextView textviewTimecardShiftTime;

  private LegacyItemTimecardEditShiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintlayoutFeedback,
      @NonNull TextView textviewTimecardShiftDate, @NonNull TextView textviewTimecardShiftLabel,
      @NonNull TextView textviewTimecardShiftTime) {
    this.rootView = rootView;
    this.constraintlayoutFeedback = constraintlayoutFeedback;
    this.textviewTimecardShiftDate = textviewTimecardShiftDate;
    this.textviewTimecardShiftLabel = textviewTimecardShiftLabel;
    this.textviewTimecardShiftTime = textviewTimecardShiftTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LegacyItemTimecardEditShiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LegacyItemTimecardEditShiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params that fit
    // parent without adding the view. Attaching happens only in the next step, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.legacy_item_timecard_edit_shift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LegacyItemTimecardEditShiftBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the first one missing.
    int id;
    missingId: {
      // The root is cast directly, so a root that is not a ConstraintLayout throws
      // ClassCastException here, before any id lookup runs.
      ConstraintLayout constraintlayoutFeedback = (ConstraintLayout) rootView;

      id = R.id.textview_timecard_shift_date;
      TextView textviewTimecardShiftDate = ViewBindings.findChildViewById(rootView, id);
      if (textviewTimecardShiftDate == null) {
        break missingId;
      }

      id = R.id.textview_timecard_shift_label;
      TextView textviewTimecardShiftLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewTimecardShiftLabel == null) {
        break missingId;
      }

      id = R.id.textview_timecard_shift_time;
      TextView textviewTimecardShiftTime = ViewBindings.findChildViewById(rootView, id);
      if (textviewTimecardShiftTime == null) {
        break missingId;
      }

      // Reached only when date, label and time all resolved to non-null views.
      return new LegacyItemTimecardEditShiftBinding((ConstraintLayout) rootView,
          constraintlayoutFeedback, textviewTimecardShiftDate, textviewTimecardShiftLabel,
          textviewTimecardShiftTime);
    }
    // Only reachable through a break, so id still holds the lookup that returned null.
    // getResourceName turns it into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
