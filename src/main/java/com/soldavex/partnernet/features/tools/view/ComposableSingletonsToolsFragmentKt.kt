/*
 * Holds two reusable composable lambdas that show a centered grey "No Results Found" message. The
 * second wraps the first in AppTheme so the message renders with the app theme applied.
 */
package com.soldavex.partnernet.features.tools.view

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.soldavex.core.compose.styles.PADDINGS
import com.soldavex.core.compose.styles.dlsBody
import com.soldavex.core.compose.theme.AppTheme
import com.soldavex.core.compose.theme.DlsColor

object `ComposableSingletons$ToolsFragmentKt` {
  /**
   * Fills the width with medium top padding, so the centered text sits below whatever precedes it.
   */
  internal val `lambda$1850502997`: @Composable () -> Unit = {
    Text(
        "No Results Found",
        modifier = Modifier.fillMaxWidth().padding(top = PADDINGS.paddingMedium),
        textAlign = TextAlign.Center,
        style = dlsBody().copy(color = DlsColor.MediumGrey2)
    )
  }

  internal val `lambda$1988918795`: @Composable () -> Unit = {
    AppTheme(false, `lambda$1850502997`)
  }
}
