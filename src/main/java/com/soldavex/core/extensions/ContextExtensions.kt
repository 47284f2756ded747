/*
 * Walks the chain of context wrappers to find the enclosing Activity, if there is one.
 */
package com.soldavex.core.extensions

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

fun Context.getActivityOrNull(): Activity? {
    var context: Context = this
    // The loop stops at the first Activity, or at a context that is not a wrapper. In the second
    // case the safe cast returns null.
    while (context !is Activity && context is ContextWrapper) {
        context = context.baseContext
    }

    return context as? Activity
}
