/*
 * Inflates the key contacts fragment layout and gathers typed references to its views. Both
 * inflate forms build the view tree and then hand the root to bind. bind looks up each required
 * child by ID and throws if any is absent, and otherwise stores the views in final fields for the
 * fragment to read.
 */
package com.soldavex.keycontacts.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldavex.keycontacts.R;

public final class FragmentKeyContactsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView callIcon;

  @NonNull
  public final RecyclerView contactsRecyclerView;

  @NonNull
  public final Guideline headerGuideline;

  @NonNull
  public final ConstraintLayout keyContactsLayout;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView title;

  private FragmentKeyContactsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView callIcon, @NonNull RecyclerView contactsRecyclerView,
      @NonNull Guideline headerGuideline, @NonNull ConstraintLayout keyContactsLayout,
      @NonNull ConstraintLayout layout, @NonNull TextView title) {
    this.rootView = rootView;
    this.callIcon = callIcon;
    this.contactsRecyclerView = contactsRecyclerView;
    this.headerGuideline = headerGuideline;
    this.keyContactsLayout = keyContactsLayout;
    this.layout = layout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKeyContactsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent there is no container to attach to, so attachToParent is passed as false.
    return inflate(inflater, null, false);
  }

  @SuppressLint("VisibleForTests")
  @NonNull
  public static FragmentKeyContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is always the layout root itself rather
    // than the parent, and that root is what bind expects.
    View root = inflater.inflate(R.layout.fragment_key_contacts, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKeyContactsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so a break out of this block leaves id naming the
    // first view that was not found.
    missingId: {
      id = R.id.call_icon;
      ImageView callIcon = ViewBindings.findChildViewById(rootView, id);
      if (callIcon == null) {
        break missingId;
      }

      id = R.id.contacts_recycler_view;
      RecyclerView contactsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (contactsRecyclerView == null) {
        break missingId;
      }

      id = R.id.header_guideline;
      Guideline headerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (headerGuideline == null) {
        break missingId;
      }

      // The key contacts layout is the root itself, so it is taken by a cast rather than looked
      // up. A root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout keyContactsLayout = (ConstraintLayout) rootView;

      id = R.id.layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All five lookups succeeded, so every non-null field is guaranteed filled.
      return new FragmentKeyContactsBinding((ConstraintLayout) rootView, callIcon,
          contactsRecyclerView, headerGuideline, keyContactsLayout, layout, title);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:type/entry, so
    // the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
