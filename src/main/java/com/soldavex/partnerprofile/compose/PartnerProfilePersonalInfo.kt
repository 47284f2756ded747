/*
 * Builds the personal-info screen as a padded, vertically scrollable column of menu rows, each
 * followed by a 1 dp divider. A fixed list of MenuData entries pairs a string-resource label with
 * a navigation action id. Each entry goes to MenuRow along with the caller's clickListener, so
 * this composable only forwards the listener and leaves acting on the id to the caller. A preview
 * renders the screen inside AppTheme with a no-op listener.
 */
package com.soldavex.partnerprofile.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.soldavex.core.compose.styles.PADDINGS
import com.soldavex.core.compose.theme.AppTheme
import com.soldavex.partnerprofile.R
import com.soldavex.partnerprofile.models.MenuData

/**
 * A list of personal info menu items
 *
 * @param modifier [Modifier]
 * @param clickListener [Int] click listener
 */
@Composable
fun PartnerProfilePersonalInfo(
    modifier: Modifier = Modifier,
    clickListener: (Int) -> Unit,
) {
    // Four entries, shown top to bottom in this order. Each row passes its navId
    // to clickListener. The list is rebuilt on each recomposition because the labels come from
    // stringResource.
    val listOfMenu: MutableList<MenuData> = mutableListOf(
        MenuData(
            null,
            label = stringResource(id = R.string.partnerprofile_aboutme_label),
            navId = R.id.action_personalinfo_to_aboutme
        ),
        MenuData(
            null,
            label = stringResource(id = R.string.partnerprofile_mypreferences_label),
            navId = R.id.action_personalinfo_to_languageandprivacy
        ),
        MenuData(
            null,
            label = stringResource(id = R.string.partnerprofile_contactinfo_label),
            navId = R.id.action_personalinfo_to_contactinfo
        ),
        MenuData(
            null,
            label = stringResource(id = R.string.partnerprofile_emergencycontact_label),
            navId = R.id.action_personalinfo_to_emergencycontact
        )
    )

    // Padding comes before verticalScroll, so the padding sits outside the scroll container and
    // the rows scroll inside the padded area.
    Column(
        modifier = modifier
            .padding(
                horizontal = PADDINGS.paddingLarge,
                vertical = PADDINGS.paddingSmall
            )
            .verticalScroll(rememberScrollState())
    ) {
        for (item in listOfMenu) {
            MenuRow(
                menu = item,
                clickListener = clickListener
            )

            // A divider follows every row, the last included, so the four entries give four
            // dividers.
            Divider(
                color = colorResource(id = com.soldavex.core.R.color.dls_cold_brew_100),
                thickness = 1.dp
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun PartnerProfilePersonalInfoPreview() {
    AppTheme {
        // The empty lambda means taps in the preview do nothing.
        PartnerProfilePersonalInfo(
            clickListener = {}
        )
    }
}
