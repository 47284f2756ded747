/*
 * Adds a receiver-style shortcut for registering a coroutine Job with a loading utility.
 */
package com.soldavex.core.extensions

import com.soldavex.core.utils.ViewModelLoadingUtil
import kotlinx.coroutines.Job

/**
 * Delegates to `loadingUtil` with this job, so the call can be chained onto `launch { }`.
 */
fun Job.addToLoadingUtilUntilComplete(loadingUtil: ViewModelLoadingUtil) =
    loadingUtil.addToLoadingListenerUntilComplete(this)
