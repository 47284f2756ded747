/*
 * Holds typed references to the nine child views of the tools screen plus its ConstraintLayout
 * root, so callers skip repeated lookups. Both inflate overloads create
 * R.layout.fragment_tools_layout and pass it to bind. bind looks up each child id under the root
 * and either builds the binding or throws naming the first id it could not find. bind also accepts
 * a view inflated elsewhere, provided its root is a ConstraintLayout carrying all nine ids.
 */
package com.soldavex.partnernet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldavex.partnernet.R;

/**
 * The constructor is private, so bind is the only way to get an instance, and each field is
 * assigned once.
 */
public final class FragmentToolsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView banner;

  @NonNull
  public final ComposeView emptyFavoritesComposeView;

  @NonNull
  public final ComposeView emptyToolsComposeView;

  @NonNull
  public final SwipeRefreshLayout favoriteToolsSwipeRefreshLayout;

  @NonNull
  public final RecyclerView favoritesToolsRecyclerView;

  @NonNull
  public final ComposeView searchBarComposeView;

  @NonNull
  public final RecyclerView toolsRecyclerView;

  @NonNull
  public final SwipeRefreshLayout toolsSwipeRefreshLayout;

  @NonNull
  public final ComposeView topTabsComposeView;

  private FragmentToolsLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView banner,
      @NonNull ComposeView emptyFavoritesComposeView, @NonNull ComposeView emptyToolsComposeView,
      @NonNull SwipeRefreshLayout favoriteToolsSwipeRefreshLayout,
      @NonNull RecyclerView favoritesToolsRecyclerView, @NonNull ComposeView searchBarComposeView,
      @NonNull RecyclerView toolsRecyclerView,
      @NonNull SwipeRefreshLayout toolsSwipeRefreshLayout,
      @NonNull ComposeView topTabsComposeView) {
    this.rootView = rootView;
    this.banner = banner;
    this.emptyFavoritesComposeView = emptyFavoritesComposeView;
    this.emptyToolsComposeView = emptyToolsComposeView;
    this.favoriteToolsSwipeRefreshLayout = favoriteToolsSwipeRefreshLayout;
    this.favoritesToolsRecyclerView = favoritesToolsRecyclerView;
    this.searchBarComposeView = searchBarComposeView;
    this.toolsRecyclerView = toolsRecyclerView;
    this.toolsSwipeRefreshLayout = toolsSwipeRefreshLayout;
    this.topTabsComposeView = topTabsComposeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentToolsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is left unattached and its layout_* attributes get no container to
    // apply to, so the caller adds getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToolsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here and is done by hand below; parent only supplies layout params,
    // and attachToParent true needs it non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_tools_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToolsLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // Lookups run in field order, so with banner and top_tabs_compose_view both absent the message
    // names banner.
    missingId: {
      id = R.id.banner;
      // A view found with this id but of another class fails with ClassCastException at this
      // assignment, not with the missing-id error.
      TextView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.empty_favorites_compose_view;
      ComposeView emptyFavoritesComposeView = ViewBindings.findChildViewById(rootView, id);
      if (emptyFavoritesComposeView == null) {
        break missingId;
      }

      id = R.id.empty_tools_compose_view;
      ComposeView emptyToolsComposeView = ViewBindings.findChildViewById(rootView, id);
      if (emptyToolsComposeView == null) {
        break missingId;
      }

      id = R.id.favorite_tools_swipe_refresh_layout;
      SwipeRefreshLayout favoriteToolsSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (favoriteToolsSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.favorites_tools_recycler_view;
      RecyclerView favoritesToolsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (favoritesToolsRecyclerView == null) {
        break missingId;
      }

      id = R.id.search_bar_compose_view;
      ComposeView searchBarComposeView = ViewBindings.findChildViewById(rootView, id);
      if (searchBarComposeView == null) {
        break missingId;
      }

      id = R.id.tools_recycler_view;
      RecyclerView toolsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (toolsRecyclerView == null) {
        break missingId;
      }

      id = R.id.tools_swipe_refresh_layout;
      SwipeRefreshLayout toolsSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolsSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.top_tabs_compose_view;
      ComposeView topTabsComposeView = ViewBindings.findChildViewById(rootView, id);
      if (topTabsComposeView == null) {
        break missingId;
      }

      // The root is cast only after all nine lookups succeed, so a missing child is reported
      // before a wrong root type.
      return new FragmentToolsLayoutBinding((ConstraintLayout) rootView, banner,
          emptyFavoritesComposeView, emptyToolsComposeView, favoriteToolsSwipeRefreshLayout,
          favoritesToolsRecyclerView, searchBarComposeView, toolsRecyclerView,
          toolsSwipeRefreshLayout, topTabsComposeView);
    }
    // getResourceName gives the package:type/entry form, for example ending in
    // id/search_bar_compose_view when that view is the one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
