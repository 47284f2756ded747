/*
 * Holds typed references to the views of the quick-links fragment layout, so callers do not have
 * to look them up by id again. Both inflate overloads inflate the layout and pass its root to
 * bind. bind casts the root, finds the one required child view, and either builds the binding or
 * throws. The framelayoutQuicklinks field and the private root are the same view object.
 */
package com.soldavex.quicklinks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldavex.quicklinks.R;

public final class FragmentQuickLinksBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout framelayoutQuicklinks;

  @NonNull
  public final RecyclerView recyclerviewQuicklinks;

  private FragmentQuickLinksBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout framelayoutQuicklinks, @NonNull RecyclerView recyclerviewQuicklinks) {
    this.rootView = rootView;
    this.framelayoutQuicklinks = framelayoutQuicklinks;
    this.recyclerviewQuicklinks = recyclerviewQuicklinks;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuickLinksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuickLinksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false, so the parent's layout params still
    // apply; attaching is then done only by the explicit addView. With attachToParent true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_quick_links, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuickLinksBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    FrameLayout framelayoutQuicklinks = (FrameLayout) rootView;

    int id;
    // The labeled block sends any failed lookup to the shared error path below, with id still
    // naming the view that was not found.
    missingId: {
      id = R.id.recyclerview_quicklinks;
      RecyclerView recyclerviewQuicklinks = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewQuicklinks == null) {
        break missingId;
      }

      return new FragmentQuickLinksBinding((FrameLayout) rootView, framelayoutQuicklinks,
          recyclerviewQuicklinks);
    }
    // getResourceName turns the numeric id into its full resource name for the message, so a
    // missing recycler view is reported as a name ending in id/recyclerview_quicklinks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
