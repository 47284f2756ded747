package com.soldavex.myschedule3.models.data

import com.soldavex.core.compose.VariableStringKey

/**
 * Data class containing the information required to display an individual request card.
 */
data class RequestsCardUiInformation(val title: String, val reviewStatus: String, val dateMessage: VariableStringKey,
    val pillStatusScheme: PillStatusScheme)
