package com.soldavex.msm2

import android.content.Context
import androidx.lifecycle.LifecycleOwner

/**
 * Log the amount of time that the app is in view.
 */
interface UseCaseLogDuration {

    /**
     * Register the use case to listen to the lifecycle of an app.  Must be invoked for the time logging to occur.
     * @param lifecycleOwner Lifecycle of the app.
     */
    fun register(lifecycleOwner: LifecycleOwner, appContext: Context)
}
