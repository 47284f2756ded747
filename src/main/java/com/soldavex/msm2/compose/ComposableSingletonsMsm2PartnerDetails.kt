/*
 * Holds composable lambdas for the partner details screen as values of a single object. Each
 * lambda is therefore created once, and the same instance is reused wherever it is referenced. The
 * RowScope lambdas fill row or button content, and the others are plain text slots. The
 * phone-permission body text comes from the core R resources, while the Slack download dialog
 * texts come from the msm2 R resources.
 */
package com.soldavex.msm2.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.soldavex.core.R

// Shared composable lambdas used by the partner details screen
object `ComposableSingletons$Msm2PartnerDetailsKt` {

    internal val `lambda$543296049`: @Composable RowScope.() -> Unit = {
        Msm2PartnerDetailsScheduleTitleItem()
    }

    internal val `lambda$978678539`: @Composable RowScope.() -> Unit = {
        Text("OK")
    }

    internal val `lambda$-124208805`: @Composable () -> Unit = {
        Text(stringResource(R.string.phone_permission_denied_body))
    }

    internal val `lambda$-96494174`: @Composable RowScope.() -> Unit = {
        Text(stringResource(com.soldavex.msm2.R.string.msm2_download_slack_action_positive))
    }

    internal val `lambda$-1189129376`: @Composable RowScope.() -> Unit = {
        Text(stringResource(com.soldavex.msm2.R.string.msm2_download_slack_action_negative))
    }

    internal val `lambda$115615791`: @Composable () -> Unit = {
        Text(stringResource(com.soldavex.msm2.R.string.msm2_download_slack_title))
    }

    internal val `lambda$1716781838`: @Composable () -> Unit = {
        Text(stringResource(com.soldavex.msm2.R.string.msm2_download_slack_body))
    }
}
