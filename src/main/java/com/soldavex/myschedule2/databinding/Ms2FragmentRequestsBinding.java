/*
 * Binds the requests screen: a LockableViewPager, a floating action button and a tab layout, all
 * required children of a ConstraintLayout root. inflate builds the tree and passes its root to
 * bind. bind resolves the three views in field order and returns them together with the root in a
 * new instance, or throws naming the first ID it could not find. The fields are final, so each
 * binding keeps the same view references for its whole life.
 */
package com.soldavex.myschedule2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.soldavex.myschedule2.R;
import com.soldavex.myschedule2.ui.LockableViewPager;

public final class Ms2FragmentRequestsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the app's own LockableViewPager, so the view with this ID must be an instance of that
   * class.
   */
  @NonNull
  public final LockableViewPager fragmentViewPager;

  @NonNull
  public final FloatingActionButton requestFloatingActionButton;

  @NonNull
  public final TabLayout requestTypeTabLayout;

  private Ms2FragmentRequestsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LockableViewPager fragmentViewPager,
      @NonNull FloatingActionButton requestFloatingActionButton,
      @NonNull TabLayout requestTypeTabLayout) {
    this.rootView = rootView;
    this.fragmentViewPager = fragmentViewPager;
    this.requestFloatingActionButton = requestFloatingActionButton;
    this.requestTypeTabLayout = requestTypeTabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Ms2FragmentRequestsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params for the root from a container.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and calls addView itself, so bind receives the layout root
   * instead of parent. A true attachToParent needs a non-null parent.
   */
  @NonNull
  public static Ms2FragmentRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ms2_fragment_requests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The ID is set before each lookup, so a break leaves it naming the missing view. Example: if
   * request_type_tab_layout is absent, the pager and button are found, the third lookup returns
   * null, and the message reports that tab layout ID.
   */
  @NonNull
  public static Ms2FragmentRequestsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.fragment_view_pager;
      LockableViewPager fragmentViewPager = ViewBindings.findChildViewById(rootView, id);
      if (fragmentViewPager == null) {
        break missingId;
      }

      id = R.id.request_floating_action_button;
      FloatingActionButton requestFloatingActionButton = ViewBindings.findChildViewById(rootView, id);
      if (requestFloatingActionButton == null) {
        break missingId;
      }

      id = R.id.request_type_tab_layout;
      TabLayout requestTypeTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (requestTypeTabLayout == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root must be a ConstraintLayout or the
      // cast throws.
      return new Ms2FragmentRequestsBinding((ConstraintLayout) rootView, fragmentViewPager,
          requestFloatingActionButton, requestTypeTabLayout);
    }
    // Runs only after a break; getResourceName gives the readable package:id/entry form of the
    // missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
