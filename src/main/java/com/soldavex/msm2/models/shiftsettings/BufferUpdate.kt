/*
 * Carries buffer minute values for one id, and any value left out defaults to null.
 */
package com.soldavex.msm2.models.shiftsettings

data class BufferUpdate (
    val id: String,
    val bufferBreakMinutes: Int? = null,
    val bufferUpcomingMinutes: Int? = null,
    val bufferLunchMinutes: Int? = null,
)
