/*
 * Renders the partner profile time-off screen from a view model that exposes UI state through
 * LiveData and the paycheck link through a StateFlow. The entry composable chooses among three
 * views: a loading animation, a retry dialog on network error, or the scrollable content. The
 * content shows a description with a tappable link, a two-tab row, an optional summary date and a
 * list of label and value rows for the selected tab. Tab taps go back to the view model, which
 * emits new state and causes a recomposition.
 */
package com.soldavex.partnerprofile.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.soldavex.core.compose.AlertBanner
import com.soldavex.core.compose.LoadingAnimation
import com.soldavex.core.compose.segmentedtabs.DlsTabRow
import com.soldavex.core.compose.styles.PADDINGS
import com.soldavex.core.compose.styles.dlsBody
import com.soldavex.core.compose.styles.dlsCaptionBold
import com.soldavex.core.compose.theme.AppTheme
import com.soldavex.core.compose.theme.DlsColor
import com.soldavex.core.features.mytimeoff.compose.LabelAndFieldItem
import com.soldavex.core.features.mytimeoff.compose.PartnerProfileAlertDialog
import com.soldavex.core.features.mytimeoff.models.MyTimeOffUiState
import com.soldavex.core.features.mytimeoff.models.MyTimeOffViewModel
import com.soldavex.partnerprofile.R

/**
 * Main composable method for the My Time Off screen of the Partner Profile feature.
 */
@Composable
fun PartnerProfileMyTimeOff(
    model: MyTimeOffViewModel = hiltViewModel(),
    policyLinkCallback: (String) -> Unit,
    networkErrorCancelCallback: () -> Unit
) {
    // The default MyTimeOffUiState() gives the first composition a value before the LiveData has
    // emitted anything.
    val uiState by model.uiState.observeAsState(MyTimeOffUiState())
    // collectAsState() is called without an initial value, so payCheckLink must be a StateFlow.
    // Its current value is used right away.
    val paycheckLink by model.payCheckLink.collectAsState()

    when {
        // Branches are checked in order, so the loading animation wins even when networkError is
        // also set.
        uiState.isLoading -> LoadingAnimation()
        uiState.networkError -> {
            // The retry lambda calls getMyTimeOff(false). Cancel is passed straight to the
            // caller's callback.
            PartnerProfileAlertDialog(
                { model.getMyTimeOff(false) },
                networkErrorCancelCallback
            )
        }
        else -> MyTimeOffContent(
            uiState,
            { tabIndex -> model.setTabSelection(tabIndex) },
            policyLinkCallback,
            paycheckLink
        )
    }
}

/**
 * Composable method for the content of the My Time Off screen.
 */
@Composable
fun MyTimeOffContent(
    uiState: MyTimeOffUiState,
    tabSelectedCallback: (Int) -> Unit,
    policyLinkClickCallback: (String) -> Unit,
    paycheckLink: String?
) {
    // The scroll modifier comes after the padding, so the padded area scrolls as one block when
    // the list is taller than the screen.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                horizontal = PADDINGS.paddingLarge,
                vertical = PADDINGS.paddingSmall
            )
            .verticalScroll(rememberScrollState(), enabled = true),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val uh = LocalUriHandler.current
        // This is rebuilt on each recomposition, so a new paycheckLink value replaces the link
        // target in the annotation.
        val annotatedTimeOffDescription = getAnnotatedTimeOffDescription(paycheckLink)
        // A tap looks up a "URL" annotation at exactly the tapped offset. Outside the link span,
        // or when the stored link is blank, nothing is opened.
        ClickableText(
            text = annotatedTimeOffDescription,
            style = dlsBody(),
            onClick = {
                annotatedTimeOffDescription.getStringAnnotations(
                    tag = "URL",
                    start = it,
                    end = it
                ).firstOrNull()?.item.orEmpty().let { link ->
                    if (link.isNotBlank()) { uh.openUri(link) }
                }
            })
        Spacer(modifier = Modifier.height(30.dp))
        // The tab order here decides the meaning of tabSelected below: index 0 is available hours
        // and index 1 is used hours.
        DlsTabRow(
            tabNames = listOf(
                stringResource(id = R.string.partnerprofile_available_hours_tab),
                stringResource(id = R.string.partnerprofile_used_hours_tab),
            ),
            selectedIndex = uiState.tabSelected,
            onClick = tabSelectedCallback
        )
        Spacer(modifier = Modifier.height(30.dp))
        // The summary line is skipped when the date is blank, but the divider below is always
        // drawn.
        if (uiState.timeOffSummaryDate.isNotBlank()) TimeOffSummaryText(date = uiState.timeOffSummaryDate)
        Divider(
            modifier = Modifier.padding(top = 10.dp, bottom = 10.dp),
            color = DlsColor.lightGrey3
        )
        // Only index 0 picks the available list; any other index falls through to the taken list.
        // Each pair's first value is the label and its second is the field.
        val items = if (uiState.tabSelected == 0) uiState.availableVacationTypeList else uiState.takenVacationTypeList
        items.forEach {
            LabelAndFieldItem(label = it.first, field = it.second)
        }
        // The alert banner appears only on the available-hours tab.
        if (uiState.tabSelected == 0) AlertBanner(alertMessage = uiState.alertMessage)
    }
}

/**
 * Builds the description text with one underlined, colored span that carries the paycheck link as
 * a "URL" annotation.
 */
fun getAnnotatedTimeOffDescription(paycheckLink: String?): AnnotatedString {
    return buildAnnotatedString {
        val plainTextDesc = "See a summary of the available and used hours you have earned. You’ll find more details about your paid time off in your paychecks in PeopleSoft."
        val linkText = "paychecks in PeopleSoft"
        // indexOf finds the first occurrence of the link text. The link text is 23 characters
        // long, so the span runs from that index up to index+23, with the end exclusive.
        val linkStartIndex = plainTextDesc.indexOf(linkText)
        val linkEndIndex = linkStartIndex + linkText.length
        append(plainTextDesc)
        addStyle(
            style = SpanStyle(
                color = DlsColor.interactionBlue,
                textDecoration = TextDecoration.Underline
            ),
            start = linkStartIndex,
            end = linkEndIndex
        )
        // A null link is stored as an empty annotation, which the click handler's blank check then
        // ignores.
        addStringAnnotation("URL", paycheckLink ?: "", linkStartIndex, linkEndIndex)
    }
}


/**
 * Formats the summary string resource with the date as its argument.
 */
@Composable
fun TimeOffSummaryText(date: String) {
    Text(
        stringResource(id = R.string.partnerprofile_time_off_summary_text, date),
        color = DlsColor.coldBrew,
        style = dlsCaptionBold()
    )
}

@Preview(showBackground = true)
@Composable
fun PartnerProfileMyTimeOffPreview() = AppTheme {

}
