/*
 * A background job that fetches the kill-switch configuration over the network, reports the
 * outcome to a shared callback, saves successful configs to shared preferences, and then schedules
 * its own next run. doWork only enqueues the asynchronous request and returns success at once; the
 * Retrofit callback does the rest. Both callback paths end the same way: the interval is read back
 * from the stored config (1 minute if there is none), and a one-time request for another
 * KillSwitchWorker is enqueued. The chain therefore continues as long as each run reaches its
 * callback.
 */
package com.dranotia.android.domain.usecase.killswitch

import android.content.Context
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.dranotia.android.data.model.response.KillSwitch
import com.dranotia.android.data.source.remote.rest.KillSwitchClient
import com.dranotia.android.domain.usecase.logging.MistLogger
import com.dranotia.android.domain.usecase.service.KillSwitchCallback
import com.dranotia.android.utils.SharedPrefUtils
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import kotlin.random.Random
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class KillSwitchWorker(appContext: Context, workerParams: WorkerParameters) : Worker(appContext, workerParams) {

    companion object {
        /**
         * Shared by every worker instance. While it is null, fetch outcomes are not reported
         * anywhere.
         */
        var killSwitchCallback: KillSwitchCallback? = null
        /**
         * Exclusive bound for Random.nextInt, so each delay gets 0 to 100 extra seconds.
         */
        const val EXTRA_SECONDS_ADDITION_RANGE = 101
    }


    /**
     * Each WorkManager run creates a new worker, so this only holds values within a single run.
     */
    private var cachedKillSwitch: KillSwitch? = null
    /**
     * Minutes until the next fetch. It is overwritten from the response body and then from the
     * stored config.
     */
    private var DEFAULT_INTERVAL_IN_MINUTES = 1L

    override fun doWork(): Result {
        KillSwitchClient.getInstance(applicationContext).apiService.killSwitchData.enqueue(
            object : Callback<KillSwitch> {
                override fun onFailure(call: Call<KillSwitch>, t: Throwable) {
                    val errorUrl = call.request().url().toString()
                    // An unknown host is reported through onError with the not-found text. Every
                    // other failure goes to onFailure with the corrupted-file text.
                    if (t is UnknownHostException) {
                        killSwitchCallback?.onError(
                            KillSwitchError.KILL_SWITCH_FAILED.getErrorMessage(
                                KillSwitchError.NO_KILL_SWITCH_CONFIG.getErrorMessage()
                            ), errorUrl)
                    } else {
                        killSwitchCallback?.onFailure(
                            KillSwitchError.KILL_SWITCH_FAILED.getErrorMessage(
                                KillSwitchError.KILL_SWITCH_FILE_CORRUPTED.getErrorMessage()
                            ), errorUrl)
                    }
                    // Falls back to the last saved config so the polling interval survives a
                    // failed fetch.
                    cachedKillSwitch = SharedPrefUtils.getKillSwitchConfig(applicationContext)
                    DEFAULT_INTERVAL_IN_MINUTES = cachedKillSwitch?.intervalInMinutes ?: 1
                    scheduleNextFetch(DEFAULT_INTERVAL_IN_MINUTES)
                }

                override fun onResponse(call: Call<KillSwitch>, response: Response<KillSwitch>) {
                    // Taken from the raw response's request, so the URL reflects the final request
                    // after any redirects.
                    val successUrl = response.raw().request().url().url().toString()
                    if (response.isSuccessful) {
                        // Only a 2xx response with a non-null body is saved and reported as
                        // success. A null body or a non-2xx status both report the not-found text.
                        response.body()?.let { killSwitch ->
                            DEFAULT_INTERVAL_IN_MINUTES = killSwitch.intervalInMinutes
                            // Save config if successful
                            SharedPrefUtils.saveKillSwitchConfig(applicationContext, killSwitch)
                            killSwitchCallback?.onSuccess(killSwitch, successUrl)
                            MistLogger.debug(successUrl)
                        } ?: kotlin.run {
                            killSwitchCallback?.onError(
                                KillSwitchError.KILL_SWITCH_FAILED.getErrorMessage(
                                    KillSwitchError.NO_KILL_SWITCH_CONFIG.getErrorMessage()
                                ), successUrl)
                        }

                    } else {
                        killSwitchCallback?.onError(
                            KillSwitchError.KILL_SWITCH_FAILED.getErrorMessage(
                                KillSwitchError.NO_KILL_SWITCH_CONFIG.getErrorMessage()),
                            successUrl)

                    }
                    // Re-read from preferences rather than taken from the body, so an error
                    // response still uses the last saved interval.
                    cachedKillSwitch = SharedPrefUtils.getKillSwitchConfig(applicationContext)
                    DEFAULT_INTERVAL_IN_MINUTES = cachedKillSwitch?.intervalInMinutes ?: 1
                    scheduleNextFetch(DEFAULT_INTERVAL_IN_MINUTES)
                }
            })

        return Result.success()
    }

    private fun scheduleNextFetch(minutes: Long) {
        // Example: 5 minutes gives 300 seconds plus 0 to 100 seconds of jitter, so a delay of 300
        // to 400 seconds.
        val interval = minutes * 60 + Random.nextInt(EXTRA_SECONDS_ADDITION_RANGE)
        val workRequest = OneTimeWorkRequest.Builder(KillSwitchWorker::class.java)
                .setInitialDelay(interval, TimeUnit.SECONDS)
                .build()
        // Enqueued as ordinary one-time work rather than unique work.
        WorkManager.getInstance(applicationContext).enqueue(workRequest)
    }
}
