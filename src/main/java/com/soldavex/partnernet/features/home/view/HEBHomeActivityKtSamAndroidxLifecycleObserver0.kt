/*
 * Wraps a Kotlin function as a LiveData Observer, with onChanged passing each value straight to
 * it. Equality and hashing compare the wrapped functions, so two adapters over the same function
 * count as the same observer, which lets removal by a fresh adapter find the registered one.
 */
package com.soldavex.partnernet.features.home.view

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class HEBHomeActivityKtSamAndroidxLifecycleObserver0(
  private val function: (Any?) -> Unit,
) : Observer<Any?>, FunctionAdapter {
  public override fun getFunctionDelegate(): Function<*> = function

  public override fun onChanged(value: Any?): Unit {
    function(value)
  }

  public override fun equals(other: Any?): Boolean {
    val isAdapter = other is Observer<*> && other is FunctionAdapter
    if (!isAdapter) return false
    return getFunctionDelegate() == (other as FunctionAdapter).getFunctionDelegate()
  }

  public override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
