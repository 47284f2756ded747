/*
 * Enumerates two named tab styles, with no behaviour attached to either value here.
 */
package com.soldavex.core.compose.segmentedtabs

enum class CustomTabStyle {

    PARTNER_PROFILE,
    NONE
}
