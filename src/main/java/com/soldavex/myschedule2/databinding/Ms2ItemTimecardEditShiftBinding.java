/*
 * Binds the ms2_item_timecard_edit_shift layout: a ConstraintLayout root plus three required
 * TextViews. inflate creates the tree without attaching, adds it to a parent on request, and
 * passes the root to bind. bind first takes the root itself as constraintlayoutFeedback, then
 * finds each TextView by id. A missing TextView produces a NullPointerException naming its id, and
 * an instance is built only when all three are found.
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

public final class Ms2ItemTimecardEditShiftBinding implements ViewBinding {
  /**
   * getRoot returns this field, which holds the same object as constraintlayoutFeedback.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintlayoutFeedback;

  @NonNull
  public final TextView textviewTimecardShiftDate;

  @NonNull
  public final TextView textviewTimecardShiftLabel;

  @NonNull
  public final TextView textviewTimecardShiftTime;

  private Ms2ItemTimecardEditShiftBinding(@NonNull ConstraintLayout rootView,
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
  public static Ms2ItemTimecardEditShiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Ms2ItemTimecardEditShiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as this layout's top view. With attachToParent true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.ms2_item_timecard_edit_shift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Ms2ItemTimecardEditShiftBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error below.
    int id;
    missingId: {
      // The cast runs before any id is assigned, so a non-ConstraintLayout root throws
      // ClassCastException and never reaches the missing-view message.
      ConstraintLayout constraintlayoutFeedback = (ConstraintLayout) rootView;

      // With a root whose date TextView is found but whose label TextView is missing, the break
      // leaves id at R.id.textview_timecard_shift_label, and the time view is not looked up.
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

      return new Ms2ItemTimecardEditShiftBinding((ConstraintLayout) rootView, constraintlayoutFeedback,
          textviewTimecardShiftDate, textviewTimecardShiftLabel, textviewTimecardShiftTime);
    }
    // The message names the resource, ending in id/textview_timecard_shift_label for the case
    // above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
