/*
 * Pairs a highlight id with a new override name, which may be null.
 */
package com.soldavex.msm2.models.shiftsettings

class HighlightUpdate (
    val id: String,
    val overrideName: String?,
)
