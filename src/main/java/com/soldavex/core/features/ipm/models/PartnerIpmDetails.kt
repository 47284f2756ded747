/*
 * Holds one partner row: IPM figures as strings, display flags, an id, and nullable graph values
 * keyed by string.
 */
package com.soldavex.core.features.ipm.models

data class PartnerIpmDetails (
        val partnerName: String,
        val todayIpm:String,
        val wtdIpm:String,
        val lcwIpm:String,
        val isDarkBackground: Boolean,
        val isSelected: Boolean,
        val peoplesoftId: String,
        val graphPlot: Map<String, Int?>
)
