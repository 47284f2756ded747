/*
 * Builds the eligibility sentence as styled text, with a body-styled lead-in followed by the
 * lookback period in bold.
 */
package com.soldavex.partnerprofile.compose.healthbenefits.benefitseligibility

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import com.soldavex.core.compose.styles.DlsSpanStyle

object UseCaseGetFormattedText {
    /**
     * All three inputs are inserted verbatim, so the caller must already have formatted the year,
     * hours and period.
     */
    fun getEligabilityText(
        eligabilityYear: String,
        atLeastHours: String,
        lookbackPeriod: String,
    ): AnnotatedString = buildAnnotatedString {
        withStyle(DlsSpanStyle.dlsBody()) {
            append("You’ll be eligible for $eligabilityYear health benefits if you have worked at least $atLeastHours hours by ")
        }
        withStyle(DlsSpanStyle.dlsBodyBold()) {
            append("$lookbackPeriod.")
        }
    }

}
