/*
 * Holds one composable lambda, created once and reused, that draws the add icon tinted white; its
 * null content description marks it as decorative for accessibility services.
 */
package com.soldavex.servicenow.compose

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.soldavex.core.R
import com.soldavex.core.compose.theme.DlsColor

@Suppress("ClassName", "FunctionName", "RemoveRedundantQualifierName", "UnusedImport")
internal object ComposableSingletonsServiceNowRequestsKt {
  internal val lambda763393547: @Composable() () -> Unit = {
      Icon(painter = painterResource(R.drawable.ic_add), contentDescription = null, tint = DlsColor.White)
  }
}
