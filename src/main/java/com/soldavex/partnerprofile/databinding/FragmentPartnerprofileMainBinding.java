/*
 * Holds typed references to fragment_partnerprofile_main, whose LinearLayout root contains a
 * ComposeView, the partner name text, a profile picture with a text fallback, two barriers and an
 * update-photo text. The inflate overloads inflate the layout detached, optionally add it to
 * parent, and call bind. bind looks up each view by ID and fails fast if any is absent. Unlike the
 * single-view bindings, these fields point at distinct children. The root cast requires the
 * layout's top element to be a LinearLayout.
 */
package com.soldavex.partnerprofile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldavex.partnerprofile.R;

public final class FragmentPartnerprofileMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final TextView partnerName;

  @NonNull
  public final ImageView profilePicture;

  @NonNull
  public final Barrier profilePictureBarrierEnd;

  @NonNull
  public final Barrier profilePictureBarrierTop;

  @NonNull
  public final TextView profilePictureFallback;

  @NonNull
  public final TextView updateProfilePhoto;

  private FragmentPartnerprofileMainBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView composeView, @NonNull TextView partnerName,
      @NonNull ImageView profilePicture, @NonNull Barrier profilePictureBarrierEnd,
      @NonNull Barrier profilePictureBarrierTop, @NonNull TextView profilePictureFallback,
      @NonNull TextView updateProfilePhoto) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.partnerName = partnerName;
    this.profilePicture = profilePicture;
    this.profilePictureBarrierEnd = profilePictureBarrierEnd;
    this.profilePictureBarrierTop = profilePictureBarrierTop;
    this.profilePictureFallback = profilePictureFallback;
    this.updateProfilePhoto = updateProfilePhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPartnerprofileMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPartnerprofileMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value; addView then attaches it
    // manually, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_partnerprofile_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPartnerprofileMainBinding bind(@NonNull View rootView) {
    // id lives outside the labelled block, so after a break it still holds the ID of the view that
    // was not found, and the error message names that view.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first missing view; e.g. if partner_name is
      // absent, the block exits with id equal to R.id.partner_name, and the later IDs are never
      // checked.
      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.partner_name;
      TextView partnerName = ViewBindings.findChildViewById(rootView, id);
      if (partnerName == null) {
        break missingId;
      }

      id = R.id.profile_picture;
      ImageView profilePicture = ViewBindings.findChildViewById(rootView, id);
      if (profilePicture == null) {
        break missingId;
      }

      id = R.id.profile_picture_barrier_end;
      Barrier profilePictureBarrierEnd = ViewBindings.findChildViewById(rootView, id);
      if (profilePictureBarrierEnd == null) {
        break missingId;
      }

      id = R.id.profile_picture_barrier_top;
      Barrier profilePictureBarrierTop = ViewBindings.findChildViewById(rootView, id);
      if (profilePictureBarrierTop == null) {
        break missingId;
      }

      id = R.id.profile_picture_fallback;
      TextView profilePictureFallback = ViewBindings.findChildViewById(rootView, id);
      if (profilePictureFallback == null) {
        break missingId;
      }

      id = R.id.update_profile_photo;
      TextView updateProfilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (updateProfilePhoto == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null views; the root must also be a
      // LinearLayout or this cast throws.
      return new FragmentPartnerprofileMainBinding((LinearLayout) rootView, composeView,
          partnerName, profilePicture, profilePictureBarrierEnd, profilePictureBarrierTop,
          profilePictureFallback, updateProfilePhoto);
    }
    // getResourceName turns the numeric ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
