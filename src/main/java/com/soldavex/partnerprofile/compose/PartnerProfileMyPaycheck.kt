/*
 * Shows the paycheck screen by observing the view model's UI state and choosing between a loading
 * animation, a network-error dialog and the paycheck content. The content lists a pay-date
 * summary, one label and value row per pay type and a download button, then an alert banner.
 * Clicking the button calls downloadPaystub on the view model with the activity context.
 */
package com.soldavex.partnerprofile.compose

import android.content.Context

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import com.soldavex.core.compose.AlertBanner
import com.soldavex.core.compose.LoadingAnimation
import com.soldavex.core.compose.dlsbutton.CustomStyle
import com.soldavex.core.compose.dlsbutton.DlsButton
import com.soldavex.core.compose.styles.PADDINGS
import com.soldavex.core.compose.styles.dlsCaptionBoldBlack
import com.soldavex.core.compose.theme.AppTheme
import com.soldavex.core.compose.theme.DlsColor
import com.soldavex.core.features.mytimeoff.compose.PartnerProfileAlertDialog
import com.soldavex.partnerprofile.R
import com.soldavex.partnerprofile.compose.common.LabelAndFieldItem
import com.soldavex.partnerprofile.models.MyPaycheckUiState
import com.soldavex.partnerprofile.models.MyPaycheckViewModel

@Composable
fun PartnerProfileMyPaycheck(
    model: MyPaycheckViewModel = hiltViewModel(),
    networkErrorCancelCallback: () -> Unit,
    activityContext: Context
) {
    // The default MyPaycheckUiState gives the first composition a value before the LiveData emits,
    // and each later emission recomposes the screen.
    val uiState by model.uiState.observeAsState(MyPaycheckUiState())

    // Branches are checked in order, so when isLoading and networkError are both true, only the
    // loading animation shows.
    when {
        uiState.isLoading -> LoadingAnimation()
        // Retrying from the dialog calls getPaycheckInfo to fetch again, and cancelling calls the
        // caller's callback.
        uiState.networkError -> PartnerProfileAlertDialog(model::getPaycheckInfo, networkErrorCancelCallback)
        else -> {
            // The lambda captures activityContext here, so MyPaycheckContent never needs a Context
            // and the preview can pass an empty click handler.
            MyPaycheckContent(uiState) {
                model.downloadPaystub(activityContext)
            }
        }
    }
}

@Composable
fun MyPaycheckContent(uiState: MyPaycheckUiState, downloadPayStubOnClick: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                horizontal = PADDINGS.paddingLarge,
                vertical = PADDINGS.paddingSmall
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        MyPaycheckSummaryText(date = uiState.payDate)
        Divider(
            modifier = Modifier.padding(top = 10.dp, bottom = 10.dp),
            color = DlsColor.lightGrey3
        )
        // Each pair is a label and its value, and only a label exactly equal to "Net Pay"
        // (case-sensitive) is drawn bold.
        uiState.payTypeList.forEach { payType ->
            if (payType.first == "Net Pay") {
                LabelAndFieldItem(
                    label = AnnotatedString(payType.first),
                    field = payType.second,
                    bold = true
                )
            } else {
                LabelAndFieldItem(
                    label = AnnotatedString(payType.first),
                    field = payType.second
                )
            }
        }
        DlsButton(
            text = stringResource(id = R.string.partnerprofile_my_paycheck_download_paystub),
            modifier = Modifier.fillMaxWidth(),
            onClick = downloadPayStubOnClick,
            customStyle = CustomStyle.PARTNER_PROFILE
        )
        AlertBanner(alertMessage = uiState.alertMessage)
    }
}

@Composable
fun MyPaycheckSummaryText(date: String) {
    Text(
        text = stringResource(id = R.string.partnerprofile_my_paycheck_pay_date_summary, date),
        style = dlsCaptionBoldBlack()
    )
}

/**
 * Renders the content from a default MyPaycheckUiState with a no-op download click, so no view
 * model or Hilt setup is needed.
 */
@Composable
fun PartnerProfileMyPaycheckPreview() {
    AppTheme {
        MyPaycheckContent(
            MyPaycheckUiState()
        ) { }
    }
}
