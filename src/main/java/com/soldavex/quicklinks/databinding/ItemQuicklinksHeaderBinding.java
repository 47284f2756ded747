/*
 * Holds typed references to the views of the quick-links list header: its container, a bottom
 * divider and a title text view. Both inflate overloads inflate the header layout and pass its
 * root to bind. bind finds the divider, casts the root and then finds the title. It returns a
 * binding only when both child views exist; otherwise it throws with the name of the missing one.
 */
package com.soldavex.quicklinks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldavex.quicklinks.R;

public final class ItemQuicklinksHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dividerQuicklinksHeaderBottom;

  @NonNull
  public final ConstraintLayout framelayoutQuicklinksHeader;

  @NonNull
  public final TextView textviewQuicklinksHeader;

  private ItemQuicklinksHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerQuicklinksHeaderBottom,
      @NonNull ConstraintLayout framelayoutQuicklinksHeader,
      @NonNull TextView textviewQuicklinksHeader) {
    this.rootView = rootView;
    this.dividerQuicklinksHeaderBottom = dividerQuicklinksHeaderBottom;
    this.framelayoutQuicklinksHeader = framelayoutQuicklinksHeader;
    this.textviewQuicklinksHeader = textviewQuicklinksHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuicklinksHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuicklinksHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The header is inflated unattached so the parent's layout params are used; attaching is done
    // only by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_quicklinks_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuicklinksHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The divider is checked before the root is cast. So a header that lacks the divider and
      // also has a non-ConstraintLayout root fails with the missing-view exception rather than a
      // ClassCastException.
      id = R.id.divider_quicklinks_header_bottom;
      View dividerQuicklinksHeaderBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerQuicklinksHeaderBottom == null) {
        break missingId;
      }

      // framelayoutQuicklinksHeader is the root itself cast to ConstraintLayout, so it and the
      // private root are the same view object.
      ConstraintLayout framelayoutQuicklinksHeader = (ConstraintLayout) rootView;

      id = R.id.textview_quicklinks_header;
      TextView textviewQuicklinksHeader = ViewBindings.findChildViewById(rootView, id);
      if (textviewQuicklinksHeader == null) {
        break missingId;
      }

      return new ItemQuicklinksHeaderBinding((ConstraintLayout) rootView,
          dividerQuicklinksHeaderBottom, framelayoutQuicklinksHeader, textviewQuicklinksHeader);
    }
    // Reached only through a break, so id names whichever of the two lookups returned null: the
    // divider first, then the title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
