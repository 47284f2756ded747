/*
 * Binds the submissions-history layout to typed final fields: a ConstraintLayout root with a
 * floating action button, a RecyclerView and a label. Both inflate overloads end in bind. bind
 * finds each required child by id and throws a NullPointerException naming the first one it cannot
 * find, so a returned binding always has every field set.
 */
package com.soldavex.partnertoolsfeedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.soldavex.partnertoolsfeedback.R;

public final class FragmentPartnerToolsFeedbackHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton fabPartnerToolsFeedbackHistory;

  @NonNull
  public final RecyclerView recyclerviewPartnerToolsFeedbackHistory;

  @NonNull
  public final TextView textviewMySubmissionsLabel;

  private FragmentPartnerToolsFeedbackHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fabPartnerToolsFeedbackHistory,
      @NonNull RecyclerView recyclerviewPartnerToolsFeedbackHistory,
      @NonNull TextView textviewMySubmissionsLabel) {
    this.rootView = rootView;
    this.fabPartnerToolsFeedbackHistory = fabPartnerToolsFeedbackHistory;
    this.recyclerviewPartnerToolsFeedbackHistory = recyclerviewPartnerToolsFeedbackHistory;
    this.textviewMySubmissionsLabel = textviewMySubmissionsLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPartnerToolsFeedbackHistoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater so it returns the inflated root instead of parent, then attaches
   * it manually if asked. With attachToParent true, parent must be non-null or addView throws.
   */
  @NonNull
  public static FragmentPartnerToolsFeedbackHistoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_partner_tools_feedback_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPartnerToolsFeedbackHistoryBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so a break carries the id of the missing view out of
    // the labeled block. The three checks run in field order.
    missingId: {
      id = R.id.fab_partner_tools_feedback_history;
      FloatingActionButton fabPartnerToolsFeedbackHistory = ViewBindings.findChildViewById(rootView, id);
      if (fabPartnerToolsFeedbackHistory == null) {
        break missingId;
      }

      id = R.id.recyclerview_partner_tools_feedback_history;
      RecyclerView recyclerviewPartnerToolsFeedbackHistory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewPartnerToolsFeedbackHistory == null) {
        break missingId;
      }

      id = R.id.textview_my_submissions_label;
      TextView textviewMySubmissionsLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewMySubmissionsLabel == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a root of another type throws
      // ClassCastException here.
      return new FragmentPartnerToolsFeedbackHistoryBinding((ConstraintLayout) rootView,
          fabPartnerToolsFeedbackHistory, recyclerviewPartnerToolsFeedbackHistory,
          textviewMySubmissionsLabel);
    }
    // Only reached via break. For example, if the RecyclerView is absent, id still holds
    // recyclerview_partner_tools_feedback_history, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
