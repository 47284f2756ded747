/*
 * Renders one announcement card from AnnouncementUiData, with border color, background color and
 * icon all taken from the AnnouncementScheme chosen by the item's variant. The card stacks two
 * rows: the first places the icon beside the title and description, and the second right-aligns an
 * optional dismiss text and an optional action button. Taps are handed to callbacks carried inside
 * the data, together with the announcement id (and, for the action, its url), so the caller
 * decides what a press does. The preview renders cards for five variants.
 */
package com.soldavex.myschedule3.compose.common

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.soldavex.core.compose.dlsbutton.DlsButton
import com.soldavex.core.compose.hebStringResource
import com.soldavex.core.compose.styles.dlsCaptionBold
import com.soldavex.core.compose.styles.dlsSubCaption
import com.soldavex.core.compose.theme.DlsColorV2
import com.soldavex.myschedule3.models.data.announcement.ActionUi
import com.soldavex.myschedule3.models.data.announcement.AnnouncementScheme
import com.soldavex.myschedule3.models.data.announcement.AnnouncementUiData
import com.soldavex.myschedule3.models.data.announcement.DismissActionUi
import com.soldavex.myschedule3.models.data.announcement.Variant

/**
 * This composable is used to display an "In App Announcement" item. It includes: icon, title, description,
 * close (optional) and actions (optional).
 *
 * @param [modifier] The modifier to be applied to the composable.
 * @param [announcement] The data that should be used for the component.
 */
@Composable
fun InAppAnnouncement(modifier: Modifier = Modifier, announcement: AnnouncementUiData) {
    // Looked up from the variant on each composition; every variant-dependent color and the icon
    // below come from this one scheme.
    val scheme = AnnouncementScheme.getFromVariant(announcement.variant)

    // The caller's modifier is extended with a 1dp border in the scheme's border color on an 8dp
    // rounded shape, and the container takes the scheme's background color.
    Card(
        modifier = modifier.border(1.dp, scheme.getBorderColor(), RoundedCornerShape(8.dp)),
        colors = CardDefaults.cardColors(containerColor = scheme.getBackgroundColor()),
    ) {
        // Top alignment keeps the icon level with the title when the description wraps onto more
        // lines; 16dp separates the icon from the text column.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Top
        ) {
            // getIcon() yields a pair: first is the drawable resource passed to painterResource,
            // second is the tint color. A null contentDescription leaves the icon without its own
            // accessibility label.
            Icon(painter = painterResource(scheme.getIcon().first), contentDescription = null, tint = scheme.getIcon().second)
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                // Title and description use the same ink color for every variant, so only the
                // border, background and icon change with the scheme.
                Text(text = announcement.title, color = DlsColorV2.InkOne.toComposeColor(), style = dlsCaptionBold())
                Text(text = announcement.description, color = DlsColorV2.InkOne.toComposeColor(), style = dlsSubCaption())
            }
        }
        // The row's 16dp padding applies even when both dismiss and action are null, so a card
        // without buttons still gets an empty row 32dp tall.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Only show the dismiss action if they set something up
            if (announcement.dismiss != null) {
                // The label is resolved through hebStringResource from buttonText. The 30dp end
                // padding spaces it from the action button, and the click lambda is remembered
                // with the announcement as key, so it is rebuilt only when that key changes.
                Text(
                    text = hebStringResource(announcement.dismiss.buttonText),
                    modifier = Modifier.padding(end = 30.dp).clickable(onClick = remember(announcement) {{ announcement.dismiss.onDismissPressed(announcement.id) }}), style = dlsCaptionBold()
                )
            }
            // Only show the action button if they set something up
            if (announcement.action != null) {
                // The action callback receives both the announcement id and the action's url, and
                // its lambda is remembered with the announcement as key, like the dismiss handler
                // above.
                DlsButton(text = announcement.action.buttonText, style = dlsCaptionBold(), onClick = remember(announcement) {{announcement.action.onActionPressed(announcement.id, announcement.action.url)}})
            }
        }
    }
}

//region Previews
@Preview(showBackground = true)
@Composable
fun InAppAnnouncementPreview() {
    // Cards are stacked with 16dp between them; every preview item uses id "123" and empty
    // callbacks, so taps do nothing here.
    Column(verticalArrangement = Arrangement.spacedBy(16.dp), horizontalAlignment = Alignment.Start) {
        // With action set to null, this card shows only the dismiss text in its second row.
        InAppAnnouncement(
            announcement = AnnouncementUiData(
                action = null,
                autoHideAfterSeconds = null,
                id = "123",
                title = "This is title of the alert",
                description = "This is where the description of the alert would go",
                variant = Variant.WARNING,
                dismiss = DismissActionUi(
                    buttonText = "Dismiss"
                ) { _ -> }
            )
        )
        // This card and those after it set both dismiss and action, showing the full button row
        // for each variant.
        InAppAnnouncement(
            announcement = AnnouncementUiData(
                autoHideAfterSeconds = null,
                id = "123",
                title = "This is title of the alert",
                description = "This is where the description of the alert would go",
                variant = Variant.PRIMARY,
                dismiss = DismissActionUi(
                    buttonText = "Dismiss"
                ) { _ -> },
                action =  ActionUi(buttonText = "Action", url = "fake.com") { _, _ -> },
            )
        )
        InAppAnnouncement(
            announcement = AnnouncementUiData(
                autoHideAfterSeconds = null,
                id = "123",
                title = "This is title of the alert",
                description = "This is where the description of the alert would go",
                variant = Variant.DANGER,
                dismiss = DismissActionUi(
                    buttonText = "Dismiss"
                ) { _ -> },
                action =  ActionUi(buttonText = "Action", url = "fake.com") { _, _ -> },
            )
        )
        InAppAnnouncement(
            announcement = AnnouncementUiData(
                autoHideAfterSeconds = null,
                id = "123",
                title = "This is title of the alert",
                description = "This is where the description of the alert would go",
                variant = Variant.SUCCESS,
                dismiss = DismissActionUi(
                    buttonText = "Dismiss"
                ) { _ -> },
                action =  ActionUi(buttonText = "Action", url = "fake.com") { _, _ -> },
            )
        )
        InAppAnnouncement(
            announcement = AnnouncementUiData(
                autoHideAfterSeconds = null,
                id = "123",
                title = "This is title of the alert",
                description = "This is where the description of the alert would go",
                variant = Variant.NEUTRAL,
                dismiss = DismissActionUi(
                    buttonText = "Dismiss"
                ) { _ -> },
                action =  ActionUi(buttonText = "Action", url = "fake.com") { _, _ -> },
            )
        )
    }
}
//endregion
