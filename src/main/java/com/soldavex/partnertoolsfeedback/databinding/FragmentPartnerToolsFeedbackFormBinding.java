/*
 * Binds the feedback form layout to typed fields so callers avoid repeated view lookups. The root
 * is a ScrollView holding a rating bar, a comments field, a submit text and a nested contact-me
 * section. Callers get an instance from either inflate overload, or from bind for a view that is
 * already inflated, and both paths end in bind. bind looks up every required child and throws if
 * any is absent. The constructor is private, so bind is the only place instances are created, and
 * every field is final after that.
 */
package com.soldavex.partnertoolsfeedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldavex.partnertoolsfeedback.R;

public final class FragmentPartnerToolsFeedbackFormBinding implements ViewBinding {
  /**
   * Same object as scrollviewRating, because the form's root view is itself the rating ScrollView;
   * getRoot returns it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView buttonFeedbackformSubmit;

  @NonNull
  public final TextView chooseARatingTitle;

  @NonNull
  public final EditText commentsField;

  @NonNull
  public final TextView commentsTitle;

  /**
   * Nested binding for the included contact-me view, built in bind from the child found under
   * R.id.contact_me rather than stored as a plain View.
   */
  @NonNull
  public final ViewContactMeBinding contactMe;

  @NonNull
  public final TextView digitalProductTitle;

  @NonNull
  public final TextView feedbackTypeTitle;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final ConstraintLayout ratingBarConstraintLayout;

  @NonNull
  public final TextView ratingTitle;

  /**
   * Not looked up by id: bind fills it with the root view cast to ScrollView.
   */
  @NonNull
  public final ScrollView scrollviewRating;

  @NonNull
  public final TextView selectedRatingDescription;

  private FragmentPartnerToolsFeedbackFormBinding(@NonNull ScrollView rootView,
      @NonNull TextView buttonFeedbackformSubmit, @NonNull TextView chooseARatingTitle,
      @NonNull EditText commentsField, @NonNull TextView commentsTitle,
      @NonNull ViewContactMeBinding contactMe, @NonNull TextView digitalProductTitle,
      @NonNull TextView feedbackTypeTitle, @NonNull RatingBar ratingBar,
      @NonNull ConstraintLayout ratingBarConstraintLayout, @NonNull TextView ratingTitle,
      @NonNull ScrollView scrollviewRating, @NonNull TextView selectedRatingDescription) {
    this.rootView = rootView;
    this.buttonFeedbackformSubmit = buttonFeedbackformSubmit;
    this.chooseARatingTitle = chooseARatingTitle;
    this.commentsField = commentsField;
    this.commentsTitle = commentsTitle;
    this.contactMe = contactMe;
    this.digitalProductTitle = digitalProductTitle;
    this.feedbackTypeTitle = feedbackTypeTitle;
    this.ratingBar = ratingBar;
    this.ratingBarConstraintLayout = ratingBarConstraintLayout;
    this.ratingTitle = ratingTitle;
    this.scrollviewRating = scrollviewRating;
    this.selectedRatingDescription = selectedRatingDescription;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPartnerToolsFeedbackFormBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the inflater returns the layout's own root rather than the
   * parent, and bind needs that root to find the children. The root is then added by hand. When
   * attachToParent is true, a null parent makes addView throw a NullPointerException.
   */
  @NonNull
  public static FragmentPartnerToolsFeedbackFormBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_partner_tools_feedback_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPartnerToolsFeedbackFormBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in the shared id variable, so when a child is null the break
    // leaves this block with id naming that view. Lookups run in field order and only the first
    // missing view is reported.
    missingId: {
      id = R.id.button_feedbackform_submit;
      TextView buttonFeedbackformSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonFeedbackformSubmit == null) {
        break missingId;
      }

      id = R.id.choose_a_rating_title;
      TextView chooseARatingTitle = ViewBindings.findChildViewById(rootView, id);
      if (chooseARatingTitle == null) {
        break missingId;
      }

      id = R.id.comments_field;
      EditText commentsField = ViewBindings.findChildViewById(rootView, id);
      if (commentsField == null) {
        break missingId;
      }

      id = R.id.comments_title;
      TextView commentsTitle = ViewBindings.findChildViewById(rootView, id);
      if (commentsTitle == null) {
        break missingId;
      }

      id = R.id.contact_me;
      View contactMe = ViewBindings.findChildViewById(rootView, id);
      if (contactMe == null) {
        break missingId;
      }
      // Wraps the included view in its own binding, so its children are reached through contactMe
      // instead of being searched for here.
      ViewContactMeBinding binding_contactMe = ViewContactMeBinding.bind(contactMe);

      id = R.id.digital_product_title;
      TextView digitalProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (digitalProductTitle == null) {
        break missingId;
      }

      id = R.id.feedback_type_title;
      TextView feedbackTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTypeTitle == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rating_bar_constraint_layout;
      ConstraintLayout ratingBarConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarConstraintLayout == null) {
        break missingId;
      }

      id = R.id.rating_title;
      TextView ratingTitle = ViewBindings.findChildViewById(rootView, id);
      if (ratingTitle == null) {
        break missingId;
      }

      // A cast instead of a lookup because the root is the ScrollView; a root of any other type
      // fails here with ClassCastException.
      ScrollView scrollviewRating = (ScrollView) rootView;

      id = R.id.selected_rating_description;
      TextView selectedRatingDescription = ViewBindings.findChildViewById(rootView, id);
      if (selectedRatingDescription == null) {
        break missingId;
      }

      return new FragmentPartnerToolsFeedbackFormBinding((ScrollView) rootView,
          buttonFeedbackformSubmit, chooseARatingTitle, commentsField, commentsTitle,
          binding_contactMe, digitalProductTitle, feedbackTypeTitle, ratingBar,
          ratingBarConstraintLayout, ratingTitle, scrollviewRating, selectedRatingDescription);
    }
    // Reached only by a break. getResourceName turns the numeric id into its resource name for the
    // message; for example, if comments_field is absent, id still holds R.id.comments_field and
    // that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
