/*
 * Loads ViewModelLoadingUtil with 2000 jobs on the default dispatcher, each registered so loading
 * lasts until it completes. After all the jobs finish, the main looper is drained up to 100 times,
 * 10 ms apart. isLoading must then settle on false. Completions racing on many threads must not
 * leave it stuck at true.
 */
package com.soldavex.core.utils

import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ViewModelLoadingUtilTest {
    /** A screen's spinner ends once its jobs are done, even when they finish on several threads at once. */
    @Test
    fun loadingEndsWhenJobsFinishOnManyThreadsAtOnce() {
        val util = ViewModelLoadingUtil()
        // observeForever keeps the LiveData active, so its value can be read directly.
        util.isLoading().observeForever {}
        val jobs = List(2000) { CoroutineScope(Dispatchers.Default).launch { }.also(util::addToLoadingListenerUntilComplete) }
        runBlocking { jobs.joinAll() }
        // Completion updates may be posted to the main thread, so the looper is idled up to 100
        // times with 10 ms sleeps, about a second, before the final check.
        repeat(100) { shadowOf(Looper.getMainLooper()).idle(); if (util.isLoading().value == false) return; Thread.sleep(10) }
        assertEquals(false, util.isLoading().value)
    }
}
