package com.soldavex.core.utils

import android.app.Activity
import android.content.Intent
import com.soldavex.core.features.video.VideoPlayerActivity

object VideoPlayerUtil {

  /**
   * Function to play video that accepts a Partner Cast URL or Brightcove Video ID
   * @param videoUrl Partner Cast video URL.
   * @param brightCoveVideoId ID of the video to be played using Brightcove.
   * @param activity The activity the video will be played from.
   */
    fun playVideo(videoUrl: String? = null, brightCoveVideoId: String? = null, activity: Activity) {
        // Both extras are always put, even when null, so the activity must check which video
        // source is set.
        val intent = Intent(activity, VideoPlayerActivity::class.java)
        intent.putExtra("brightcoveVideoId", brightCoveVideoId)
        intent.putExtra("partnerCastVideoUrl", videoUrl)
        activity.startActivity(intent)
    }
}
