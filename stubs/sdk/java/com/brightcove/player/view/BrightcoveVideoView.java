// Stand-in for the Brightcove Player SDK's BrightcoveVideoView (com.brightcove.player.view): holds
// the added videos and plays them in order with media3 ExoPlayer on a SurfaceView; the end of the
// last one is the "completed" event of its EventEmitter.
package com.brightcove.player.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.widget.FrameLayout;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.model.Video;
import java.util.ArrayList;
import java.util.List;

public class BrightcoveVideoView extends FrameLayout {
    private static final String COMPLETED = "completed";

    private final EventEmitter eventEmitter = new EventEmitter();
    private final List<Video> videos = new ArrayList<>();
    private ExoPlayer player;

    public BrightcoveVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EventEmitter getEventEmitter() {
        return eventEmitter;
    }

    public void add(Video video) {
        videos.add(video);
        if (player != null) player.addMediaItem(MediaItem.fromUri(video.getSourceUrl()));
    }

    public void setOnCompletionListener(Runnable listener) {
        eventEmitter.on(COMPLETED, listener);
    }

    /** Starts or resumes playback of the added videos. */
    public void start() {
        if (player == null) {
            player = new ExoPlayer.Builder(getContext()).build();
            for (Video video : videos) player.addMediaItem(MediaItem.fromUri(video.getSourceUrl()));
            player.addListener(new Player.Listener() {
                @Override
                public void onPlaybackStateChanged(int state) {
                    if (state == Player.STATE_ENDED) eventEmitter.emit(COMPLETED);
                }
            });
            // Only a bare surface is added, with no media controller, which the SDK's view shows
            // by default.
            SurfaceView surface = new SurfaceView(getContext());
            addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            player.setVideoSurfaceView(surface);
            player.prepare();
        }
        player.play();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (player != null) {
            player.release();
            player = null;
            removeAllViews();
        }
    }
}
