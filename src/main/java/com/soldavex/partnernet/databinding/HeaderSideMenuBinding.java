/*
 * Binds the side-menu header layout: typed references to its version text, logo image and
 * guideline, plus the ConstraintLayout root. inflate creates the layout from
 * R.layout.header_side_menu and passes it to bind, which looks up the three child ids and throws
 * with the name of the first missing one.
 */
package com.soldavex.partnernet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldavex.partnernet.R;

public final class HeaderSideMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appVersionTextView;

  /**
   * Same object as the root returned by getRoot, exposed under a second name.
   */
  @NonNull
  public final ConstraintLayout constraintlayoutSideMenuHeader;

  @NonNull
  public final Guideline guidelineSideMenuHebLogoRight;

  @NonNull
  public final ImageView imageviewSideMenuLogo;

  private HeaderSideMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView appVersionTextView,
      @NonNull ConstraintLayout constraintlayoutSideMenuHeader,
      @NonNull Guideline guidelineSideMenuHebLogoRight,
      @NonNull ImageView imageviewSideMenuLogo) {
    this.rootView = rootView;
    this.appVersionTextView = appVersionTextView;
    this.constraintlayoutSideMenuHeader = constraintlayoutSideMenuHeader;
    this.guidelineSideMenuHebLogoRight = guidelineSideMenuHebLogoRight;
    this.imageviewSideMenuLogo = imageviewSideMenuLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderSideMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is left unattached and its layout_* attributes get no container to
    // apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderSideMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here; attachToParent true needs a non-null parent for the addView
    // below.
    View root = inflater.inflate(R.layout.header_side_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderSideMenuBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // Checks run app version, guideline, then logo, so a missing guideline is reported even when
    // the logo is absent too.
    missingId: {
      id = R.id.app_version_text_view;
      TextView appVersionTextView = ViewBindings.findChildViewById(rootView, id);
      if (appVersionTextView == null) {
        break missingId;
      }

      // The root itself is cast after only the first lookup, so a non-ConstraintLayout root that
      // has app_version_text_view throws ClassCastException here before the later ids are checked.
      ConstraintLayout constraintlayoutSideMenuHeader = (ConstraintLayout) rootView;

      id = R.id.guideline_side_menu_heb_logo_right;
      Guideline guidelineSideMenuHebLogoRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineSideMenuHebLogoRight == null) {
        break missingId;
      }

      id = R.id.imageview_side_menu_logo;
      ImageView imageviewSideMenuLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageviewSideMenuLogo == null) {
        break missingId;
      }

      return new HeaderSideMenuBinding((ConstraintLayout) rootView, appVersionTextView,
          constraintlayoutSideMenuHeader, guidelineSideMenuHebLogoRight, imageviewSideMenuLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
