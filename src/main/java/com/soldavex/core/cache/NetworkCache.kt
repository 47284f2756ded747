/*
 * Stores string responses in a Preferences DataStore, each as an "expires|value" string, so that
 * reads can skip stale entries. Both save overloads write one entry and then call evictIfNeeded.
 * That step sums the stored sizes and, above 512 KB (524288 bytes), deletes the earliest-expiring
 * entries first. Reads take one DataStore snapshot through getEntryInternal and filter it by clock
 * time. Expired entries stay stored until eviction, forceRefresh or clearAll removes them.
 */
package com.soldavex.core.cache

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import dagger.hilt.android.qualifiers.ApplicationContext
import java.time.Clock
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * Local response cache backed by a Preferences DataStore, with per-entry expiry and size-based eviction.
 */
@Singleton
class NetworkCache @Inject constructor(
    @ApplicationContext private val context: Context,
    private val clock: Clock = Clock.systemDefaultZone()
) {


    companion object {
        private const val SHARED_PREFS_NAME = "network_cache"
        private const val MAX_CACHE_SIZE_BYTES = 512 * 1024 // 512KB
    }

    private val Context.networkCacheDataStore: DataStore<Preferences> by preferencesDataStore(name = SHARED_PREFS_NAME)

    private val dataStore: DataStore<Preferences>
        get() = context.networkCacheDataStore

    /**
     * createKey("prod", "/users", "a", "b") gives "prod|/users|a,b"; with no params the key ends
     * in "|".
     */
    fun createKey(environment: String, urlPath: String, vararg params: String) = "$environment|$urlPath|${params.joinToString(",")}"

    suspend fun save(key: String, value: String, ttl: CacheTTL) {
        // Expiry is absolute: with the clock at 1000 and ttl.millis at 500, the entry expires at
        // 1500.
        val entry = CacheEntry(value, clock.millis() + ttl.millis)
        dataStore.edit { 
            it[stringPreferencesKey(key)] = serialize(entry)
        }
        evictIfNeeded()
    }

    /**
     * expires is an epoch-millisecond instant compared with clock.millis(), not a duration.
     */
    suspend fun save(key: String, value: String, expires: Long) {
        val entry = CacheEntry(value, expires)
        dataStore.edit {
            it[stringPreferencesKey(key)] = serialize(entry)
        }
        evictIfNeeded()
    }

    suspend fun get(key: String): String? {
        val entry = getEntryInternal(key)
        return if (entry != null && isFresh(entry)) entry.value else null
    }

    suspend fun getEntry(key: String): CacheEntry? {
        val entry = getEntryInternal(key)
        return if (entry != null && isFresh(entry)) entry else null
    }

    suspend fun isFresh(key: String): Boolean {
        val entry = getEntryInternal(key) ?: return false
        return isFresh(entry)
    }

    suspend fun forceRefresh(key: String) {
        dataStore.edit { 
            it.remove(stringPreferencesKey(key))
        }
    }

    suspend fun clearAll() {
        dataStore.edit { it.clear() }
    }

    private suspend fun getEntryInternal(key: String): CacheEntry? {
        return dataStore.data
            .map { prefs -> prefs[stringPreferencesKey(key)] }
            .first()
            ?.let { deserialize(it) }
    }

    private fun isFresh(entry: CacheEntry): Boolean {
        val now = clock.millis()
        // An entry is stale from the instant now equals expires.
        return now < entry.expires
    }

    private suspend fun evictIfNeeded() {
        val allPrefs = dataStore.data.first()
        // Only the UTF-8 bytes of stored strings are counted, including the expiry prefix; key
        // names are not.
        var currentSize = allPrefs.asMap().values.sumOf {
            (it as? String)?.toByteArray(Charsets.UTF_8)?.size ?: 0
        }
        if (currentSize <= MAX_CACHE_SIZE_BYTES) return

        // Oldest-expiring entries are removed first
        val entries = allPrefs.asMap().mapNotNull { (key, value) ->
            val name = key.name
            // Strings that do not deserialize are left out, so this loop never evicts them.
            val entry = (value as? String)?.let { deserialize(it) }
            if (entry != null) name to entry else null
        }.sortedBy { it.second.expires }

        val keysToRemove = mutableListOf<String>()

        for ((name, entry) in entries) {
            // With currentSize 540000 and the oldest values at 10000 and 20000 bytes, both are
            // marked, stopping at 510000.
            if (currentSize <= MAX_CACHE_SIZE_BYTES) break
            val bytes = entry.value.toByteArray(Charsets.UTF_8).size
            currentSize -= bytes
            keysToRemove.add(name)
        }

        // Skips an edit, and thus a disk write, when nothing was marked.
        if (keysToRemove.isEmpty()) return

        dataStore.edit { prefs ->
            keysToRemove.forEach { key ->
                prefs.remove(stringPreferencesKey(key))
            }
        }
    }

    private fun serialize(entry: CacheEntry): String {
        return "${entry.expires}|${entry.value}"
    }

    private fun deserialize(serialized: String): CacheEntry? {
        val separatorIndex = serialized.indexOf('|')
        // A missing separator or a non-numeric prefix gives null, which reads treat as a miss.
        if (separatorIndex == -1) return null
        val ts = serialized.substring(0, separatorIndex).toLongOrNull() ?: return null
        // The split is at the first '|', so "1500|a|b" yields value "a|b" expiring at 1500.
        val v = serialized.substring(separatorIndex + 1)
        return CacheEntry(v, ts)
    }
}
