/*
 * Connects the legacy_card_entitlement_request_details layout, whose root is a MaterialCardView,
 * to typed fields. inflate creates the tree and passes its root to bind. bind looks up five
 * required descendants in a fixed order: the feedback ConstraintLayout, then four TextViews for
 * hours, label, type and request date. It stops at the first one that is missing. On success, all
 * views and the root go into final fields of a new instance, and the root is exposed both through
 * getRoot() and as cardviewRequestTime. Callers fill the TextViews through these fields instead of
 * calling findViewById.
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

import com.google.android.material.card.MaterialCardView;
import com.soldavex.myschedule2.R;

@SuppressWarnings("javadoc")
public final class LegacyCardEntitlementRequestDetailsBinding implements ViewBinding {

  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardviewRequestTime;

  @NonNull
  public final ConstraintLayout constraintlayoutFeedback;

  @NonNull
  public final TextView textviewEntitlementRequestHours;

  @NonNull
  public final TextView textviewEntitlementRequestLabel;

  @NonNull
  public final TextView textviewEntitlementType;

  @NonNull
  public final TextView textviewTimecardEditRequestDate;

  /**
   * Private, so within this class only bind creates instances, and it does so only after every
   * lookup has succeeded.
   */
  private LegacyCardEntitlementRequestDetailsBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardviewRequestTime,
      @NonNull ConstraintLayout constraintlayoutFeedback,
      @NonNull TextView textviewEntitlementRequestHours,
      @NonNull TextView textviewEntitlementRequestLabel,
      @NonNull TextView textviewEntitlementType,
      @NonNull TextView textviewTimecardEditRequestDate) {
    this.rootView = rootView;
    this.cardviewRequestTime = cardviewRequestTime;
    this.constraintlayoutFeedback = constraintlayoutFeedback;
    this.textviewEntitlementRequestHours = textviewEntitlementRequestHours;
    this.textviewEntitlementRequestLabel = textviewEntitlementRequestLabel;
    this.textviewEntitlementType = textviewEntitlementType;
    this.textviewTimecardEditRequestDate = textviewTimecardEditRequestDate;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LegacyCardEntitlementRequestDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached card with no parent layout params. The caller must attach getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LegacyCardEntitlementRequestDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that the inflater returns the card itself rather than the parent. The parent
    // is used only to build layout params.
    View root = inflater.inflate(R.layout.legacy_card_entitlement_request_details, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LegacyCardEntitlementRequestDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Throws ClassCastException if the layout's root is not a MaterialCardView.
      MaterialCardView cardviewRequestTime = (MaterialCardView) rootView;

      // The lookups run in this order, and id is overwritten before each one. If both
      // textview_entitlement_type and textview_timecard_edit_request_date are absent, type is
      // checked first, so the message names textview_entitlement_type.
      id = R.id.constraintlayout_feedback;
      ConstraintLayout constraintlayoutFeedback = ViewBindings.findChildViewById(rootView, id);
      if (constraintlayoutFeedback == null) {
        break missingId;
      }

      id = R.id.textview_entitlement_request_hours;
      TextView textviewEntitlementRequestHours = ViewBindings.findChildViewById(rootView, id);
      if (textviewEntitlementRequestHours == null) {
        break missingId;
      }

      id = R.id.textview_entitlement_request_label;
      TextView textviewEntitlementRequestLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewEntitlementRequestLabel == null) {
        break missingId;
      }

      id = R.id.textview_entitlement_type;
      TextView textviewEntitlementType = ViewBindings.findChildViewById(rootView, id);
      if (textviewEntitlementType == null) {
        break missingId;
      }

      id = R.id.textview_timecard_edit_request_date;
      TextView textviewTimecardEditRequestDate = ViewBindings.findChildViewById(rootView, id);
      if (textviewTimecardEditRequestDate == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as cardviewRequestTime, so the two
      // fields refer to one object.
      return new LegacyCardEntitlementRequestDetailsBinding((MaterialCardView) rootView,
          cardviewRequestTime, constraintlayoutFeedback, textviewEntitlementRequestHours,
          textviewEntitlementRequestLabel, textviewEntitlementType, textviewTimecardEditRequestDate);
    }
    // Reached only by break. id then holds the first missing view's id, and getResourceName
    // converts it into a name of the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
