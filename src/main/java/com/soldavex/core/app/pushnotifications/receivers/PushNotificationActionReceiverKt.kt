@file:JvmName("PushNotificationActionReceiverKt")

package com.soldavex.core.app.pushnotifications.receivers

import android.content.BroadcastReceiver
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Fire callback to a coroutine and cleanup the PendingResult, even if block body cancels
 * @param context coroutine context the block is launched in.
 */
fun BroadcastReceiver.goAsync(
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> Unit
) {
    // Takes the PendingResult before launching, so the broadcast is held open until the coroutine
    // finishes instead of ending when onReceive returns.
    val pendingResult = goAsync()
    // The scope is built per call and is not tied to any lifecycle; SupervisorJob keeps a failure
    // in this launch from cancelling a parent.
    CoroutineScope(SupervisorJob()).launch(context) {
        try {
            block()
        } finally {
            // Runs in finally so the broadcast is released even when block throws or is cancelled;
            // leaving it unfinished would keep the receiver pending.
            pendingResult.finish()
        }
    }
}
