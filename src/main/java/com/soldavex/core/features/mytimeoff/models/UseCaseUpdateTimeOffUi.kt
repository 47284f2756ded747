/*
 * Turns a MyTimeOff record into the MyTimeOffUiState shown on the time-off screen.
 * updateMyTimeOffUi builds two lists of label and hours rows, one for available hours and one for
 * hours taken, and formats each hours value. Carry-over rows are added only when hasCarryOverHours
 * reports a positive number. It also builds two AnnotatedStrings with clickable URL links, and
 * taps on those links are forwarded to the caller's callbacks with the link's URL. Missing strings
 * fall back to empty text, and missing hours show as "N/A".
 */
package com.soldavex.core.features.mytimeoff.models

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle

import com.soldavex.core.compose.theme.DlsColorV2
import com.soldavex.core.extensions.UnexpectedDataError

import timber.log.Timber

internal object UseCaseUpdateTimeOffUi {

    /**
     * Reuses previousUiState through copy so fields not set here keep their values (an earlier
     * networkError is cleared); with no previous state a fresh MyTimeOffUiState is built from the same values.
     */
    fun updateMyTimeOffUi(
        myTimeOff: MyTimeOff,
        previousUiState: MyTimeOffUiState?,
        onPolicyLinkClicked: (link: String) -> Unit,
        onPaidTimeOffMessageClicked: ((link: String) -> Unit),
        paychecksLink: String?
    ): MyTimeOffUiState {

        // A missing body is logged; the alert message then renders without policy text.
        if (myTimeOff.ptoExpTxtBody == null) {
            Timber.e(UnexpectedDataError("Was expecting object of type String, but was null instead"))
        }

        // Rows always follow this order: Vacation, then the optional vacation carry-over, Sick
        // Time, Partner Holiday, the optional partner carry-over, and Company Holiday, so the list
        // has four to six rows. For example, a vacationCarryoverAvailable of "0" adds no row,
        // while "8" adds "*Vacation (carry-over)" with "8 hrs" right after Vacation.
        val listOfAvailableHours = mutableListOf<Pair<AnnotatedString, String>>().apply {
            add(Pair(AnnotatedString("Vacation"), formatHours(myTimeOff.vacationAvailable.orEmpty())))

            if (hasCarryOverHours(myTimeOff.vacationCarryoverAvailable)) {
                val hours = formatHours(myTimeOff.vacationCarryoverAvailable.orEmpty())
                add(Pair(getCarryOverLabel(CarryOverType.VACATION), hours))
            }

            add(Pair(AnnotatedString("Sick Time"), formatHours(myTimeOff.medBankAvailable.orEmpty())))
            add(Pair(AnnotatedString("Partner Holiday"), formatHours(myTimeOff.partnerHolidayAvailable.orEmpty())))

            if (hasCarryOverHours(myTimeOff.partnerHolidayCarryoverAvailable)) {
                val hours = formatHours(myTimeOff.partnerHolidayCarryoverAvailable.orEmpty())
                add(Pair(getCarryOverLabel(CarryOverType.PARTNER_HOLIDAY), hours))
            }

            add(Pair(AnnotatedString("Company Holiday"), formatHours(myTimeOff.companyHolidayAvailable.orEmpty())))
        }
        // The taken list always has exactly three rows and no Sick Time or carry-over entries.
        val listOfHoursTaken =  mutableListOf<Pair<AnnotatedString, String>>().apply {
            add(Pair(AnnotatedString("Vacation"), formatHours(myTimeOff.vacationTaken.orEmpty())))
            add(Pair(AnnotatedString("Partner Holiday"), formatHours(myTimeOff.partnerHolidayTaken.orEmpty())))
            add(Pair(AnnotatedString("Company Holiday"), formatHours(myTimeOff.companyHolidayTaken.orEmpty())))
        }
        // The fresh-state branch passes the same values but does not set networkError, so that
        // field takes the MyTimeOffUiState constructor's default.
        return previousUiState?.copy(
            networkError = false,
            timeOffSummaryDate = myTimeOff.ptoUpdateDate.orEmpty(),
            availableVacationTypeList = listOfAvailableHours,
            takenVacationTypeList = listOfHoursTaken,
            alertMessage = formatAlertMessage(
                myTimeOff.ptoExpTxtBody.orEmpty(),
                myTimeOff.ptoExpLinkTxt.orEmpty(),
                myTimeOff.ptoExpLinkURL.orEmpty(),
                onPolicyLinkClicked
            ),
            paidTimeOffMessage = formatPaidTimeOffMessage(onPaidTimeOffMessageClicked, paychecksLink)
        ) ?: MyTimeOffUiState(
            timeOffSummaryDate = myTimeOff.ptoUpdateDate.orEmpty(),
            availableVacationTypeList = listOfAvailableHours,
            takenVacationTypeList = listOfHoursTaken,
            alertMessage = formatAlertMessage(
                myTimeOff.ptoExpTxtBody.orEmpty(),
                myTimeOff.ptoExpLinkTxt.orEmpty(),
                myTimeOff.ptoExpLinkURL.orEmpty(),
                onPolicyLinkClicked
            ),
            paidTimeOffMessage = formatPaidTimeOffMessage(onPaidTimeOffMessageClicked, paychecksLink),
        )
    }

