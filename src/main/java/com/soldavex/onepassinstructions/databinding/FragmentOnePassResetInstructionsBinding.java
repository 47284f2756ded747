/*
 * Wraps the views of the one-pass reset instructions layout: a FrameLayout root and a WebView
 * inside it. inflate builds the layout and, if asked, adds it to the parent, then hands the root
 * to bind. bind looks up the WebView by id and fails fast if it is absent. The root FrameLayout is
 * exposed both by getRoot and by a public field.
 */
package com.soldavex.onepassinstructions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldavex.onepassinstructions.R;

public final class FragmentOnePassResetInstructionsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout framelayoutOnepassResetInstructions;

  @NonNull
  public final WebView webviewOnepassResetInstructions;

  private FragmentOnePassResetInstructionsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout framelayoutOnepassResetInstructions,
      @NonNull WebView webviewOnepassResetInstructions) {
    this.rootView = rootView;
    this.framelayoutOnepassResetInstructions = framelayoutOnepassResetInstructions;
    this.webviewOnepassResetInstructions = webviewOnepassResetInstructions;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnePassResetInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnePassResetInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards keeps attachment separate from inflation.
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_one_pass_reset_instructions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnePassResetInstructionsBinding bind(@NonNull View rootView) {
    // The layout's root is itself the frame layout, so it is cast rather than searched for, and a
    // root of any other type throws ClassCastException.
    FrameLayout framelayoutOnepassResetInstructions = (FrameLayout) rootView;

    int id = R.id.webview_onepass_reset_instructions;
    WebView webviewOnepassResetInstructions = ViewBindings.findChildViewById(rootView, id);
    // A missing WebView raises a NullPointerException carrying the id's resource name, rather than
    // leaving a null field in the binding.
    if (webviewOnepassResetInstructions == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new FragmentOnePassResetInstructionsBinding((FrameLayout) rootView,
        framelayoutOnepassResetInstructions, webviewOnepassResetInstructions);
  }
}
