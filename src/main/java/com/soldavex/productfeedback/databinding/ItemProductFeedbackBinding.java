/*
 * Binds the feedback history item layout: a ConstraintLayout root holding a name TextView and a
 * created-date TextView. inflate builds the view and hands it to bind. bind checks both TextViews
 * by id in order and throws a NullPointerException naming the first one missing. The
 * constraintlayout field is not looked up; it is the root itself, so it and getRoot return the
 * same object.
 */
package com.soldavex.productfeedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldavex.productfeedback.R;

public final class ItemProductFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintlayoutProductfeedbackhistoryitem;

  @NonNull
  public final TextView textviewProductfeedbackhistoryitemCreateddate;

  @NonNull
  public final TextView textviewProductfeedbackhistoryitemName;

  private ItemProductFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintlayoutProductfeedbackhistoryitem,
      @NonNull TextView textviewProductfeedbackhistoryitemCreateddate,
      @NonNull TextView textviewProductfeedbackhistoryitemName) {
    this.rootView = rootView;
    this.constraintlayoutProductfeedbackhistoryitem = constraintlayoutProductfeedbackhistoryitem;
    this.textviewProductfeedbackhistoryitemCreateddate = textviewProductfeedbackhistoryitemCreateddate;
    this.textviewProductfeedbackhistoryitemName = textviewProductfeedbackhistoryitemName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and attached afterwards, so bind gets the item root rather than parent.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_product_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductFeedbackBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing one can be reported
    int id;
    missingId: {
      // No id lookup happens here; the root is reused for this field. The cast therefore runs
      // before any child check, and a root of another type fails with ClassCastException instead
      // of the missing-view error.
      ConstraintLayout constraintlayoutProductfeedbackhistoryitem = (ConstraintLayout) rootView;

      // If created-date is missing, name is never looked up, so the message reports only the
      // created-date id even when both are absent.
      id = R.id.textview_productfeedbackhistoryitem_createddate;
      TextView textviewProductfeedbackhistoryitemCreateddate = ViewBindings.findChildViewById(rootView, id);
      if (textviewProductfeedbackhistoryitemCreateddate == null) {
        break missingId;
      }

      id = R.id.textview_productfeedbackhistoryitem_name;
      TextView textviewProductfeedbackhistoryitemName = ViewBindings.findChildViewById(rootView, id);
      if (textviewProductfeedbackhistoryitemName == null) {
        break missingId;
      }

      return new ItemProductFeedbackBinding((ConstraintLayout) rootView,
          constraintlayoutProductfeedbackhistoryitem, textviewProductfeedbackhistoryitemCreateddate,
          textviewProductfeedbackhistoryitemName);
    }
    // Reached only through a break, with id naming the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
