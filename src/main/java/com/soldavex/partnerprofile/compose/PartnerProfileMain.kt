/*
 * Renders a partner profile screen in Jetpack Compose from LiveData exposed by a view model.
 * PartnerProfileMain observes profile, loading, health-benefit and error state, then shows one of
 * three outcomes: a loading animation, the profile content, or an error dialog.
 * PartnerProfileMainContent builds a carousel of identity facts and a menu list, then lays out the
 * carousel, the enrollment banner, an optional OnePass row and the menu rows, with dividers
 * between rows. Taps do not navigate here: rows pass a navigation action id to
 * profileItemClickListener, and enrollment passes a URL to enrollNowOnClick.
 */
package com.soldavex.partnerprofile.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.soldavex.core.compose.LoadingAnimation
import com.soldavex.core.compose.alertDialog.ErrorDialog
import com.soldavex.core.compose.styles.PADDINGS
import com.soldavex.core.compose.styles.dlsBody
import com.soldavex.core.compose.styles.dlsBodyBold
import com.soldavex.core.compose.styles.dlsSubCaptionBold
import com.soldavex.core.compose.theme.AppTheme
import com.soldavex.core.exceptions.exceptionv2.hebdialoginfo.HebDialogInformation
import com.soldavex.core.extensions.hebClickable
import com.soldavex.partnerprofile.R
import com.soldavex.partnerprofile.compose.common.BenefitsEnrollmentBannerAndButton
import com.soldavex.partnerprofile.models.CarouselData
import com.soldavex.partnerprofile.models.MenuData
import com.soldavex.partnerprofile.models.PartnerProfileViewModel
import com.soldavex.partnerprofile.models.healthbenefits.HealthBenefits
import com.soldavex.partnerprofile.models.partnerprofile.PartnerProfile
import com.soldavex.partnerprofile.models.partnerprofile.Profile
import com.soldavex.partnerprofile.models.partnerprofile.User
import java.util.Locale

@Composable
fun PartnerProfileMain(
    modifier: Modifier = Modifier,
    viewModel: PartnerProfileViewModel,
    profileItemClickListener: (itemId: Int) -> Unit,
    enrollNowOnClick: (url: String) -> Unit
) {
    // Each observed value is null until its LiveData emits, unless an initial value is given.
    // shouldShowHealthBenefits starts as false and errorDialog starts as NONE, so content can
    // render before those streams emit.
    val partnerProfile = viewModel.partnerProfile.observeAsState()
    val isLoading = viewModel.isLoading().observeAsState()
    val shouldShowHealthBenefits = viewModel.shouldShowHealthBenefits.observeAsState(false)
    val healthBenefits = viewModel.healthBenefits.observeAsState()
    val errorDialog = viewModel.errorDialog.observeAsState(HebDialogInformation.NONE)

    // The profile may still be null here; the content is drawn anyway, with empty strings in the
    // carousel. Loading is checked first, so a pending error dialog stays hidden while isLoading
    // is true. A null isLoading, meaning nothing has been emitted yet, counts as not loading.
    partnerProfile.value.let { profile ->
        if (isLoading.value == true) {
            LoadingAnimation()
        } else if (errorDialog.value is HebDialogInformation.NONE) {
            // The two unnamed arguments are matched by position, so they rely on
            // shouldShowHealthBenefits and healthBenefits staying fourth and fifth in the
            // parameter list.
            PartnerProfileMainContent (
                profile = profile,
                modifier = modifier,
                profileItemClickListener = profileItemClickListener,
                shouldShowHealthBenefits.value,
                healthBenefits.value,
                enrollNowOnClick = enrollNowOnClick
            )
        } else ErrorDialog(hebDialogInformation = errorDialog.value)
    }
}

