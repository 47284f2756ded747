/*
 * Binds the available-times layout, a ConstraintLayout root wrapping one ComposeView, to typed
 * fields. inflate defers to bind, which finds the ComposeView by ID and throws naming it if it is
 * absent. The root and availableTimesConstraintLayout are the same object.
 */
package com.soldavex.myschedule2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldavex.myschedule2.R;

public final class Ms2FragmentAvailableTimesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout availableTimesConstraintLayout;

  /**
   * Found as a descendant of the root; bind fails rather than leave this field null.
   */
  @NonNull
  public final ComposeView composeView;

  private Ms2FragmentAvailableTimesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout availableTimesConstraintLayout, @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.availableTimesConstraintLayout = availableTimesConstraintLayout;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Ms2FragmentAvailableTimesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Ms2FragmentAvailableTimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; attaching is done by addView, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.ms2_fragment_available_times, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Ms2FragmentAvailableTimesBinding bind(@NonNull View rootView) {
    // Cast before the lookup, so a root of another type throws ClassCastException instead of
    // reaching the missing-view error.
    ConstraintLayout availableTimesConstraintLayout = (ConstraintLayout) rootView;

    int id;
    // With a single lookup, the only ID that can reach the error path below is R.id.composeView.
    missingId: {
      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      return new Ms2FragmentAvailableTimesBinding((ConstraintLayout) rootView,
          availableTimesConstraintLayout, composeView);
    }
    // Converts the numeric ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
