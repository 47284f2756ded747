// Stand-in for the Brightcove Player SDK's BrightcoveExoPlayerVideoView (com.brightcove.player.view):
// the layouts' video view; the ExoPlayer playback is that of BrightcoveVideoView.
package com.brightcove.player.view;

import android.content.Context;
import android.util.AttributeSet;

public class BrightcoveExoPlayerVideoView extends BrightcoveVideoView {
    public BrightcoveExoPlayerVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
