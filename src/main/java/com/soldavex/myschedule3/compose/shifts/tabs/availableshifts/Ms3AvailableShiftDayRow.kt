/*
 * Renders one available-shift card with three parts: a date badge on the left, the shift details
 * and bid pills in the middle, and the partner's avatar and name on the right. Tapping the card
 * passes the same shift back through the caller's callback. ProfileImageView draws either a photo
 * loaded with Coil or an InitialsImage circle, depending on the PartnerProfileImage subtype. Each
 * pill composable emits a Card followed by an 8dp Spacer, so the pills sit side by side inside the
 * wrapping FlowRow. The constants give the card's accessibility description and the status string
 * that selects the denied pill.
 */
package com.soldavex.myschedule3.compose.shifts.tabs.availableshifts

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.soldavex.core.compose.dlscard.DlsCard
import com.soldavex.core.compose.styles.PADDINGS
import com.soldavex.core.compose.styles.dlsSubCaption
import com.soldavex.core.compose.styles.dlsSubCaptionBold
import com.soldavex.core.compose.theme.AppTheme
import com.soldavex.core.compose.theme.DlsColor
import com.soldavex.core.compose.theme.DlsColorV2
import com.soldavex.core.compose.theme.composeSystemThemeColors
import com.soldavex.myschedule3.R
import com.soldavex.myschedule3.models.mockdata.MockAvailableShiftItems
import com.soldavex.myschedule3.models.data.employeeschedule.AvailableShiftItem
import com.soldavex.myschedule3.models.data.employeeschedule.PartnerProfileImage

/**
 * An individual row for a single available shift.
 */
@Composable
fun Ms3AvailableShiftDayRow(
    day: String,
    date: String,
    shift: AvailableShiftItem,
    onAvailableShiftClick: (AvailableShiftItem) -> Unit,
) {
    // mergeDescendants = false keeps each child Text as its own semantics node, while the card
    // carries the fixed description constant.
    val cardModifier = Modifier
        .padding(PADDINGS.paddingLarge)
        .semantics(mergeDescendants = false) {
            contentDescription = AVAILABLE_SHIFT_ITEM_CONTENT_DESCRIPTION
        }
    // The 1dp light-grey border is drawn only in light theme and is null in dark theme. The whole
    // card is the click target, and it always reports the same shift it was given.
    DlsCard(
        modifier = cardModifier,
        border = if (isSystemInDarkTheme()) null else BorderStroke(1.dp, DlsColor.lightGrey3),
        shape = RoundedCornerShape(16.dp),
        elevation = 2.dp,
        onClick = { onAvailableShiftClick.invoke(shift) }
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Modifier order matters here: clip comes before background, so the primary color
            // fills only the rounded 8dp shape of the 60dp square.
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .background(DlsColorV2.PrimaryBase.toComposeColor())
                    .size(60.dp),
                contentAlignment = Alignment.TopCenter
            ) {
                // align(Center) on the Column overrides the Box's TopCenter contentAlignment, so
                // the day and date are centered vertically as well as horizontally.
                Column(
                    modifier = Modifier.align(Alignment.Center)
                ) {
                    Text(
                        text = day,
                        style = dlsSubCaptionBold().copy(color = DlsColor.white),
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                    )
                    Text(
                        text = date,
                        style = dlsSubCaptionBold().copy(color = DlsColor.white),
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        textAlign = TextAlign.Center
                    )
                }
            }
            // This column has weight 1 and the avatar column has weight 0.5, so the details get
            // two-thirds of the width left after the 60dp badge. For example, 300dp left over
            // gives 200dp here and 100dp to the avatar. The padding applies inside that share.
            Column(
                modifier = Modifier
                    .weight(1f, true)
                    .padding(start = 16.dp, top = 0.dp, end = 4.dp, bottom = 0.dp)
            ) {
                // The store name appears only for shifts outside the employee's home store, and it
                // is cut to one ellipsized line so a long name can't push the task and times down.
                if (!shift.isShiftInHomeStore) {
                    Text(
                        text = shift.storeLocation,
                        modifier = Modifier.padding(bottom = 4.dp),
                        style = dlsSubCaptionBold(),
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
                Text(
                    text = shift.task,
                    modifier = Modifier.padding(bottom = 4.dp),
                    style = dlsSubCaption()
                )
                // The start and end times are joined by an em dash, for example "11:12AM—11:12PM".
                Text(
                    text = "${shift.startTime}—${shift.endTime}",
                    modifier = Modifier.padding(bottom = 4.dp),
                    style = dlsSubCaption()
                )
                // FlowRow moves pills to a new line when they no longer fit in the column's
                // weighted width.
                FlowRow {
                    if (shift.hasBid) {
                        // The status check is an exact, case-sensitive match with "Denied". Any
                        // other status, including null, shows the "bid sent" pill as long as
                        // hasBid is true.
                        if (shift.bidStatus == AVAILABLE_SHIFT_BID_STATUS_DENIED) {
                            Ms3AvailableShiftBidDeniedPill(stringResource(id = R.string.denied))
                        } else {
                            Ms3AvailableShiftsPill(stringResource(id = R.string.bid_sent))
                        }
                    }
                    // The count pill does not depend on hasBid. A count of 3 shows "3 " plus the
                    // plural bids string, 1 uses the singular resource, and 0 or a negative count
                    // shows no pill.
                    if (shift.countOfBids > 1) {
                        val bidText =
                            "${shift.countOfBids} ${stringResource(id = R.string.bids)}"
                        Ms3AvailableShiftsPill(bidText)
                    } else if (shift.countOfBids == 1) {
                        val bidText =
                            "${shift.countOfBids} ${stringResource(id = R.string.bid_inline_injectable)}"
                        Ms3AvailableShiftsPill(bidText)
                    }
                }
            }
            Column(
                modifier =
                    Modifier.weight(0.5f),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                ProfileImageView(shift.partnerImage, 40.dp)
                // Names are limited to two lines. No overflow is set, so extra text is clipped
                // rather than ellipsized.
                Text(
                    text = shift.employeeName,
                    modifier = Modifier.padding(top = 4.dp),
                    style = dlsSubCaption(),
                    textAlign = TextAlign.Center,
                    maxLines = 2
                )
            }
        }
    }
}

