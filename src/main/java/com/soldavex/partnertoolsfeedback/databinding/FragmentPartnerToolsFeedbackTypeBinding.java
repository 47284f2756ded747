/*
 * Binds the feedback-type layout, a ConstraintLayout root with the type RecyclerView and the
 * select-type label, to typed final fields. Either inflate overload hands its view to bind. bind
 * checks both children by id and throws, naming the first one missing, so a returned instance has
 * no null fields.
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

import com.soldavex.partnertoolsfeedback.R;

public final class FragmentPartnerToolsFeedbackTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerviewPartnerToolsFeedbackType;

  @NonNull
  public final TextView textviewSelectFeedbackTypeLabel;

  private FragmentPartnerToolsFeedbackTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerviewPartnerToolsFeedbackType,
      @NonNull TextView textviewSelectFeedbackTypeLabel) {
    this.rootView = rootView;
    this.recyclerviewPartnerToolsFeedbackType = recyclerviewPartnerToolsFeedbackType;
    this.textviewSelectFeedbackTypeLabel = textviewSelectFeedbackTypeLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPartnerToolsFeedbackTypeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false so the inflater returns the inflated root, which is what bind
   * expects. The optional attach happens after with addView and fails with a NullPointerException
   * if parent is null.
   */
  @NonNull
  public static FragmentPartnerToolsFeedbackTypeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_partner_tools_feedback_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPartnerToolsFeedbackTypeBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so breaking on a null child leaves exactly
    // that id for the error message.
    missingId: {
      id = R.id.recyclerview_partner_tools_feedback_type;
      RecyclerView recyclerviewPartnerToolsFeedbackType = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewPartnerToolsFeedbackType == null) {
        break missingId;
      }

      id = R.id.textview_select_feedback_type_label;
      TextView textviewSelectFeedbackTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewSelectFeedbackTypeLabel == null) {
        break missingId;
      }

      // Casting assumes the layout's root is a ConstraintLayout, matching the getRoot return type.
      return new FragmentPartnerToolsFeedbackTypeBinding((ConstraintLayout) rootView,
          recyclerviewPartnerToolsFeedbackType, textviewSelectFeedbackTypeLabel);
    }
    // Only reached after a break; for example, a missing label gives the resource name of
    // textview_select_feedback_type_label in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