@Composable
fun PartnerProfileMainContent(
    profile: PartnerProfile?,
    modifier: Modifier,
    profileItemClickListener: (itemId: Int) -> Unit,
    shouldShowHealthBenefits: Boolean,
    healthBenefits: HealthBenefits?,
    enrollNowOnClick: (url: String) -> Unit
) {
    // Four fixed cards, each falling back to an empty string when the profile or field is null.
    // The OnePass ID is upper-cased with Locale.US so the result does not depend on the device
    // locale; "ppartner" becomes "PPARTNER".
    val carouselData = listOf(
        CarouselData(
            R.drawable.ic_profile_round,
            stringResource(R.string.partnerprofile_psid_label),
            profile?.user?.peoplesoftId ?: ""
        ),
        CarouselData(
            R.drawable.ic_onepass,
            stringResource(R.string.partnerprofile_onepass_id_label),
            profile?.user?.onepassId?.uppercase(Locale.US) ?: ""
        ),
        CarouselData(
            R.drawable.ic_heb,
            stringResource(R.string.partnerprofile_ownersince_label),
            profile?.profile?.pspYear ?: ""
        ),
        CarouselData(
            R.drawable.ic_star,
            stringResource(R.string.partnerprofile_partnersince_label),
            profile?.user?.serviceYear ?: ""
        )
    )

    // A mutable list lets the health benefits entry be inserted below. Each entry's third value is
    // the action id that MenuRow forwards to the click listener.
    val menuList = mutableListOf(
        MenuData(R.drawable.ic_personal_info, stringResource(R.string.partnerprofile_personal_info), R.id.action_partnerprofile_to_personal_info),
        MenuData(R.drawable.ic_pay_timeoff, stringResource(R.string.partnerprofile_pay_time_off), R.id.action_partnerprofile_to_payandtimeoff),
        MenuData(R.drawable.ic_key_contacts, stringResource(R.string.partnerprofile_key_contacts), R.id.action_partnerprofile_to_key_contacts),
        MenuData(R.drawable.ic_settings_icon, stringResource(id = com.soldavex.core.R.string.settings_item_title), R.id.action_partnerprofile_to_settings)
    )

    if (shouldShowHealthBenefits == true) {
        // Inserting at index 2 is always in range because the list starts with four entries. The
        // order becomes personal info, pay and time off, health benefits, key contacts, settings.
        menuList.add(2,
            MenuData(R.drawable.ic_health_benefits, stringResource(R.string.partnerprofile_health_benefits), R.id.action_partnerprofile_to_health_benefits)
            )
    }

    Column {
        Spacer(modifier = Modifier.height(10.dp))
        LazyRow {
            items(carouselData) {
                CarouselItem(item = it)
            }
        }
        Spacer(modifier = Modifier.height(10.dp))
        BenefitsEnrollmentBannerAndButton(
            shouldShowHealthBenefits,
            healthBenefits?.enrollmentBanner,
            onClick = enrollNowOnClick
        )

        // The caller's modifier is applied only to this inner menu column, not to the carousel or
        // banner above it.
        Column(modifier = modifier
            .padding(PADDINGS.paddingLarge, PADDINGS.paddingSmall)) {
                // The row appears only when an expiration value exists, but OnePassRow is driven
                // by the expired flag and the day count, not by that value.
                profile?.user?.onepassExpiration?.let {
                    OnePassRow(profile.user.isOnePassExpired, profile.user.daysUntilOnePassExpires ,profileItemClickListener)
                    Divider(color = colorResource(id = com.soldavex.core.R.color.dls_cold_brew_100), thickness = 1.dp)
                }
            // A divider follows every menu row, including the last one.
            for (menu in menuList) {
                MenuRow(menu = menu, profileItemClickListener)
                Divider(color = colorResource(id = com.soldavex.core.R.color.dls_cold_brew_100), thickness = 1.dp)
            }
        }
    }
}

/**
 * Draws one bordered, rounded carousel card: a fixed 36dp icon slot, then the label above the
 * value, each clipped to a single line.
 */
@Composable
fun CarouselItem(item: CarouselData) {
    val black = colorResource(id = com.soldavex.core.R.color.dls_dark_grey)
    val light = colorResource(id = com.soldavex.core.R.color.dls_cold_brew_50)
    val headerStyle = dlsSubCaptionBold()
    val bodyStyle = dlsBody()
    val shape = RoundedCornerShape(8.dp)
    val border = BorderStroke(1.dp, light)

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(PADDINGS.paddingSmall),
        shape = shape,
        border = border,
        elevation = 1.dp
    ) {
        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(PADDINGS.paddingLarge, PADDINGS.paddingSmall),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically) {
            Box(modifier = Modifier.width(36.dp)) {
                Image(
                    painter = painterResource(id = item.icon),
                    contentDescription = item.label
                )
            }

            Spacer(modifier = Modifier.width(PADDINGS.paddingSmall))
            Column {
                Text(
                    text = item.label,
                    color = black,
                    maxLines = 1,
                    style = headerStyle
                )
                Text(
                    text = item.value,
                    color = black,
                    fontWeight = FontWeight.Light,
                    maxLines = 1,
                    style = bodyStyle
                )
            }
        }
    }
}

/**
 * Draws one menu entry as a fixed 72dp-high tappable row with an optional icon, the label and a
 * trailing chevron.
 */
@Composable
fun MenuRow(menu: MenuData, clickListener: (itemId: Int) -> Unit) {
    val minimumLargeTapTargetSize = 72.dp
    val bodyStyle = dlsBodyBold().copy(color = colorResource(id = com.soldavex.core.R.color.dls_black))

    Row(modifier = Modifier
        .fillMaxWidth()
        .hebClickable { menu.navId?.let { clickListener(it) } }
        .height(minimumLargeTapTargetSize),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With no icon, the 32dp slot is omitted and the label starts at the row's left edge.
        menu.icon?.let {
            Box(modifier = Modifier.width(32.dp)) {
                Icon(
                    painter = painterResource(id = it),
                    contentDescription = menu.label,
                    modifier = Modifier.size(20.dp),
                    tint = colorResource(id = menu.colorId))
            }
        }
        // The explicit color overrides the colour in bodyStyle, so the label follows the item's
        // colorId. Weight 1f lets the label take the remaining width, which keeps the chevron
        // pinned to the right.
        Text(
            text = menu.label,
            modifier = Modifier.weight(1f),
            color = colorResource(id = menu.colorId),
            fontWeight = FontWeight.Bold,
            maxLines = 1,
            style = bodyStyle)

        val rightChevron = com.soldavex.core.R.drawable.dls_chevron_right

        Spacer(modifier = Modifier.width(6.dp))
        Box {
            Icon(
                painter = painterResource(id = rightChevron),
                contentDescription = menu.label,
                tint = colorResource(id = com.soldavex.core.R.color.dls_black)
            )
        }
    }
}

