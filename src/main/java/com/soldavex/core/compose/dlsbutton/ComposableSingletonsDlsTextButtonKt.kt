package com.soldavex.core.compose.dlsbutton

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/**
 * Shared composable lambda holding the "Test" label used by the text button.
 *
 * @see RowScope
 */
object `ComposableSingletons$DlsTextButtonKt` {
  /**
   * A single lambda held in an object, so every use shares one instance instead of building a new
   * one.
   */
  internal val `lambda$297458090`: @Composable RowScope.() -> Unit = {
    Text(text = "Test")
  }
}
