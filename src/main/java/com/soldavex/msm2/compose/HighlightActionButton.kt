/*
 * Pairs each highlight action with a fixed English label in asString.
 */
package com.soldavex.msm2.compose

enum class HighlightActionButton(val asString: String) {
    EDIT("Edit"),
    RESET("Reset")
}
