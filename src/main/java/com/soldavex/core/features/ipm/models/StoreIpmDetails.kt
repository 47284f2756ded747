/*
 * Holds a store's IPM figures as text, its selection flag and its plot points.
 */
package com.soldavex.core.features.ipm.models

data class StoreIpmDetails(
    val storeName: String,
    val todayIpm: String,
    val wtdIpm: String,
    val lcwIpm: String,
    val isSelected: Boolean,
    val graphPlot: Map<String, Int?>
)
