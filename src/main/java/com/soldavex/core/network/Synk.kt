/*
 * Keeps one success timestamp per key in private SharedPreferences; until init runs, shouldSync
 * always returns true and the other calls do nothing.
 */
package com.soldavex.core.network

import android.content.Context
import android.content.SharedPreferences
import java.util.concurrent.TimeUnit

/**
 * Throttles remote refreshes: remembers when each key last synced successfully, so a sync is only
 * due again once its interval has passed. A failure forgets the key, so the next call retries.
 */
object Synk {
    private const val PREFS_NAME = "synk"
    private var prefs: SharedPreferences? = null

    fun init(context: Context) {
        prefs = context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    fun shouldSync(key: String, interval: Int, timeUnit: TimeUnit): Boolean {
        val lastSync = prefs?.getLong(key, 0L) ?: 0L
        // A stored 0 means never synced. Example: an interval of 15 minutes with a success 10
        // minutes ago gives 600000 < 900000 ms, so the answer is false.
        return lastSync == 0L || System.currentTimeMillis() - lastSync >= timeUnit.toMillis(interval.toLong())
    }

    fun syncSuccess(key: String) {
        prefs?.edit()?.putLong(key, System.currentTimeMillis())?.apply()
    }

    fun syncFailure(key: String) {
        prefs?.edit()?.remove(key)?.apply()
    }

    fun resetSynk() {
        // Removes every key, so each one is due at its next shouldSync call.
        prefs?.edit()?.clear()?.apply()
    }
}
