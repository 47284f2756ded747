/*
 * Runs background work on one shared thread, so submitted tasks execute one at a time in
 * submission order.
 */
package com.soldavex.partnernet.extensions

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

private val IO_EXECUTOR: ExecutorService = Executors.newSingleThreadExecutor()

fun runOnIoThread(f: () -> Unit) {
    IO_EXECUTOR.execute(f)
}
