/*
 * Renders a flexible spending account summary with Compose. Fsa keeps which tooltip dialog is open
 * and reads the selected year tab from the view model's LiveData. It passes both down to FsaMain,
 * which picks the current-year or previous-year values and lays out the value rows, an alert
 * banner and an account-details button. FsaRowItem draws one label and value pair, with an
 * optional tooltip icon and a divider below. A tapped icon sends its tooltip key back up to Fsa,
 * which shows the matching dialog.
 */
package com.soldavex.partnerprofile.compose.healthbenefits.daycareandhealthcarefsa

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp

import com.soldavex.core.compose.AlertBanner
import com.soldavex.core.compose.dlsbutton.DlsButton
import com.soldavex.core.compose.segmentedtabs.DlsTabRow
import com.soldavex.core.compose.styles.PADDINGS
import com.soldavex.core.compose.styles.dlsBody
import com.soldavex.core.compose.styles.dlsBodyBold
import com.soldavex.core.compose.theme.DlsColor
import com.soldavex.core.extensions.hebClickable
import com.soldavex.partnerprofile.R
import com.soldavex.partnerprofile.compose.common.ToolTipAnnualElection
import com.soldavex.partnerprofile.compose.common.ToolTipPayrollDeposit
import com.soldavex.partnerprofile.models.PartnerProfileViewModel
import com.soldavex.partnerprofile.models.healthbenefits.Fsa
import com.soldavex.partnerprofile.models.healthbenefits.FsaValues

/**
 * Each key is passed by FsaRowItem when its icon is tapped and is matched in Fsa's when, so the
 * two constants must stay distinct from each other and from the reset value.
 */
const val ANNUAL_ELECTION = "annual_election"
const val PAYROLL_DEPOSIT = "payroll_deposit"

@Composable
fun Fsa(
  fsa: Fsa,
  viewAccountDetailsOnClick: (url: String) -> Unit,
  viewModel: PartnerProfileViewModel
) {
  // Holds the key of the tooltip dialog to show. Each dialog's dismiss callback resets it, which
  // removes the dialog from composition.
  var isShowDlgTooltip by remember { mutableStateOf("") }
  // Any value that matches neither key composes no dialog. This when is a statement, so it needs
  // no else branch.
  when (isShowDlgTooltip) {
    PAYROLL_DEPOSIT -> ToolTipPayrollDeposit {
      isShowDlgTooltip = ""
    }

    ANNUAL_ELECTION -> ToolTipAnnualElection {
      isShowDlgTooltip = ""
    }
  }
  // Until the LiveData emits, tab 1 is assumed, so the current year's values show first.
  val selectedYear by viewModel.tabSelected.observeAsState(initial = 1)

  FsaMain(
    fsa = fsa,
    viewAccountDetailsOnClick = viewAccountDetailsOnClick,
    onTooltipClick = { tooltipKey -> isShowDlgTooltip = tooltipKey },
    selectedTab = selectedYear,
    tabSelectedCallback = remember(viewModel) { { index: Int -> viewModel.setTabSelection(index) } }
  )
}

@Composable
fun FsaMain(
  fsa: Fsa,
  viewAccountDetailsOnClick: (url: String) -> Unit,
  onTooltipClick: ((String) -> Unit)?,
  selectedTab: Int,
  tabSelectedCallback: (Int) -> Unit
) {
  // Tab 1 shows the current year, any other tab the previous year
  val fsaValues = if (selectedTab == 1) fsa.fsaCurrentYear else fsa.fsaPreviousYear
  Column(
    modifier = Modifier
      .fillMaxWidth()
      .padding(PADDINGS.paddingSmall),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    // When the tab row is hidden, selectedTab still decides which year's values appear.
    if (fsa.displayFsaCarryOver) {
      DlsTabRow(
        tabNames = fsa.tabYearsList,
        selectedIndex = selectedTab,
        onClick = tabSelectedCallback
      )
    }
    // Only the first two rows pass a key and a handler. Spent and Balance fall back to the
    // defaults, so they draw no icon.
    FsaRowItem("Payroll deposits year-to-date", fsaValues.payrollDeposit, true, PAYROLL_DEPOSIT, onTooltipClick, isBold = false, isDivider = false)
    FsaRowItem("Annual Election", fsaValues.annualElection, true, ANNUAL_ELECTION, onTooltipClick, isBold = false, isDivider = false)
    FsaRowItem("Spent", fsaValues.spent, false, isBold = false, isDivider = true)
    FsaRowItem("Balance", fsaValues.balance, false, isBold = true, isDivider = true)
    // The message is wrapped as an AnnotatedString with no styling spans.
    AlertBanner(alertMessage = AnnotatedString.Builder(fsaValues.fsaInformationMessage).toAnnotatedString())
    DlsButton(text = stringResource(R.string.fsa_view_account_details_button_text),
      modifier = Modifier.fillMaxWidth(),
      onClick = remember(fsaValues, viewAccountDetailsOnClick) { { viewAccountDetailsOnClick(fsaValues.accountDetailsLink) } }
    )
  }
}

@Composable
fun FsaRowItem(
  label: String,
  field: String,
  showTooltip: Boolean = false,
  tooltipKey: String = "",
  onTooltipClick: ((String) -> Unit)? = null,
  isBold: Boolean,
  isDivider: Boolean
) {
  // The chosen style applies to both the label and the value.
  val textStyle = if (isBold) dlsBodyBold() else dlsBody()
  Row(
    modifier = Modifier
      .fillMaxWidth()
      .padding(vertical = PADDINGS.paddingMedium),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.Top
  ) {
    // Weights of 0.7 and 0.3 split the row width 70/30 between the label and the right-aligned
    // value.
    Column(
      modifier = Modifier.weight(0.7f),
      verticalArrangement = Arrangement.Center,
      horizontalAlignment = Alignment.Start
    ) {
      Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
      ) {
        // The trailing space separates the label from the tooltip icon.
        Text(
          text = "$label ",
          style = textStyle
        )
        if (showTooltip) {
          Image(
            painter = painterResource(id = R.drawable.ic_tool_tip),
            contentDescription = "PartnerNet",
            modifier = Modifier.hebClickable(onClick = remember(onTooltipClick, tooltipKey) { { onTooltipClick?.invoke(tooltipKey) } })
          )
        }
      }
    }
    Column(
      modifier = Modifier.weight(0.3f),
      verticalArrangement = Arrangement.Center,
      horizontalAlignment = Alignment.End
    ) {
      Text(
        text = field,
        style = textStyle
      )
    }
  }
  // The divider sits outside the Row, so it is placed below the row in the caller's layout.
  if (isDivider) {
    Divider(
      modifier = Modifier
        .padding(top = 10.dp, bottom = 10.dp),
      color = DlsColor.lightGrey3
    )
  }
}

@Composable
fun HealthCareFsaPreview() {
}
