/*
 * Passes screen requests straight to two injected repositories and returns their RxJava Singles,
 * which do nothing until the caller subscribes. Feed reads and refreshes go to FeedRepository, and
 * video thumbnail loading goes to BrightcoveRepository.
 */
package com.soldavex.news.models

import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import com.brightcove.player.view.BrightcoveVideoView
import com.soldavex.core.features.video.BrightcoveRepository
import com.soldavex.news.repository.FeedRepository
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NewsListViewModel
@Inject constructor(
        private val feedRepository: FeedRepository,
        private val brightcoveRepository: BrightcoveRepository
): ViewModel() {

    fun getFeed(activity: FragmentActivity): Single<List<NewsItem>> {
        return feedRepository.fetchFeed(activity)
    }

    // Unlike getFeed, this calls fetchFeedRemote and emits only Unit, so the caller gets no items
    // from it.
    fun refreshFeed(activity: FragmentActivity): Single<Unit> {
        return feedRepository.fetchFeedRemote(activity)
    }

    fun loadBrightcoveThumbnail(videoView: BrightcoveVideoView, thumbnailView: ImageView, videoId: String): Single<Unit> {
        return brightcoveRepository.loadThumbnail(videoView, thumbnailView, videoId)
    }

    companion object {
        private const val TAG = "NewsListViewModel"
    }
}
