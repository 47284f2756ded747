/*
 * Date extension that is true when two instants differ, in either order, by under 86,400,000 ms.
 */
@file:JvmName("ClientSessionKt")

package com.dranotia.android.domain.model

import java.util.Date

internal fun Date.isDifferenceLessThan24Hours(date: Date): Boolean {
    return Math.abs(this.time - date.time) < 1000 * 60 * 60 * 24
}
