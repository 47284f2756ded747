/*
 * Builds styled AnnotatedString labels: a bold location heading that may carry a count, and a
 * plain label followed by a bold value.
 */
package com.soldavex.myproducts.view.compose.itemdetails.components

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle

import com.soldavex.core.compose.styles.DlsSpanStyle
import com.soldavex.myproducts.models.myproductsitemdetails.LocationInformation

object UseCaseAnnotatedStrings {
    fun getLocation(locationInformation: LocationInformation): AnnotatedString {
        return buildAnnotatedString {
            // The style is pushed and never popped, so bold covers everything appended after it,
            // including the count.
            pushStyle(DlsSpanStyle.dlsBodyBold())
            append("Location ")
            // Only the list variant adds a count, so a size of "3" gives "Location (3)".
            if (locationInformation is LocationInformation.LocationInformationList) {
                val size: String = locationInformation.size
                append("($size)")
            }
        }
    }

    fun getBoldedField(
        label: String,
        fieldToBeBolded: String,
    ): AnnotatedString {
        // No separator is inserted, so any space between the two parts must already be at the end
        // of label.
        return buildAnnotatedString {
            withStyle(DlsSpanStyle.dlsBody()) {
                append(label)
            }
            withStyle(DlsSpanStyle.dlsBodyBold()) {
                append(fieldToBeBolded)
            }
        }
    }
}
