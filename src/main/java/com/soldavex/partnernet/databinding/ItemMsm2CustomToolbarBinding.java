/*
 * Binds a toolbar layout made of a day label, a date label and left and right chevron images
 * inside a ConstraintLayout root. inflate builds R.layout.item_msm2_custom_toolbar and delegates
 * to bind, which resolves the four child ids and either returns the binding or throws naming the
 * first id not found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldavex.partnernet.R;

public final class ItemMsm2CustomToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root view itself, the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout contraintlayoutMsm2Toolbar;

  @NonNull
  public final ImageView imageviewLeftChevron;

  @NonNull
  public final ImageView imageviewRightChevron;

  @NonNull
  public final TextView textviewDate;

  @NonNull
  public final TextView textviewDay;

  private ItemMsm2CustomToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contraintlayoutMsm2Toolbar,
      @NonNull ImageView imageviewLeftChevron, @NonNull ImageView imageviewRightChevron,
      @NonNull TextView textviewDate, @NonNull TextView textviewDay) {
    this.rootView = rootView;
    this.contraintlayoutMsm2Toolbar = contraintlayoutMsm2Toolbar;
    this.imageviewLeftChevron = imageviewLeftChevron;
    this.imageviewRightChevron = imageviewRightChevron;
    this.textviewDate = textviewDate;
    this.textviewDay = textviewDay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsm2CustomToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached with no parent, so the caller adds getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsm2CustomToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_msm2_custom_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsm2CustomToolbarBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException at once, never the missing-id error.
      ConstraintLayout contraintlayoutMsm2Toolbar = (ConstraintLayout) rootView;

      // Lookup order is left chevron, right chevron, date, day; if both date and day are absent
      // the message names textview_date.
      id = R.id.imageview_left_chevron;
      ImageView imageviewLeftChevron = ViewBindings.findChildViewById(rootView, id);
      if (imageviewLeftChevron == null) {
        break missingId;
      }

      id = R.id.imageview_right_chevron;
      ImageView imageviewRightChevron = ViewBindings.findChildViewById(rootView, id);
      if (imageviewRightChevron == null) {
        break missingId;
      }

      id = R.id.textview_date;
      TextView textviewDate = ViewBindings.findChildViewById(rootView, id);
      if (textviewDate == null) {
        break missingId;
      }

      id = R.id.textview_day;
      TextView textviewDay = ViewBindings.findChildViewById(rootView, id);
      if (textviewDay == null) {
        break missingId;
      }

      return new ItemMsm2CustomToolbarBinding((ConstraintLayout) rootView,
          contraintlayoutMsm2Toolbar, imageviewLeftChevron, imageviewRightChevron, textviewDate,
          textviewDay);
    }
    // The resource name, package:id/entry, makes the message point at the layout id rather than a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
