/*
 * Provides a single search icon lambda that draws the core module's search drawable, tinted with
 * the InkOne color and described as "Search".
 */
package com.soldavex.myschedule3.compose

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.soldavex.core.R
import com.soldavex.core.compose.theme.DlsColorV2

object `ComposableSingletons$Ms3SearchBarKt` {
  // "1638974504"
  private var lambda1638974504: @Composable () -> Unit = {
    Icon(painterResource(R.drawable.ic_search),"Search",tint=DlsColorV2.InkOne.toComposeColor())
  }

  fun `getLambda$1638974504$myschedule3_release`(): @Composable () -> Unit {
    return lambda1638974504
  }
}
