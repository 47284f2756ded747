/*
 * Wraps a lambda as a LiveData Observer whose equality and hash follow the wrapped function, so
 * two wrappers around one lambda compare equal.
 */
package com.soldavex.msm2.models

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class MSM2ViewModelSamObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Forwards each emitted value to the wrapped function unchanged, null included.
     */
    override fun onChanged(t: Any?) {
        function(t)
    }

    // Two adapters are equal when they wrap the same function
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    /**
     * Derived from the wrapped function so that hash codes stay consistent with equals.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
