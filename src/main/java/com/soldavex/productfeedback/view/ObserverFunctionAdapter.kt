/*
 * Wraps a function as a lifecycle Observer whose equality and hash come from the wrapped function,
 * and hands each changed value straight to it.
 */
package com.soldavex.productfeedback.view

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapts a function to a lifecycle [Observer]; adapters wrapping the same function are equal.
 */
internal class ObserverFunctionAdapter(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is FunctionAdapter) {
            return false
        }

        // Any observer that also implements FunctionAdapter can match, not just this class, as
        // long as both wrap the same function.
        return functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
