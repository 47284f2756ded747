/*
 * Keeps one lazy-list item lambda, a 117 dp vertical Spacer, inside an object so that every caller
 * reuses the same lambda instance.
 */
package com.soldavex.myschedule3.compose

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Shared composable lambdas used by Ms3EntryPoint.
 */
object `ComposableSingletons$Ms3EntryPointKt` {
  // "300743524"
  private var lambda300743524: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(117.dp))
  }

  /**
   * Returns the stored lambda itself, not a new one, on each call.
   */
  fun `getLambda$300743524$myschedule3_release`(): @Composable LazyItemScope.() -> Unit {
    return lambda300743524
  }
}
