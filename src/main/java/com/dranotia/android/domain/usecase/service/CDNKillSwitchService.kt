/*
 * Implements KillSwitchService by handing the fetch to a WorkManager job instead of fetching
 * inline. fetchKillSwitchData reads a Context from the configuration. With a Context, it registers
 * the callback on KillSwitchWorker and then enqueues a one-time KillSwitchWorker request with no
 * delay. The callback is passed through the worker class, not through the request, so each fetch
 * replaces the callback registered by the previous one.
 */
package com.dranotia.android.domain.usecase.service

import android.content.Context
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.dranotia.android.domain.usecase.killswitch.KillSwitchWorker
import com.dranotia.android.external.config.MistConfiguration
import java.util.concurrent.TimeUnit

class CDNKillSwitchService(
        private val config: MistConfiguration
) : KillSwitchService {
    /**
     * in this method, we schedule a worker to fetch the latest kill switch data
     * if no context is available, we call onError
     */
    override fun fetchKillSwitchData(killSwitchCallback: KillSwitchCallback) {
        val context = config.context.get()
        context?.let { scheduleInitialFetch(it, killSwitchCallback) }
            ?: killSwitchCallback.onError(
                "Context is null",
                ""
            )
    }

    private fun scheduleInitialFetch(context: Context, killSwitchCallback: KillSwitchCallback) {
        // Registered before enqueueing so the callback is in place before the worker can run.
        KillSwitchWorker.setKillSwitchCallback(killSwitchCallback)
        val fetchWorker =
            OneTimeWorkRequest.Builder(KillSwitchWorker::class.java)
                .setInitialDelay(0L, TimeUnit.SECONDS)
                .build()
        WorkManager.getInstance(context).enqueue(fetchWorker)
    }

}
