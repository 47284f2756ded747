/*
 * Binds the product feedback type layout, whose root is a ScrollView, to typed final fields so
 * callers can reach its ConstraintLayout sections and their TextViews without repeated lookups.
 * Both inflate overloads end in bind. bind looks up each required child by id in a fixed order and
 * calls the private constructor only once all eleven are found. The first absent id stops the
 * lookups and is reported by resource name in a NullPointerException, so a returned binding never
 * holds a null field.
 */
package com.soldavex.productfeedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldavex.productfeedback.R;

public final class FragmentProductFeedbackTypeBinding implements ViewBinding {
  /**
   * Returned by getRoot. This is the view passed to bind, cast to ScrollView, not one of the
   * children looked up by id.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field below is set once by the constructor from a successful lookup in bind, so it
   * is never null afterwards.
   */
  @NonNull
  public final TextView bdmFeedbackTitle;

  @NonNull
  public final TextView buttonProductfeedbackTypeQuality;

  @NonNull
  public final TextView hebFeedbackTitle;

  @NonNull
  public final ConstraintLayout productFeedbackQualityConstraintLayout;

  @NonNull
  public final TextView productFeedbackQualityDescription;

  @NonNull
  public final ConstraintLayout productFeedbackRrpConstraintLayout;

  @NonNull
  public final TextView productFeedbackRrpTitle;

  @NonNull
  public final ConstraintLayout productFeedbackStandardConstraintLayout;

  @NonNull
  public final TextView textViewProductfeedbackRrpDescription;

  @NonNull
  public final TextView textViewStandardProductfeedbackDescription;

  @NonNull
  public final TextView textviewProductfeedbackTypeStandard;

  /**
   * Private, so instances come only from bind, which has already checked every view.
   */
  private FragmentProductFeedbackTypeBinding(@NonNull ScrollView rootView,
      @NonNull TextView bdmFeedbackTitle, @NonNull TextView buttonProductfeedbackTypeQuality,
      @NonNull TextView hebFeedbackTitle,
      @NonNull ConstraintLayout productFeedbackQualityConstraintLayout,
      @NonNull TextView productFeedbackQualityDescription,
      @NonNull ConstraintLayout productFeedbackRrpConstraintLayout,
      @NonNull TextView productFeedbackRrpTitle,
      @NonNull ConstraintLayout productFeedbackStandardConstraintLayout,
      @NonNull TextView textViewProductfeedbackRrpDescription,
      @NonNull TextView textViewStandardProductfeedbackDescription,
      @NonNull TextView textviewProductfeedbackTypeStandard) {
    this.rootView = rootView;
    this.bdmFeedbackTitle = bdmFeedbackTitle;
    this.buttonProductfeedbackTypeQuality = buttonProductfeedbackTypeQuality;
    this.hebFeedbackTitle = hebFeedbackTitle;
    this.productFeedbackQualityConstraintLayout = productFeedbackQualityConstraintLayout;
    this.productFeedbackQualityDescription = productFeedbackQualityDescription;
    this.productFeedbackRrpConstraintLayout = productFeedbackRrpConstraintLayout;
    this.productFeedbackRrpTitle = productFeedbackRrpTitle;
    this.productFeedbackStandardConstraintLayout = productFeedbackStandardConstraintLayout;
    this.textViewProductfeedbackRrpDescription = textViewProductfeedbackRrpDescription;
    this.textViewStandardProductfeedbackDescription = textViewStandardProductfeedbackDescription;
    this.textviewProductfeedbackTypeStandard = textviewProductfeedbackTypeStandard;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductFeedbackTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no parent layout params are built for the root and the view is left
    // unattached; the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductFeedbackTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that fit parent
    // while leaving the view unattached. Attaching below means bind always gets the layout's own
    // root rather than parent, which inflate returns when it attaches.
    View root = inflater.inflate(R.layout.fragment_product_feedback_type, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductFeedbackTypeBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing one can be reported
    int id;
    // A break leaves this block with id still holding the failed lookup, skipping the return, so
    // control falls to the exception below. For example, if heb_feedback_title is absent, the
    // first two lookups succeed, the third breaks, and the message names heb_feedback_title.
    missingId: {
      id = R.id.bdm_feedback_title;
      // findChildViewById searches below rootView for the id and returns null when nothing
      // matches. A null ends all further lookups, so only the first missing id is ever reported.
      TextView bdmFeedbackTitle = ViewBindings.findChildViewById(rootView, id);
      if (bdmFeedbackTitle == null) {
        break missingId;
      }

      id = R.id.button_productfeedback_type_quality;
      TextView buttonProductfeedbackTypeQuality = ViewBindings.findChildViewById(rootView, id);
      if (buttonProductfeedbackTypeQuality == null) {
        break missingId;
      }

      id = R.id.heb_feedback_title;
      TextView hebFeedbackTitle = ViewBindings.findChildViewById(rootView, id);
      if (hebFeedbackTitle == null) {
        break missingId;
      }

      id = R.id.product_feedback_quality_constraint_layout;
      ConstraintLayout productFeedbackQualityConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (productFeedbackQualityConstraintLayout == null) {
        break missingId;
      }

      id = R.id.product_feedback_quality_description;
      TextView productFeedbackQualityDescription = ViewBindings.findChildViewById(rootView, id);
      if (productFeedbackQualityDescription == null) {
        break missingId;
      }

      id = R.id.product_feedback_rrp_constraint_layout;
      ConstraintLayout productFeedbackRrpConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (productFeedbackRrpConstraintLayout == null) {
        break missingId;
      }

      id = R.id.product_feedback_rrp_title;
      TextView productFeedbackRrpTitle = ViewBindings.findChildViewById(rootView, id);
      if (productFeedbackRrpTitle == null) {
        break missingId;
      }

      id = R.id.product_feedback_standard_constraint_layout;
      ConstraintLayout productFeedbackStandardConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (productFeedbackStandardConstraintLayout == null) {
        break missingId;
      }

      id = R.id.text_view_productfeedback_rrp_description;
      TextView textViewProductfeedbackRrpDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewProductfeedbackRrpDescription == null) {
        break missingId;
      }

      id = R.id.text_view_standard_productfeedback_description;
      TextView textViewStandardProductfeedbackDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewStandardProductfeedbackDescription == null) {
        break missingId;
      }

      id = R.id.textview_productfeedback_type_standard;
      TextView textviewProductfeedbackTypeStandard = ViewBindings.findChildViewById(rootView, id);
      if (textviewProductfeedbackTypeStandard == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ScrollView. It runs only after all
      // eleven children are found.
      return new FragmentProductFeedbackTypeBinding((ScrollView) rootView, bdmFeedbackTitle,
          buttonProductfeedbackTypeQuality, hebFeedbackTitle,
          productFeedbackQualityConstraintLayout, productFeedbackQualityDescription,
          productFeedbackRrpConstraintLayout, productFeedbackRrpTitle,
          productFeedbackStandardConstraintLayout, textViewProductfeedbackRrpDescription,
          textViewStandardProductfeedbackDescription, textviewProductfeedbackTypeStandard);
    }
    // getResourceName turns the numeric id into its package:id/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
