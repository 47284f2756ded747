/*
 * Wraps a lambda with receiver as a LiveData Observer that calls the lambda on each changed value.
 */
package com.soldavex.partnernet.features.tools.models

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

internal class ToolsObserver<T>(private val function: T.() -> Unit) : Observer<T>, FunctionAdapter {

    override val functionDelegate: Function<*> = function

    override fun onChanged(value: T) {
        function.invoke(value)
    }

    /**
     * Counts as equal to any Observer that is also a FunctionAdapter holding the same function, so
     * two wrappers around one lambda match.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            other !is Observer<*> -> false
            other !is FunctionAdapter -> false
            else -> functionDelegate == other.functionDelegate
        }
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

}
