/*
 * Wraps the inflated home-screen layout and holds typed, final references to its ten required
 * members, so callers never look views up by ID themselves. Control runs from either inflate
 * overload into bind, which finds each child in a fixed order, turns the two included sub-layouts
 * into their own binding objects, and passes everything to the private constructor. Nothing is
 * reassigned after construction, so the object is a fixed set of references for one inflated tree.
 */
package com.soldavex.partnernet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.soldavex.partnernet.R;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a view but the binding of an included layout, built by FragmentSplashBinding.bind from the
   * child found under this ID.
   */
  @NonNull
  public final FragmentSplashBinding appSecurityView;

  @NonNull
  public final AppBarLayout appbarlayoutHome;

  @NonNull
  public final BottomNavigationView bottomnavigationviewHome;

  @NonNull
  public final ConstraintLayout contraintlayoutHome;

  @NonNull
  public final ConstraintLayout coordinatorlayoutHome;

  @NonNull
  public final DrawerLayout drawerlayoutHome;

  /**
   * Also a nested binding, built by ItemMsm2CustomToolbarBinding.bind from the view found under
   * this ID.
   */
  @NonNull
  public final ItemMsm2CustomToolbarBinding itemMsm2Title;

  @NonNull
  public final FragmentContainerView navHostContainer;

  @NonNull
  public final NavigationView navigationViewHome;

  @NonNull
  public final Toolbar toolbarHome;

  private ActivityHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentSplashBinding appSecurityView, @NonNull AppBarLayout appbarlayoutHome,
      @NonNull BottomNavigationView bottomnavigationviewHome,
      @NonNull ConstraintLayout contraintlayoutHome,
      @NonNull ConstraintLayout coordinatorlayoutHome, @NonNull DrawerLayout drawerlayoutHome,
      @NonNull ItemMsm2CustomToolbarBinding itemMsm2Title,
      @NonNull FragmentContainerView navHostContainer, @NonNull NavigationView navigationViewHome,
      @NonNull Toolbar toolbarHome) {
    this.rootView = rootView;
    this.appSecurityView = appSecurityView;
    this.appbarlayoutHome = appbarlayoutHome;
    this.bottomnavigationviewHome = bottomnavigationviewHome;
    this.contraintlayoutHome = contraintlayoutHome;
    this.coordinatorlayoutHome = coordinatorlayoutHome;
    this.drawerlayoutHome = drawerlayoutHome;
    this.itemMsm2Title = itemMsm2Title;
    this.navHostContainer = navHostContainer;
    this.navigationViewHome = navigationViewHome;
    this.toolbarHome = toolbarHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater builds no layout params for the root, so its XML layout_
    // attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the root itself is returned rather than parent, while
    // passing parent still gives the root layout params that suit it; a true attachToParent needs
    // a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out to the error path below with id still holding the ID that
    // failed, so the message names the first missing view in lookup order and later ones are never
    // checked.
    missingId: {
      id = R.id.appSecurityView;
      View appSecurityView = ViewBindings.findChildViewById(rootView, id);
      if (appSecurityView == null) {
        break missingId;
      }
      // Binding the include right away means a missing view inside it throws from
      // FragmentSplashBinding.bind, before the remaining lookups here run.
      FragmentSplashBinding binding_appSecurityView = FragmentSplashBinding.bind(appSecurityView);

      id = R.id.appbarlayout_home;
      AppBarLayout appbarlayoutHome = ViewBindings.findChildViewById(rootView, id);
      if (appbarlayoutHome == null) {
        break missingId;
      }

      id = R.id.bottomnavigationview_home;
      BottomNavigationView bottomnavigationviewHome = ViewBindings.findChildViewById(rootView, id);
      if (bottomnavigationviewHome == null) {
        break missingId;
      }

      id = R.id.contraintlayout_home;
      ConstraintLayout contraintlayoutHome = ViewBindings.findChildViewById(rootView, id);
      if (contraintlayoutHome == null) {
        break missingId;
      }

      id = R.id.coordinatorlayout_home;
      ConstraintLayout coordinatorlayoutHome = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorlayoutHome == null) {
        break missingId;
      }

      id = R.id.drawerlayout_home;
      DrawerLayout drawerlayoutHome = ViewBindings.findChildViewById(rootView, id);
      if (drawerlayoutHome == null) {
        break missingId;
      }

      id = R.id.item_msm2_title;
      View itemMsm2Title = ViewBindings.findChildViewById(rootView, id);
      if (itemMsm2Title == null) {
        break missingId;
      }
      ItemMsm2CustomToolbarBinding binding_itemMsm2Title = ItemMsm2CustomToolbarBinding.bind(itemMsm2Title);

      id = R.id.nav_host_container;
      FragmentContainerView navHostContainer = ViewBindings.findChildViewById(rootView, id);
      if (navHostContainer == null) {
        break missingId;
      }

      id = R.id.navigation_view_home;
      NavigationView navigationViewHome = ViewBindings.findChildViewById(rootView, id);
      if (navigationViewHome == null) {
        break missingId;
      }

      id = R.id.toolbar_home;
      Toolbar toolbarHome = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHome == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a root of another type fails here
      // with ClassCastException.
      return new ActivityHomeBinding((ConstraintLayout) rootView, binding_appSecurityView,
          appbarlayoutHome, bottomnavigationviewHome, contraintlayoutHome, coordinatorlayoutHome,
          drawerlayoutHome, binding_itemMsm2Title, navHostContainer, navigationViewHome,
          toolbarHome);
    }
    // getResourceName turns the numeric ID into its full resource name, so a failed toolbar lookup
    // gives a message ending in id/toolbar_home.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
