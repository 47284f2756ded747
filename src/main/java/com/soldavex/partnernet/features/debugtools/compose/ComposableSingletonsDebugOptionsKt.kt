/*
 * Holds reusable composable lambdas as internal top-level values, so callers can pass the same
 * instance instead of building a new lambda on each recomposition.
 */
package com.soldavex.partnernet.features.debugtools.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.soldavex.core.compose.theme.DlsColor

/**
 * Its receiver and NavBackStackEntry parameter fit a navigation destination's content slot, and it
 * ignores both.
 */
internal val `lambda$1973179770`: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
  {
    InAppAnnouncementsDebug()
  }

/**
 * This lambda and the next two draw the same light grey ID label but are separate values.
 */
internal val `lambda$-1892190605`: @Composable () -> Unit =
  {
    Text(text = "PeopleSoft ID", color = DlsColor.LightGrey3)
  }

internal val `lambda$-127165014`: @Composable () -> Unit =
  {
    Text(text = "PeopleSoft ID", color = DlsColor.LightGrey3)
  }

internal val `lambda$-1860383508`: @Composable () -> Unit =
  {
    Text(text = "PeopleSoft ID", color = DlsColor.LightGrey3)
  }
