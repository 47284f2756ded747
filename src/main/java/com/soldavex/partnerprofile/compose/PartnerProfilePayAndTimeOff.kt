package com.soldavex.partnerprofile.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.soldavex.core.compose.styles.PADDINGS
import com.soldavex.partnerprofile.R
import com.soldavex.partnerprofile.compose.common.ContactType
import com.soldavex.partnerprofile.compose.common.PartnerServiceCenterPhoneLink
import com.soldavex.partnerprofile.models.MenuData

/**
 * A list of pay and time off menu items
 *
 * @param modifier [Modifier]
 * @param clickListener [Int] click listener
 * @param callPhoneListener [String] call phone listener
 */
@Composable
fun PartnerProfilePayAndTimeOff(
    modifier: Modifier = Modifier,
    clickListener: (Int) -> Unit,
    callPhoneListener: (String) -> Unit
) {

    // Rebuilt on every recomposition because stringResource must be read inside composition. The
    // list order is the on-screen order. Each entry's navId is what clickListener
    // receives when its row is tapped.
    val listOfMenu: MutableList<MenuData> = mutableListOf(
        MenuData(
            null,
            label = stringResource(id = R.string.partnerprofile_payandtimeoff_mypaycheck_label),
            navId = R.id.action_payandtimeoff_to_mypaycheck
        ),
        MenuData(
            null,
            label = stringResource(id = R.string.partnerprofile_payandtimeoff_mytimeoff_label),
            navId = R.id.action_payandtimeoff_to_mytimeoff
        )
    )

    // The caller's modifier comes first so its constraints apply before this padding. Scrolling is
    // applied after padding, so the padding scrolls with the content.
    Column(
        modifier = modifier
            .padding(
                horizontal = PADDINGS.paddingLarge,
                vertical = PADDINGS.paddingSmall
            )
            .verticalScroll(rememberScrollState())
    ) {
        // The phone link sits above the menu and reaches the caller only through
        // callPhoneListener.
        PartnerServiceCenterPhoneLink(
            callPhoneListener = callPhoneListener,
            contactType = ContactType.PAY_AND_TIME_OFF
        )

        Spacer(modifier = Modifier.height(16.dp))

        // Every row, including the last, is followed by a 1dp divider.
        for (item in listOfMenu) {
            MenuRow(
                menu = item,
                clickListener = clickListener
            )

            Divider(
                color = colorResource(id = com.soldavex.core.R.color.dls_cold_brew_100),
                thickness = 1.dp
            )
        }
    }
}
