// Stands in for Firebase Remote Config (firebase-config is not served): the active config is the
// values given to setDefaultsAsync; a missing key reads as false, 0 or absent, as in Firebase.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Firebase
import java.util.TreeSet
import java.util.concurrent.ConcurrentHashMap

class FirebaseRemoteConfig private constructor() {
    private val values = ConcurrentHashMap<String, String>()

    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void> {
        // Keys from an earlier call stay here, while Firebase replaces the whole default set on
        // each call.
        defaults.forEach { (key, value) -> values[key] = value.toString() }
        return Tasks.forResult(null)
    }

    fun getBoolean(key: String): Boolean = values[key]?.matches(TRUE) == true

    fun getLong(key: String): Long = values[key]?.toLongOrNull() ?: 0L

    fun getKeysByPrefix(prefix: String): Set<String> = values.keys.filterTo(TreeSet()) { it.startsWith(prefix) }

    companion object {
        private val TRUE = Regex("(?i)1|true|t|yes|y|on")
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}

val Firebase.remoteConfig: FirebaseRemoteConfig
    get() = FirebaseRemoteConfig.getInstance()
