/*
 * Pairs an activity id with a new integer quantity.
 */
package com.soldavex.msm2.models.shiftsettings

data class ActivityUpdate (
    val id: String,
    val quantity: Int,
)