/**
 * Asynchronously displays a user's image/initials using a circular clip and centered crop.
 *
 * @param image The partner profile image source to display.
 * @param size The [Dp] size to be applied to this composable.
 */
@Composable
fun ProfileImageView(image: PartnerProfileImage, size: Dp) {
    // The image subtype chooses the renderer: a Photo is loaded asynchronously from its URL, and
    // Initials are drawn locally with no network request.
    when (image) {
        is PartnerProfileImage.Photo -> {
            // The request is built with the current composition's Context, which Coil's
            // ImageRequest.Builder needs.
            val request = ImageRequest.Builder(LocalContext.current)
                .data(image.photoUrl)
                // Hardware bitmaps are disabled for this request
                .allowHardware(false)
                .build()
            // clip(CircleShape) together with ContentScale.Crop fills the square of the given size
            // and shows it as a circle, with no letterboxing for non-square photos.
            AsyncImage(
                modifier = Modifier
                    .clip(CircleShape)
                    .size(size),
                model = request,
                contentDescription = "Profile Photo",
                contentScale = ContentScale.Crop
            )
        }

        is PartnerProfileImage.Initials -> {
            InitialsImage(image.initials, size)
        }
    }
}

/**
 * Displays an initial's image in a [Text] wrapped in a circular clipped [Box].
 *
 * @param initials The string initials to display.
 * @param size The [Dp] size to be applied to this composable.
 */
// Uses the material (not material3) Text composable.
@Composable
fun InitialsImage(initials: String, size: Dp) {
    // The circle uses the same size parameter as the photo path, so photo and initials avatars
    // line up. Empty initials still draw a plain red circle.
    Box(
        modifier = Modifier
            .clip(CircleShape)
            .size(size)
            .background(DlsColor.redVelvet),
        contentAlignment = Alignment.Center
    ) {
        androidx.compose.material.Text(
            text = initials,
            color = DlsColor.white,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
fun Ms3AvailableShiftsPill(pillText: String) {
    // RoundedCornerShape(50) is a percentage, so the corners are half the height and the pill has
    // fully rounded ends.
    Card(
        modifier = Modifier,
        shape = RoundedCornerShape(50),
        colors = CardDefaults.cardColors(
            containerColor = composeSystemThemeColors.secondary
        ),
        border = BorderStroke(1.dp, DlsColor.lightGrey3)
    ) {
        Text(
            text = pillText,
            style = dlsSubCaption(),
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp)
        )
    }
    // The Spacer is emitted next to the Card in the caller's layout, not inside it, so every pill,
    // including the last, leaves an 8dp gap after itself in the FlowRow.
    Spacer(modifier = Modifier.width(8.dp))
}

@Composable
fun Ms3AvailableShiftBidDeniedPill(pillText: String) {
    // The denied pill uses the light-mode versions of the danger colors: the darker one for the
    // border and text, the lighter one for the fill.
    val dangerDark = DlsColorV2.DangerDark.toLightMode()
    val dangerLighter = DlsColorV2.DangerLighter.toLightMode()
    // The shape and padding match Ms3AvailableShiftsPill, so a denied pill and a count pill line
    // up in the same row.
    Card(
        modifier = Modifier,
        shape = RoundedCornerShape(50),
        colors = CardDefaults.cardColors(
            containerColor = dangerLighter
        ),
        border = BorderStroke(1.dp, dangerDark)
    ) {
        Text(
            text = pillText,
            style = dlsSubCaption().copy(color = dangerDark),
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp)
        )
    }
    // This adds the same trailing 8dp gap as the standard pill, keeping the spacing even when a
    // denied pill is followed by a count pill.
    Spacer(modifier = Modifier.width(8.dp))
}

/**
 * This is used as the content description of every shift card's semantics, so screen readers and
 * UI tests can find the cards by this text.
 */
const val AVAILABLE_SHIFT_ITEM_CONTENT_DESCRIPTION = "An available shift item"

/**
 * This is compared against AvailableShiftItem.bidStatus to choose the denied pill over the "bid
 * sent" pill.
 */
const val AVAILABLE_SHIFT_BID_STATUS_DENIED = "Denied"

@Composable
@Preview(showBackground = true)
fun Ms3ScheduleListPreview() {
    // AppTheme supplies the theme colors and styles that the DLS text styles and
    // composeSystemThemeColors read in the preview.
    AppTheme {
        Column {
            // The mock has hasBid false and countOfBids 0, so the pill row is empty. Empty
            // initials show a blank avatar circle, and the click lambda does nothing.
            Ms3AvailableShiftDayRow(
                day = "Mon",
                date = "Oct 12",
                shift = MockAvailableShiftItems.MOCK_AVAILABLE_SHIFT.copy(
                    task = "Cake Designer",
                    storeLocation = "Cities Supermarket #473 >",
                    hasBid = false,
                    countOfBids = 0,
                    bidStatus = null,
                    partnerImage = PartnerProfileImage.Initials(""),
                    startTime = "11:12AM",
                    endTime = "11:12PM",
                    employeeName = "Employee Name"
                )
            ) { }
        }
    }
}
