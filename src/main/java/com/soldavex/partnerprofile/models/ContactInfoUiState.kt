/*
 * Holds six contact text fields, each defaulting to an empty string.
 */
package com.soldavex.partnerprofile.models

data class ContactInfoUiState(
    val phone: String = "",
    val email: String = "",
    val address: String = "",
    val city: String = "",
    val state: String = "",
    val postal: String = "",
)
