/*
 * Keeps label lambdas as shared top-level values. Unlike the other file, these use the Material
 * Text, not Material3.
 */
package com.soldavex.partnernet.features.debugtools.compose

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.soldavex.core.compose.theme.DlsColor

/**
 * Draws the ID label in light grey, so it reads as secondary text.
 */
internal val `lambda$-529120062`: @Composable () -> Unit =
  {
    Text(text = "PeopleSoft ID", color = DlsColor.LightGrey3)
  }

internal val `lambda$551036339`: @Composable () -> Unit =
  {
    Text(text = "", color = DlsColor.LightGrey3)
  }

internal val `lambda$-1357749526`: @Composable () -> Unit =
  {
    Text(text = "", color = DlsColor.LightGrey3)
  }
