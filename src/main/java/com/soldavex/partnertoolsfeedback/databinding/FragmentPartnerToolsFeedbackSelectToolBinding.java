/*
 * Binds the tool-selection layout, a ConstraintLayout root holding the tools RecyclerView and the
 * choose-tool label, to typed final fields. Callers reach bind through either inflate overload or
 * call it directly on an inflated view. It returns only when both children are found and otherwise
 * throws with the missing view's name.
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

public final class FragmentPartnerToolsFeedbackSelectToolBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerviewPartnerToolsFeedbackTools;

  @NonNull
  public final TextView textviewChooseToolLabel;

  private FragmentPartnerToolsFeedbackSelectToolBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerviewPartnerToolsFeedbackTools,
      @NonNull TextView textviewChooseToolLabel) {
    this.rootView = rootView;
    this.recyclerviewPartnerToolsFeedbackTools = recyclerviewPartnerToolsFeedbackTools;
    this.textviewChooseToolLabel = textviewChooseToolLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPartnerToolsFeedbackSelectToolBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach so that it returns the layout root for bind. Attaching is
   * done afterwards with addView, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static FragmentPartnerToolsFeedbackSelectToolBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_partner_tools_feedback_select_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPartnerToolsFeedbackSelectToolBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup lets a null result break out with the missing view's id still
    // stored. The RecyclerView is checked first, then the label.
    missingId: {
      id = R.id.recyclerview_partner_tools_feedback_tools;
      RecyclerView recyclerviewPartnerToolsFeedbackTools = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewPartnerToolsFeedbackTools == null) {
        break missingId;
      }

      id = R.id.textview_choose_tool_label;
      TextView textviewChooseToolLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewChooseToolLabel == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other root type throws ClassCastException
      // here.
      return new FragmentPartnerToolsFeedbackSelectToolBinding((ConstraintLayout) rootView,
          recyclerviewPartnerToolsFeedbackTools, textviewChooseToolLabel);
    }
    // Converts the stored id to its resource name and reports it in the exception; for example,
    // textview_choose_tool_label when only the label is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
