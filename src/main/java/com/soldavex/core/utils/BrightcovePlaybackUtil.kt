/*
 * The builder collects a video id; build decodes it and hands it straight to VideoPlayerUtil, so
 * calling build is what starts playback.
 */
package com.soldavex.core.utils

import android.app.Activity
import java.net.URLDecoder

/** Starts the video player on a Brightcove video, as the brightcove deep link asks. */
class BrightcovePlaybackUtil private constructor(private val videoId: String) {

    class Builder {
        private var videoId: String? = null

        fun setBrightcoveVideoId(videoId: String) = apply { this.videoId = videoId }

        /** Decodes the (URL-encoded) id and opens the player; throws UnsupportedEncodingException on a bad id. */
        fun build(activity: Activity): BrightcovePlaybackUtil {
            // A missing id throws IllegalArgumentException; decoding turns %20 and + into spaces.
            val id = URLDecoder.decode(requireNotNull(videoId) { "No Brightcove video id" }, "UTF-8")
            return BrightcovePlaybackUtil(id).also { it.play(activity) }
        }
    }

    private fun play(activity: Activity) {
        VideoPlayerUtil.playVideo(brightCoveVideoId = videoId, activity = activity)
    }
}
