/*
 * Holds typed references to the views the app information screen needs, from the version area and
 * list to the update-available button, separator and text, so callers avoid repeated lookups. Both
 * inflate overloads end in bind, which checks nine IDs under the root in a fixed order and passes
 * the results plus the root to the private constructor. The root is stored twice, as rootView for
 * getRoot and as constraintlayoutAbout. Any missing view aborts bind with an exception naming it,
 * so a binding never exists half filled.
 */
package com.soldavex.appinformation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.soldavex.appinformation.R;

public final class FragmentAppInformationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout appVersionConstraintLayout;

  @NonNull
  public final TextView appVersionText;

  @NonNull
  public final ConstraintLayout constraintlayoutAbout;

  @NonNull
  public final Guideline guidelineAboutHeblogoleft;

  @NonNull
  public final Guideline guidelineAboutHeblogoright;

  @NonNull
  public final ImageView imageviewAboutHeblogo;

  @NonNull
  public final ListView listviewAbout;

  @NonNull
  public final MaterialButton updateAvailableButton;

  /**
   * Typed as plain View, so only View methods such as visibility changes are available for the
   * separator without a cast.
   */
  @NonNull
  public final View updateAvailableSeparator;

  @NonNull
  public final TextView updateAvailableText;

  /**
   * Only bind calls this, after every lookup has succeeded, so each field is non-null for the
   * binding's lifetime.
   */
  private FragmentAppInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout appVersionConstraintLayout, @NonNull TextView appVersionText,
      @NonNull ConstraintLayout constraintlayoutAbout,
      @NonNull Guideline guidelineAboutHeblogoleft,
      @NonNull Guideline guidelineAboutHeblogoright, @NonNull ImageView imageviewAboutHeblogo,
      @NonNull ListView listviewAbout, @NonNull MaterialButton updateAvailableButton,
      @NonNull View updateAvailableSeparator, @NonNull TextView updateAvailableText) {
    this.rootView = rootView;
    this.appVersionConstraintLayout = appVersionConstraintLayout;
    this.appVersionText = appVersionText;
    this.constraintlayoutAbout = constraintlayoutAbout;
    this.guidelineAboutHeblogoleft = guidelineAboutHeblogoleft;
    this.guidelineAboutHeblogoright = guidelineAboutHeblogoright;
    this.imageviewAboutHeblogo = imageviewAboutHeblogo;
    this.listviewAbout = listviewAbout;
    this.updateAvailableButton = updateAvailableButton;
    this.updateAvailableSeparator = updateAvailableSeparator;
    this.updateAvailableText = updateAvailableText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root with no parent layout params; the caller must place getRoot into a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater give the root layout params for that parent
    // without adding it; the addView below does the attaching and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_app_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppInformationBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block with id still set to the ID that was missing,
    // which the code after the block reports.
    missingId: {
      id = R.id.app_version_constraint_layout;
      ConstraintLayout appVersionConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (appVersionConstraintLayout == null) {
        break missingId;
      }

      id = R.id.app_version_text;
      TextView appVersionText = ViewBindings.findChildViewById(rootView, id);
      if (appVersionText == null) {
        break missingId;
      }

      // Taken from rootView itself rather than looked up, so it needs no null check; it fails with
      // a ClassCastException only if the root is not a ConstraintLayout. Sitting between lookups
      // does not change which missing ID gets reported.
      ConstraintLayout constraintlayoutAbout = (ConstraintLayout) rootView;

      id = R.id.guideline_about_heblogoleft;
      Guideline guidelineAboutHeblogoleft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineAboutHeblogoleft == null) {
        break missingId;
      }

      id = R.id.guideline_about_heblogoright;
      Guideline guidelineAboutHeblogoright = ViewBindings.findChildViewById(rootView, id);
      if (guidelineAboutHeblogoright == null) {
        break missingId;
      }

      id = R.id.imageview_about_heblogo;
      ImageView imageviewAboutHeblogo = ViewBindings.findChildViewById(rootView, id);
      if (imageviewAboutHeblogo == null) {
        break missingId;
      }

      id = R.id.listview_about;
      ListView listviewAbout = ViewBindings.findChildViewById(rootView, id);
      if (listviewAbout == null) {
        break missingId;
      }

      id = R.id.update_available_button;
      MaterialButton updateAvailableButton = ViewBindings.findChildViewById(rootView, id);
      if (updateAvailableButton == null) {
        break missingId;
      }

      id = R.id.update_available_separator;
      View updateAvailableSeparator = ViewBindings.findChildViewById(rootView, id);
      if (updateAvailableSeparator == null) {
        break missingId;
      }

      id = R.id.update_available_text;
      TextView updateAvailableText = ViewBindings.findChildViewById(rootView, id);
      if (updateAvailableText == null) {
        break missingId;
      }

      // rootView is cast again here, giving the constructor the same object for rootView and
      // constraintlayoutAbout.
      return new FragmentAppInformationBinding((ConstraintLayout) rootView,
          appVersionConstraintLayout, appVersionText, constraintlayoutAbout,
          guidelineAboutHeblogoleft, guidelineAboutHeblogoright, imageviewAboutHeblogo,
          listviewAbout, updateAvailableButton, updateAvailableSeparator, updateAvailableText);
    }
    // Only the first missing ID in lookup order is reported: if app_version_text and
    // listview_about are both absent, the message names app_version_text, as getResourceName turns
    // the int ID into its full package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
