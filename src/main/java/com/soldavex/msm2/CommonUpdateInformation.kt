/*
 * Holds the location, staff group and settings ids that identify which setup an update applies to.
 */
package com.soldavex.msm2

data class CommonUpdateInformation(
    val locationId: String,
    val staffGroupId: String,
    val settingsId: String
)
