/*
 * Shows a contact sentence chosen by ContactType, with the phone number drawn as an underlined
 * link. Tapping the number passes it to callPhoneListener. getTextDescription styles the number's
 * span and tags it with "Phone Number". The click handler looks up that same tag at the tapped
 * character offset, so the two tag strings must stay identical.
 */
package com.soldavex.partnerprofile.compose.common

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import com.soldavex.core.compose.styles.dlsBody
import com.soldavex.core.compose.theme.DlsColor

@Composable
fun PartnerServiceCenterPhoneLink(
    callPhoneListener: (phoneNumber: String) -> Unit,
    contactType: ContactType
) {
    val textDescription: AnnotatedString = when (contactType) {
        ContactType.PAY_AND_TIME_OFF -> {
            getTextDescription(
                "If you have any questions, please reach out to your manager or call the Partner Service Center (PSC) at 1-800-555-0173",
                "1-800-555-0173"
            )
        }
        ContactType.HEALTH_BENEFITS -> {
            getTextDescription(
                "If you have any questions about your benefits, please call the Partner Care Team at 866-555-0142",
                "866-555-0142"
            )
        }
    }

    // A tap is resolved by its character offset. Only offsets inside the tagged span return an
    // annotation, so taps elsewhere in the sentence do nothing.
    ClickableText(
        text = textDescription,
        onClick = { offset ->
            textDescription.getStringAnnotations("Phone Number", offset, offset).firstOrNull()
                ?.let {
                    // The listener is not called when the stored number is blank.
                    if (it.item.isNotBlank()) {
                        callPhoneListener(it.item)
                    }
                }
        },
        style = dlsBody()
    )
}

// Underlines the phone number and tags it so a click on it can be resolved
private fun getTextDescription(text: String, phoneNumber: String): AnnotatedString{
    val annotatedDescription = buildAnnotatedString {
        // The span covers the first place the number appears in the text, and the end index is
        // exclusive. For example, in the health-benefits sentence the number "866-555-0142" is 12
        // characters long, so endIndex is startIndex + 12.
        val startIndex = text.indexOf(phoneNumber)
        val endIndex = startIndex + phoneNumber.length

        append(text)
        addStyle(
            style = SpanStyle(
                color = DlsColor.InteractionBlue,
                textDecoration = TextDecoration.Underline
            ),
            start = startIndex,
            end = endIndex
        )

        // The annotation stores the number itself, so the click handler gets the number to dial
        // directly from the tapped span.
        addStringAnnotation(
            tag = "Phone Number",
            annotation = phoneNumber,
            start = startIndex,
            end = endIndex
        )
    }

    return annotatedDescription
}
