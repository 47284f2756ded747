/*
 * Pairs a label with a value and an optional callback that stays null unless given.
 */
package com.soldavex.partnerprofile.models

data class VersionAndDetailsRowData(
    val label: String,
    val value: String,
    val infoIconCallback: (() -> Unit)? = null,
)
