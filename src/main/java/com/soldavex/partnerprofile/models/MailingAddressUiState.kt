/*
 * Holds four mailing address text fields, each empty by default.
 */
package com.soldavex.partnerprofile.models

data class MailingAddressUiState(
    val address: String = "",
    val city: String = "",
    val state: String = "",
    val postal: String = "",
)
