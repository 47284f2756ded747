/*
 * Holds the logout button's text content as a single composable lambda stored in an object, so
 * every caller gets the same instance.
 */
package com.soldavex.partnerprofile.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.soldavex.core.compose.styles.dlsBodyBold
import com.soldavex.partnerprofile.R

/**
 * The RowScope receiver lets the lambda fill a button's content slot. maxLines = 1 keeps the label
 * on one line.
 */
object ComposableSingletonsPartnerProfileMainFragmentKt {
   // Content of the logout outlined button
   internal val lambda: @Composable RowScope.() -> Unit = {
      Text(
         text = stringResource(R.string.partnerprofile_logout),
         color = colorResource(com.soldavex.core.R.color.dls_cherry_pistachio),
         maxLines = 1,
         style = dlsBodyBold()
      )
   }
}
