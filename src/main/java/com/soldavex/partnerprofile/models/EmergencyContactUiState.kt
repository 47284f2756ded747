/*
 * Holds an emergency contact's name, phone and relation, defaulting to empty strings.
 */
package com.soldavex.partnerprofile.models

data class EmergencyContactUiState(
    val name: String = "",
    val phone: String = "",
    val relation: String = "",
)
