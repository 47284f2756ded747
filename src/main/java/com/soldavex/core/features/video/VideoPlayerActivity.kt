/*
 * Full-screen player that plays either a direct video URL through a Media3 ExoPlayer or a
 * Brightcove video by id, chosen from the launching intent's extras. A non-blank URL extra wins,
 * and the view that is not used is hidden. The ExoPlayer is held in media3Player and is paused,
 * resumed and released with the lifecycle. The Brightcove lookup is a Single whose disposable is
 * added to autoDisposable. The activity finishes when a video completes, fails or lacks its id, or
 * when the exit button is pressed.
 */
package com.soldavex.core.features.video

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.brightcove.player.model.Video
import com.soldavex.core.databinding.ActivityVideoPlayerBinding
import com.soldavex.core.reactivex.AbstractDisposableSingleObserver
import com.soldavex.core.reactivex.AutoDisposable
import com.soldavex.core.reactivex.addTo
import dagger.android.AndroidInjection
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class VideoPlayerActivity : AppCompatActivity() {

    private lateinit var binding: ActivityVideoPlayerBinding

    @Inject
    lateinit var brightcoveRepository: BrightcoveRepository

    private var media3Player: Player? = null
    val autoDisposable = AutoDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, as dagger-android expects, so brightcoveRepository
        // is set before playVideo uses it.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        binding = ActivityVideoPlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // autoDisposable is bound to the lifecycle before playVideo adds the Brightcove
        // subscription to it.
        autoDisposable.bindTo(lifecycle)
        playVideo()
        binding.exitBrightcoveButton.setOnClickListener {
            finish()
        }
        this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
    }

    private fun playVideo() {
        intent.getStringExtra(PARTNERCAST_VIDEO_URL).let { partnerCastVideoUrl ->
            if (!partnerCastVideoUrl.isNullOrBlank()) {
                binding.videoView.setVisibility(View.GONE)
                startPartnerCastVideo(partnerCastVideoUrl)
            } else {
                binding.exoplayerView.setVisibility(View.GONE)
                startBrightCoveVideo(intent.getStringExtra(BRIGHTCOVE_VIDEO_ID))
            }
        }
    }

    private fun startPartnerCastVideo(videoUrl: String) {
        val player = ExoPlayer.Builder(this).build().apply {
            setMediaItem(MediaItem.fromUri(videoUrl))
        }
        player.prepare()
        // Kept in a field so onPause, onResume and onDestroy can reach it. On the Brightcove path
        // it stays null, so those calls do nothing there.
        media3Player = player
        binding.exoplayerView.setPlayer(media3Player)
        media3Player?.play()
    }

    private fun startBrightCoveVideo(videoId: String?) {
        val videoView = binding.videoView
        when {
            // A missing or empty id closes the activity at once.
            videoId.isNullOrEmpty() -> finish()
            else -> {
                brightcoveRepository.getVideo(videoView, videoId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(object : AbstractDisposableSingleObserver<Video>() {
                        override fun onSuccess(t: Video) {
                            // This callback runs on the main thread because of observeOn above, so
                            // the view can take the video and start playback here.
                            videoView.add(t)
                            videoView.setOnCompletionListener {
                                finish()
                            }
                            videoView.start()
                        }

                        override fun onError(e: Throwable) {
                            finish()
                        }
                    })
                    .addTo(autoDisposable)
            }
        }
    }

    override fun onPause() {
        media3Player?.playWhenReady = false
        super.onPause()
    }

    override fun onResume() {
        media3Player?.playWhenReady = true
        super.onResume()
    }

    override fun onDestroy() {
        media3Player?.run {
            playWhenReady = false
            release()
        }
        // Cleared after release so that later lifecycle calls skip the released player.
        media3Player = null
        super.onDestroy()
    }

    companion object {
        const val BRIGHTCOVE_VIDEO_ID = "brightcoveVideoId"
        const val PARTNERCAST_VIDEO_URL = "partnerCastVideoUrl"
        private const val TAG = "VideoPlayerActivity"
    }
}
