/*
 * Holds typed references to the three required child views of the video player layout and to its
 * ConstraintLayout root. Callers either inflate the layout, optionally attaching it to a parent,
 * or bind a view that already exists. Both paths end in bind, which looks up each child by ID in a
 * fixed order. It either builds the binding or throws a NullPointerException naming the first ID
 * it could not find.
 */
package com.soldavex.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brightcove.player.view.BrightcoveExoPlayerVideoView;
import com.soldavex.core.R;

/**
 * View binding for layout/activity_video_player.xml
 */
public final class ActivityVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton exitBrightcoveButton;

  @NonNull
  public final PlayerView exoplayerView;

  @NonNull
  public final BrightcoveExoPlayerVideoView videoView;

  private ActivityVideoPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton exitBrightcoveButton, @NonNull PlayerView exoplayerView,
      @NonNull BrightcoveExoPlayerVideoView videoView) {
    this.rootView = rootView;
    this.exitBrightcoveButton = exitBrightcoveButton;
    this.exoplayerView = exoplayerView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets a non-null parent supply layout parameters.
    // Attaching is done separately so that the returned root is the inflated layout rather than
    // the parent. Passing true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayerBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.exit_brightcove_button;
      ImageButton exitBrightcoveButton = ViewBindings.findChildViewById(rootView, id);
      if (exitBrightcoveButton == null) {
        break missingId;
      }

      id = R.id.exoplayer_view;
      PlayerView exoplayerView = ViewBindings.findChildViewById(rootView, id);
      if (exoplayerView == null) {
        break missingId;
      }

      id = R.id.video_view;
      BrightcoveExoPlayerVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Any other root type fails
      // here with a ClassCastException instead of the missing-view exception.
      return new ActivityVideoPlayerBinding((ConstraintLayout) rootView, exitBrightcoveButton,
          exoplayerView, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
