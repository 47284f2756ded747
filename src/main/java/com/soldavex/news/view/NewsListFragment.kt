/*
 * Shows a news feed as a pull-to-refresh list and reacts to taps on its items. The feed comes from
 * the view model on an IO thread and is delivered on the main thread, where a new adapter is bound
 * to the list. Loading starts when the view is created if a REST client already exists, or later
 * when the base fragment reports one. A refresh asks the view model to refresh and then reads the
 * feed again. viewModel and binding are set in onCreateView, so loading and refreshing depend on
 * it having run first.
 */
package com.soldavex.news.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.soldavex.core.R
import com.soldavex.core.base.fragment.BaseFragment
import com.soldavex.core.exceptions.ExceptionHandler
import com.soldavex.core.network.BaseSalesforceService
import com.soldavex.core.reactivex.LoadingDisposableSingleObserver
import com.soldavex.core.reactivex.addTo
import com.soldavex.core.utils.VideoPlayerUtil
import com.soldavex.core.utils.WebContentUtil
import com.soldavex.news.adapters.NewsAdapter
import com.soldavex.news.databinding.FragmentNewsListBinding
import com.soldavex.news.models.NewsItem
import com.soldavex.news.models.NewsListViewModel
import dagger.android.support.AndroidSupportInjection
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.UnsupportedEncodingException
import javax.inject.Inject
import timber.log.Timber

class NewsListFragment: BaseFragment(), SwipeRefreshLayout.OnRefreshListener, NewsAdapter.OnItemSelectedCallback {
    private lateinit var viewModel: NewsListViewModel
    private lateinit var binding: FragmentNewsListBinding
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var exceptionHandler: ExceptionHandler
    @Inject
    lateinit var webContentUtil: WebContentUtil

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so viewModelFactory and the other injected fields
        // are already set when onCreateView reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState) // registers for the client (onSalesforceClientUpdated)
        // The provider is scoped to this fragment, so the same NewsListViewModel is returned for
        // as long as this fragment's ViewModel store lasts.
        viewModel = ViewModelProvider(this, viewModelFactory).get(NewsListViewModel::class.java)

        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentNewsListBinding.inflate(inflater, container, false)
        binding.newsSwipeRefreshLayout.setOnRefreshListener(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a client yet (a cold start), the feed loads once sign-in gives one (onSalesforceClientUpdated).
        if (BaseSalesforceService.restClient != null) loadFeed()
    }

    override fun onSalesforceClientUpdated(hasClient: Boolean) {
        // A false flag does nothing, so the list already shown stays in place.
        if (hasClient) loadFeed()
    }

    private fun loadFeed() {
        // Each successful load replaces the list's adapter through initView, and the subscription
        // is added to autoDisposable.
        viewModel.getFeed(requireActivity())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : LoadingDisposableSingleObserver<List<NewsItem>>(this@NewsListFragment) {
                    override fun onSuccess(feedItems: List<NewsItem>) {
                        // The base observer's handling runs first, then the items are bound.
                        super.onSuccess(feedItems)
                        initView(feedItems)
                    }

                    override fun onError(error: Throwable) {
                        super.onError(error)
                        // The error goes to the shared handler together with the hosting activity.
                        exceptionHandler.handleException(activity, error)
                    }
                }).addTo(autoDisposable)
    }

    override fun onRefresh() {
        // The swipe spinner is hidden at once, not when the request completes.
        binding.newsSwipeRefreshLayout.isRefreshing = false

        // The refresh result is ignored and flatMap only orders the calls: getFeed runs after the
        // refresh succeeds, and if the refresh fails, getFeed is skipped and onError receives the
        // refresh error.
        viewModel.refreshFeed(requireActivity())
            .flatMap { viewModel.getFeed(requireActivity()) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : LoadingDisposableSingleObserver<List<NewsItem>>(this@NewsListFragment) {
                override fun onSuccess(feedItems: List<NewsItem>) {
                    super.onSuccess(feedItems)
                    initView(feedItems)
                }

                override fun onError(error: Throwable) {
                    super.onError(error)
                    exceptionHandler.handleException(activity, error)
                }
            }).addTo(autoDisposable)
    }

    override fun onPlayButtonClicked(newsItem: NewsItem) {
        // Both values are nullable and are passed on unchanged.
        displayBrightcoveVideo(newsItem.brightCoveVideoId, newsItem.videoStreamSrc)
    }

    override fun onItemSelected(newsItem: NewsItem) {
        // If the fragment has no view at that moment, the tap is ignored.
        view?.let {
            webContentUtil.startWebFragment(it, newsItem.articleURL, getString(R.string.news_title))
        }
    }

    internal fun initView(feedItems: List<NewsItem>) {
        // Every call creates a new layout manager and adapter instead of updating the existing
        // ones.
        binding.newsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.newsRecyclerView.adapter = NewsAdapter(feedItems, viewModel, this)
        // Tells RecyclerView that changes to the adapter's contents do not change the list's own
        // size.
        binding.newsRecyclerView.setHasFixedSize(true)
    }

    /**
     * Plays a video through VideoPlayerUtil.
     *
     * @param brightcoveVideoId the id of the video we are playing
     * @param partnerCastVideoUrl the stream url of the video
     */
    private fun displayBrightcoveVideo(brightcoveVideoId: String?, partnerCastVideoUrl: String?) {
        try {
            // Only UnsupportedEncodingException is caught and logged at verbose level. Any other
            // exception from the player propagates to the caller.
            VideoPlayerUtil.playVideo(partnerCastVideoUrl, brightcoveVideoId, requireActivity())
        } catch (e: UnsupportedEncodingException) {
            Timber.v(e)
        }
    }

    companion object {
        private const val TAG = "NewsListFragment"
    }
}
