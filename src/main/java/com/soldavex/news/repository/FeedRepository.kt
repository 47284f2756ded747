/*
 * Serves the news list from the local Room table and refreshes that table from a remote endpoint
 * when Synk reports the sync window has passed. fetchFeed picks the path. The remote path calls
 * NewsFeedSalesforceService, parses the nested JSON into NewsItem objects, replaces the table
 * contents through NewsDao and records success or failure with Synk, after which the local read
 * supplies the list. Everything is composed as RxJava Singles, so no work starts until the caller
 * subscribes.
 */
package com.soldavex.news.repository

import androidx.fragment.app.FragmentActivity
import com.soldavex.core.base.repository.BaseDatabaseRepository
import com.soldavex.core.network.Synk
import com.soldavex.core.utils.JSONUtil
import com.soldavex.news.models.NewsItem
import com.squareup.moshi.JsonDataException
import io.reactivex.Single
import java.io.IOException
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

@Singleton
class FeedRepository @Inject constructor(
    private val newsDao: NewsDao,
    private val feedSalesforceService: NewsFeedSalesforceService
) : BaseDatabaseRepository() {

    /**
     * After a remote refresh the list is still read from the database. If the remote Single fails,
     * the flatMap is skipped and the caller receives that error instead of cached rows.
     */
    fun fetchFeed(activity: FragmentActivity): Single<List<NewsItem>> {
        // Synk is asked about key FeedRepository_SYNK_KEY with a window of 1 hour.
        return if (Synk.shouldSync(NEWS_SYNK_KEY, NEWS_SYNK_INTERVAL, NEWS_SYNK_TIME_UNIT)) {
            fetchFeedRemote(activity).flatMap { fetchFeedLocal() }
        } else {
            fetchFeedLocal()
        }
    }

    /**
     * This is public so a caller can force a refresh without the interval check. It emits Unit,
     * not the items.
     */
    fun fetchFeedRemote(activity: FragmentActivity): Single<Unit> {
       return fetchCombinedFeed(activity)
    }

    private fun fetchFeedLocal(): Single<List<NewsItem>> {
        return newsDao.getNewsFeed()
    }

    // Combined feed request which uses APEX rest call to return a combined list of news and hero objects from the PNET database.
    private fun fetchCombinedFeed(activity: FragmentActivity): Single<Unit> {
        val combinedNewsFeedRemote = feedSalesforceService.fetchFeed()

        return combinedNewsFeedRemote.flatMap { result ->
            // A parse failure is recorded with Synk and ends the stream with its error.
            try {
                val jsonObject = result.asJSONObject()
                // The response nests twice. The top-level object holds a "news" string, which is
                // parsed as its own JSON object. That object's "articles" string is the array
                // handed to the Moshi list adapter.
                val contentJsonObject = JSONObject(JSONUtil.parseStringFromAttribute(jsonObject, "news"))
                val newsFeed = JSONUtil.getListTypeAdapter(NewsItem::class.java)
                    .fromJson(JSONUtil.parseStringFromAttribute(contentJsonObject, "articles"))
                    ?.takeIf { it.all { it is NewsItem } }

                // If the adapter yields null, nothing is written and no success is recorded. The
                // Single still emits Unit, so the caller reads whatever the table already holds.
                newsFeed?.let {
                    // Clearing before the insert removes articles that are absent from the new
                    // response, so they don't stay next to the fresh rows.
                    newsDao.clearNewsFeedTable()
                    newsDao.upsertAll(it)
                    Synk.syncSuccess(NEWS_SYNK_KEY)
                }
                Single.just(Unit)
            } catch (e: JSONException) {
                Synk.syncFailure(NEWS_SYNK_KEY)
                Timber.e(e)
                Single.error<Unit>(e)
            } catch (e: JsonDataException) {
                Synk.syncFailure(NEWS_SYNK_KEY)
                Timber.e(e)
                Single.error<Unit>(e)
            } catch (e: IOException) {
                Synk.syncFailure(NEWS_SYNK_KEY)
                Timber.e(e)
                Single.error<Unit>(e)
            } catch (e: IllegalStateException) {
                Synk.syncFailure(NEWS_SYNK_KEY)
                Timber.e(e)
                showMigrationFailureMessage(activity)
                Single.error<Unit>(e)
            }
        }
    }

    companion object {
        private const val TAG = "FeedRepository"
        private const val NEWS_SYNK_INTERVAL = 1
        /**
         * This evaluates to "FeedRepository_SYNK_KEY", the key shared by every Synk call in this
         * class.
         */
        private val NEWS_SYNK_KEY = "${TAG}_SYNK_KEY"
        private val NEWS_SYNK_TIME_UNIT = TimeUnit.HOURS
    }

}