    /**
     * Parses the string as a Float, and only a value above zero gives true. For example, "2.5"
     * gives true. Null, "0" and "-1" give false, and "abc" makes toFloat throw, which the catch
     * turns into false.
     */
    fun hasCarryOverHours(hours: String?): Boolean {
        return try {
            hours?.toFloat()?.let { it > 0.0f } ?: false
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Empty input, including nulls turned into "" by orEmpty at the call sites, renders as "N/A".
     * Any other text gets the unit appended without checking that it is numeric, so "12.0" becomes
     * "12.0 hrs".
     */
    private fun formatHours(hours: String): String {
        return if (hours.isEmpty()) return "N/A" else "$hours hrs"
    }

    /**
     * Produces the body text followed by a space and the link text, and only the " $link" part
     * carries the link annotation. With an empty body and empty link text, the result is a single
     * linked space.
     */
    private fun formatAlertMessage(
        annotatedTxt: String,
        link: String,
        linkHRef: String,
        onPolicyLinkClicked: (link: String) -> Unit,
    ): AnnotatedString {

        return buildAnnotatedString {
            append(annotatedTxt)
            val linkColor = DlsColorV2.PrimaryBase.toComposeColor()
            val linkStyle = SpanStyle(color = linkColor)

            // The listener receives the LinkAnnotation itself, and casting it back to Url recovers
            // the href that is handed to onPolicyLinkClicked.
            val url =
                LinkAnnotation.Url(
                    url = linkHRef,
                    styles = TextLinkStyles(style = linkStyle),
                    linkInteractionListener = {
                        onPolicyLinkClicked((it as LinkAnnotation.Url).url)
                    }
                )

            withLink(
                url
            ) {
                append(" $link")
            }

        }
    }

    /**
     * Builds a fixed sentence that ends in a "paychecks." link pointing at paychecksLink. A null
     * link is logged and replaced by an empty URL, so the sentence still renders.
     */
    private fun formatPaidTimeOffMessage(
        onPaidTimeOffMessageClicked: ((link: String) -> Unit),
        paychecksLink: String?
    ): AnnotatedString {

        val beginStr = "You'll find more details about your paid time off in your "
        val txtBeforeLink = buildAnnotatedString {
            append(beginStr)
            val linkColor = DlsColorV2.PrimaryBase.toComposeColor()
            val linkStyle = SpanStyle(color = linkColor)
            val paycheckLinkStr = paychecksLink ?: run {
                Timber.e(UnexpectedDataError("Was expecting object of type String, but was null instead"))
                ""
            }
            val url =
                LinkAnnotation.Url(
                    url = paycheckLinkStr,
                    styles = TextLinkStyles(style = linkStyle),
                    linkInteractionListener = {
                        onPaidTimeOffMessageClicked((it as LinkAnnotation.Url).url)
                    }
                )
            withLink(
                url
            ) {
                append("paychecks.")
            }

        }

        return txtBeforeLink
    }

    /**
     * Only VACATION maps to "Vacation", and every other CarryOverType becomes "Partner Holiday".
     * For example, PARTNER_HOLIDAY yields "*Partner Holiday " followed by a bold "(carry-over)".
     */
    private fun getCarryOverLabel(carryOverType: CarryOverType): AnnotatedString {
        val label =
            if (carryOverType == CarryOverType.VACATION) "Vacation" else "Partner Holiday"
        val labelTxt = "*$label "

        return buildAnnotatedString {
            append(labelTxt)
            withStyle(
                style = SpanStyle(
                    fontWeight = FontWeight.W800
                )
            ) {
                append("(carry-over)")
            }
        }
    }
}
