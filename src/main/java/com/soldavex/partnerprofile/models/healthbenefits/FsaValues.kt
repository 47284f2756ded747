package com.soldavex.partnerprofile.models.healthbenefits

/**
 * Represents the various FSA values/descriptions to display to the user
 */
data class FsaValues(
    val payrollDeposit: String,
    val annualElection: String,
    val spent: String,
    val balance: String,
    val fsaInformationMessage: String,
    val accountDetailsLink: String,
)
