/*
 * Holds three composable lambdas, each handed out by a getter that returns the stored instance.
 * The first is a "Request Details" title in the light title style. The second is a close icon with
 * the content description "Back". The third is a lazy-list item block that places the
 * preferred-shift-length heading in bold body style, with 32 dp of space above it and the small
 * padding below.
 */
package com.soldavex.myschedule3.compose

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.soldavex.core.compose.styles.PADDINGS
import com.soldavex.core.compose.styles.dlsBodyBold
import com.soldavex.core.compose.styles.dlsTitle2Light
import com.soldavex.myschedule3.R

/**
 * MS3Notification composables
 */
object `ComposableSingletons$Ms3NotificationKt` {
  // "-622318920"
  private var lambda622318920: @Composable () -> Unit = {
    androidx.compose.material.Text(
      text = "Request Details",
      style = dlsTitle2Light(),
    )
  }

  // "1919951318"
  private var lambda1919951318: @Composable () -> Unit = {
    Icon(
      painter = painterResource(R.drawable.ic_ms3_close_black), contentDescription = "Back",
    )
  }

  // "422955483"
  private var lambda422955483: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(32.dp))
    Text(text = stringResource(R.string.preferred_shift_length), style = dlsBodyBold())
    Spacer(Modifier.height(PADDINGS.paddingSmall))
  }

  /**
   * Getter for the title lambda; the same instance is returned every time.
   */
  fun `getLambda$_622318920$myschedule3_release`(): @Composable () -> Unit {
    return lambda622318920
  }

  /**
   * Getter for the close icon, which is loaded from this module's drawable resources.
   */
  fun `getLambda$1919951318$myschedule3_release`(): @Composable () -> Unit {
    return lambda1919951318
  }

  /**
   * Getter for the heading block, which runs inside LazyItemScope and so can only be used as a
   * lazy-list item.
   */
  fun `getLambda$422955483$myschedule3_release`(): @Composable LazyItemScope.() -> Unit {
    return lambda422955483
  }
}
