/*
 * Holds one carousel entry: an icon id, a label and its value.
 */
package com.soldavex.partnerprofile.models

data class CarouselData(
    val icon: Int,
    val label: String,
    val value: String
)
