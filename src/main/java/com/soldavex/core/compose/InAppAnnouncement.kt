/*
 * Renders one announcement as a bordered card whose look is chosen by its variant. The variant is
 * turned into a scheme that supplies the border color, background color and icon with its tint. A
 * top row shows the icon beside the title and description, and a bottom row shows an optional
 * dismiss link and an optional action button. The composable keeps no state of its own: taps only
 * call the callbacks stored in the data, passing the announcement id, plus the url for the action.
 */
package com.soldavex.core.compose

import androidx.compose.foundation.border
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.soldavex.core.compose.dlsbutton.DlsButton
import com.soldavex.core.compose.styles.dlsCaptionBold
import com.soldavex.core.compose.styles.dlsSubCaption
import com.soldavex.core.compose.theme.DlsColorV2
import com.soldavex.core.extensions.hebClickable
import com.soldavex.core.features.announcement.ActionUi
import com.soldavex.core.features.announcement.AnnouncementScheme
import com.soldavex.core.features.announcement.AnnouncementUiData
import com.soldavex.core.features.announcement.DismissActionUi
import com.soldavex.core.features.announcement.Variant

/**
 * The caller's modifier goes on the Card with the border added after it. The composable never
 * reads autoHideAfterSeconds, so any hiding or removal is up to whoever owns the data.
 */
@Composable
fun InAppAnnouncement(
    modifier: Modifier = Modifier,
    announcement: AnnouncementUiData,
) {

    // The scheme is looked up again on every recomposition, so a new variant in the data restyles
    // the card the next time it is composed.
    val scheme = AnnouncementScheme.Companion.getFromVariant(announcement.variant)

    Card(
        modifier = modifier.border(width = 1.dp, color = scheme.getBorderColor(), shape = RoundedCornerShape(8.0.dp)),
        colors = CardDefaults.cardColors(
            containerColor = scheme.getBackgroundColor()
        )
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Top

        ) {

            // getIcon() returns a pair: first is the drawable resource handed to painterResource,
            // second is the tint color. A null contentDescription marks the icon as decorative, so
            // the title text alone describes the card.
            Icon(
                painter = painterResource((scheme.getIcon().first)), contentDescription = null,
                tint = scheme.getIcon().second
            )

            // The text column takes the width left after the 16dp icon spacing, so long titles or
            // descriptions wrap beside the icon.
            Column {

                Text(
                    text = announcement.title,
                    color = DlsColorV2.InkOne.toComposeColor(),
                    style = dlsCaptionBold()
                )

                Text(
                    text = announcement.description,
                    color = DlsColorV2.InkOne.toComposeColor(),
                    style = dlsSubCaption(),
                )
            }

        }

        // Card content stacks vertically, so this row sits under the text row, and Arrangement.End
        // pushes its children to the trailing edge. The row is always emitted, so with both
        // dismiss and action null it still adds 32dp of empty padding.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically

        ) {
            // The checks on dismiss and action let the lambdas use them without null handling.
            // Dismiss text goes through hebStringResource, while the action text is passed to
            // DlsButton as it is.
            if (announcement.dismiss != null) {

                // The 30dp end padding keeps the dismiss link apart from the action button.
                // Tapping it only reports the id; the card stays on screen until the caller
                // changes what it renders.
                Text(
                    text = hebStringResource(announcement.dismiss.buttonText),
                    modifier = Modifier
                        .padding(end = 30.dp)
                        .hebClickable(onClick = {
                            announcement.dismiss.onDismissPressed(announcement.id)
                        }), style = dlsCaptionBold()
                )

            }
            // The button hands back both the announcement id and the action's url, so one shared
            // handler can tell announcements apart and open the right target.
            if (announcement.action != null) {
                DlsButton(
                    text = announcement.action.buttonText,
                    onClick = {
                        announcement.action.onActionPressed(
                            announcement.id,
                            announcement.action.url
                        )
                    }, style = dlsCaptionBold()
                )

            }

        }

    }
}

@Preview
@Composable
fun InAppAnnouncementPreview() {
    // The previews stack one card per variant, 16dp apart, with no-op callbacks.
    Column(verticalArrangement = Arrangement.spacedBy(16.0.dp)) {
        // This is the only sample without an action, so it shows the dismiss-only layout with the
        // link at the trailing edge.
        InAppAnnouncement(
            announcement = AnnouncementUiData(
                "123",
                "This is title of the alert",
                "This is where the description of the alert would go",
                dismiss = DismissActionUi("Dismiss") { id -> },
                action = null,
                variant = Variant.WARNING,
                autoHideAfterSeconds = null
            )
        )

        // This card and the ones after it share the same text and buttons and differ only in
        // variant, so any visual difference comes from the scheme.
        InAppAnnouncement(
            announcement = AnnouncementUiData(
                "123",
                "This is title of the alert",
                "This is where the description of the alert would go",
                dismiss = DismissActionUi("Dismiss") { id -> },
                action = ActionUi(
                    buttonText = "Action",
                    "fake.com"
                ) { id, url -> },
                variant = Variant.PRIMARY,
                autoHideAfterSeconds = null
            )
        )

        InAppAnnouncement(
            announcement = AnnouncementUiData(
                "123",
                "This is title of the alert",
                "This is where the description of the alert would go",
                dismiss = DismissActionUi("Dismiss") { id -> },
                action = ActionUi(
                    buttonText = "Action",
                    "fake.com"
                ) { id, url -> },
                variant = Variant.DANGER,
                autoHideAfterSeconds = null
            )
        )

        InAppAnnouncement(
            announcement = AnnouncementUiData(
                "123",
                "This is title of the alert",
                "This is where the description of the alert would go",
                dismiss = DismissActionUi("Dismiss") { id -> },
                action = ActionUi(
                    buttonText = "Action",
                    "fake.com"
                ) { id, url -> },
                variant = Variant.SUCCESS,
                autoHideAfterSeconds = null
            )
        )

        InAppAnnouncement(
            announcement = AnnouncementUiData(
                "123",
                "This is title of the alert",
                "This is where the description of the alert would go",
                dismiss = DismissActionUi("Dismiss") { id -> },
                action = ActionUi(
                    buttonText = "Action",
                    "fake.com"
                ) { id, url -> },
                variant = Variant.NEUTRAL,
                autoHideAfterSeconds = null
            )
        )

    }
}
