/*
 * Pairs a cached string value with its expiry time as a Long.
 */
package com.soldavex.core.cache

data class CacheEntry(
    val value: String,
    val expires: Long
)
