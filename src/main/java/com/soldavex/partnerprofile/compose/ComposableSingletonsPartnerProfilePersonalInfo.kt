package com.soldavex.partnerprofile.compose

import androidx.compose.runtime.Composable

/**
 * Supplies an empty trailing lambda, so the callback does nothing.
 */
internal var lambda479988801: @Composable () -> Unit = {
    // first parameter keeps its default value
    PartnerProfilePersonalInfo { }
}
