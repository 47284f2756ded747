/*
 * Fixed cache lifetimes, each held as a duration in milliseconds.
 */
package com.soldavex.core.cache

import java.util.concurrent.TimeUnit

enum class CacheTTL(val millis: Long) {
    FIFTEEN_MINUTES(TimeUnit.MINUTES.toMillis(15)),
    ONE_DAY(TimeUnit.DAYS.toMillis(1));
}
