/*
 * Renders the partner profile settings list: a full-size column of three tappable rows for
 * notification management, alternate location and theme settings. Each row comes from
 * RowItemWithIcon, which lays out a leading icon, a bold label and a trailing chevron, then adds a
 * divider. No state is kept here, so each tap just calls the caller's matching lambda.
 */
package com.soldavex.partnerprofile.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.soldavex.core.compose.styles.PADDINGS
import com.soldavex.core.compose.styles.dlsCaptionBlack
import com.soldavex.core.extensions.hebClickable
import com.soldavex.partnerprofile.R

@Composable
fun PartnerProfileSettings(
    altLocationClick: () -> Unit,
    manageNotificationClick: () -> Unit,
    appThemeSettingsClick: () -> Unit
) {
    // Padding is horizontal only, so the first row sits at the top edge.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .padding(horizontal = PADDINGS.paddingSmall, vertical = 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Rows are shown in the order notifications, alternate location, theme, which differs from
        // the parameter order, so reordering these calls changes the screen but not the signature.
        RowItemWithIcon(
            R.drawable.ic_notifications_active,
            stringResource(com.soldavex.core.R.string.notification_management_title),
            manageNotificationClick
        )
        RowItemWithIcon(
            R.drawable.ic_alternate_location,
            stringResource(com.soldavex.core.R.string.alternate_location_number_item_title),
            altLocationClick
        )
        RowItemWithIcon(
            R.drawable.ic_settings_icon,
            stringResource(com.soldavex.core.R.string.partner_profile_theme_settings_title),
            appThemeSettingsClick
        )
    }
}

/**
 * The label serves as both the visible text and the content description of both icons.
 */
@Composable
fun RowItemWithIcon(@DrawableRes icon: Int, label: String, clickListener: () -> Unit) {
    // The click modifier covers the whole full-width 72dp strip, so the entire row is the tap
    // target.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .hebClickable(onClick = clickListener)
            .height(72.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A fixed 32dp slot around the 20dp icon keeps every label at the same horizontal start.
        Box(modifier = Modifier.width(32.dp)) {
            Icon(
                painter = painterResource(icon),
                modifier = Modifier.size(20.dp),
                contentDescription = label,
                tint = colorResource(id = com.soldavex.core.R.color.dls_black)
            )
        }
        // Weight 1f fills the remaining width and pushes the chevron to the end, and one line
        // keeps long labels within the fixed row height.
        Text(
            modifier = Modifier.weight(1f),
            text = label,
            fontWeight = FontWeight.Bold,
            maxLines = 1,
            style = dlsCaptionBlack()
        )
        Spacer(modifier = Modifier.width(6.dp))
        Box {
            Icon(
                painter = painterResource(com.soldavex.core.R.drawable.dls_chevron_right),
                contentDescription = label,
                tint = colorResource(id = com.soldavex.core.R.color.dls_black)
            )
        }
    }
    // The divider is emitted after the Row, so in the caller's Column it sits beneath each row,
    // including the last.
    Divider(
        color = colorResource(id = com.soldavex.core.R.color.dls_black)
    )
}
