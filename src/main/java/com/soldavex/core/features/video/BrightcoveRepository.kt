/*
 * Looks up Brightcove videos by id and loads their poster images. getVideo turns the
 * callback-based Catalog lookup into an RxJava Single. loadThumbnail chains on that Single and
 * hands the poster URL to Coil, which loads it into the given ImageView asynchronously. No state
 * is kept between calls beyond the account and policy constants.
 */
package com.soldavex.core.features.video

import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
import com.brightcove.player.edge.Catalog
import com.brightcove.player.edge.CatalogError
import com.brightcove.player.edge.VideoListener
import com.brightcove.player.model.Video
import com.brightcove.player.view.BrightcoveVideoView
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BrightcoveRepository @Inject constructor() {
    /**
     * A fresh Catalog is built on each call and bound to this view's event emitter. The Single
     * succeeds with the first video returned. The CatalogError codes, joined, become the message
     * of a single Throwable.
     */
    fun getVideo(view: BrightcoveVideoView, videoId: String): Single<Video> {
        val catalog = Catalog.Builder(view.eventEmitter, PLAYBACK_ACCOUNT_ID)
            .setPolicy(PLAYBACK_POLICY_KEY)
            .build()
        return Single.create { emitter ->
            catalog.findVideoByID(videoId, object : VideoListener() {
                override fun onVideo(video: Video) {
                    emitter.onSuccess(video)
                }

                override fun onError(errors: MutableList<CatalogError>) {
                    super.onError(errors)
                    emitter.onError(Throwable(errors.joinToString { it.catalogErrorCode }))
                }
            })
        }
    }

    fun loadThumbnail(view: BrightcoveVideoView, thumbnailView: ImageView, videoId: String): Single<Unit> {
        // The Single emits Unit as soon as the image request is enqueued, not when the image
        // arrives. A video without a poster image also succeeds, without loading anything.
        return getVideo(view, videoId).flatMap { video ->
            video.posterImage?.let { posterImage ->
                val url = "https://${posterImage.authority}${posterImage.path}"
                val request = ImageRequest.Builder(thumbnailView.context).data(url).target(thumbnailView).build()
                Coil.imageLoader(thumbnailView.context).enqueue(request)
            }
            Single.just(Unit)
        }
    }

    companion object {
        private const val TAG = "BrightcoveRepository"
        private const val PLAYBACK_ACCOUNT_ID = "YOUR_BRIGHTCOVE_ACCOUNT_ID"
        private const val PLAYBACK_POLICY_KEY =
            "YOUR_BRIGHTCOVE_POLICY_KEY"
    }
}
