/*
 * Binds the fragment_web layout to typed fields. The inflate methods always inflate the layout
 * unattached, add it to the parent if asked, and then pass the new root to bind. bind uses the
 * root itself as both the root and relativelayoutWeb, and looks up the swipe refresh layout and
 * the web view by id beneath it. If either child is missing, it throws a NullPointerException that
 * names the missing resource.
 */
package com.soldavex.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldavex.web.R;

public final class FragmentWebBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout relativelayoutWeb;

  @NonNull
  public final SwipeRefreshLayout swiperefreshlayoutWeb;

  @NonNull
  public final WebView webviewWeb;

  private FragmentWebBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout relativelayoutWeb,
      @NonNull SwipeRefreshLayout swiperefreshlayoutWeb, @NonNull WebView webviewWeb) {
    this.rootView = rootView;
    this.relativelayoutWeb = relativelayoutWeb;
    this.swiperefreshlayoutWeb = swiperefreshlayoutWeb;
    this.webviewWeb = webviewWeb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent and false returns a detached view, which the caller must attach itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the layout's own root rather than
    // the parent, so bind always gets the RelativeLayout. When attachToParent is true, parent must
    // be non-null for the addView call.
    View root = inflater.inflate(R.layout.fragment_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, reported if it is missing.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the view that was
    // not found, so the code after the block reports that view. A full match returns from inside
    // the block instead.
    missingId: {
      // The root doubles as relativelayoutWeb, and this cast throws ClassCastException if the root
      // is not a RelativeLayout.
      RelativeLayout relativelayoutWeb = (RelativeLayout) rootView;

      id = R.id.swiperefreshlayout_web;
      SwipeRefreshLayout swiperefreshlayoutWeb = ViewBindings.findChildViewById(rootView, id);
      if (swiperefreshlayoutWeb == null) {
        break missingId;
      }

      // The swipe layout is checked first, so if both views are missing, only its id is reported.
      id = R.id.webview_web;
      WebView webviewWeb = ViewBindings.findChildViewById(rootView, id);
      if (webviewWeb == null) {
        break missingId;
      }

      return new FragmentWebBinding((RelativeLayout) rootView, relativelayoutWeb,
          swiperefreshlayoutWeb, webviewWeb);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