/**
 * Draws the OnePass expiration row. Its text depends on the expired flag and the remaining day
 * count, and a tap always requests the OnePass instructions destination.
 */
@Composable
fun OnePassRow(expired: Boolean, daysUntilOnePassExpires: Int?, clickListener: (itemId: Int) -> Unit) {
    val minimumLargeTapTargetSize = 72.dp
    val bodyStyle = dlsBodyBold().copy(color = colorResource(id = com.soldavex.core.R.color.dls_black))

    val onepassString = buildAnnotatedString {
        // Expired takes precedence over any day count, so an expired pass with days = 1 still
        // shows the expired wording.
        if (expired) {
            withStyle(SpanStyle(color = colorResource(id = com.soldavex.core.R.color.dls_black))) {
                append(stringResource(id = R.string.partnerprofile_onepass_label))
            }

            withStyle(SpanStyle(color = colorResource(id = com.soldavex.core.R.color.dls_brisket_500), fontStyle = FontStyle.Italic)) {
                append(" ${stringResource(id = R.string.partnerprofile_onepass_expired_label)}")
            }
        } else if (daysUntilOnePassExpires != null && daysUntilOnePassExpires == 1) {
            withStyle(SpanStyle(color = colorResource(id = com.soldavex.core.R.color.dls_black))) {
                append(stringResource(id = R.string.partnerprofile_onepass_label))
            }

            withStyle(SpanStyle(color = colorResource(id = com.soldavex.core.R.color.dls_brisket_500), fontStyle = FontStyle.Italic)) {
                append(" ${stringResource(id = R.string.partnerprofile_onepass_expires_tomorrow_label)}")
            }
        } else if (daysUntilOnePassExpires != null) {
            withStyle(SpanStyle(color = colorResource(id = com.soldavex.core.R.color.dls_black))) {
                append(stringResource(id = R.string.partnerprofile_onepass_label))
            }

            withStyle(SpanStyle(color = colorResource(id = com.soldavex.core.R.color.dls_black), fontStyle = FontStyle.Italic)) {
                append(" ${stringResource(id = R.string.partnerprofile_onepass_expires_in_label, daysUntilOnePassExpires)}")
            }
        } else {
            //return blank string when the days until expiration are unknown
            append("")
        }
    }

    // Unlike MenuRow, this row uses a minimum height rather than a fixed one. Its text has no
    // maxLines, so wrapped text can make the row taller than 72dp.
    Row(modifier = Modifier
        .fillMaxWidth()
        .hebClickable { clickListener(R.id.action_partnerprofile_to_onepass_instructions) }
        .defaultMinSize(minHeight = minimumLargeTapTargetSize),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically) {
        Box(modifier = Modifier.width(32.dp)) {
            Icon(
                painter = painterResource(id = R.drawable.ic_onepass_expiration),
                contentDescription = onepassString.text,
                modifier = Modifier.size(20.dp),
                tint = colorResource(id = com.soldavex.core.R.color.dls_black))
        }

        Text(
            text = onepassString,
            modifier = Modifier.weight(1f),
            color = colorResource(id = com.soldavex.core.R.color.dls_black),
            fontWeight = FontWeight.Bold,
            style = bodyStyle)

        val rightChevron = com.soldavex.core.R.drawable.dls_chevron_right

        Spacer(modifier = Modifier.width(6.dp))
        Box {
            Icon(
                painter = painterResource(id = rightChevron),
                contentDescription = "Right Chevron",
                tint = colorResource(id = com.soldavex.core.R.color.dls_black))
        }
    }
}

@Preview(showBackground = true)
@Composable
fun PartnerProfileMainPreview() {
    // The sample profile is fed straight into the content composable, bypassing the view model, so
    // the loading and error branches never appear in the preview. With health benefits off, the
    // menu shows its four base entries.
    val profile = PartnerProfile(
        User(firstName = "Pat", lastName = "Partner", peoplesoftId = "1234567", onepassId = "ppartner", serviceDate = "2015-06-01"),
        Profile(pspFlag = "2018")
    )

    AppTheme {
        PartnerProfileMainContent(
            profile = profile,
            modifier = Modifier,
            profileItemClickListener = {},
            shouldShowHealthBenefits = false,
            healthBenefits = null,
            enrollNowOnClick = {}
        )
    }
}
