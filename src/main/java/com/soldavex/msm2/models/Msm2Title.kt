package com.soldavex.msm2.models

/**
 * The schedule title bar text: the date (MM/DD) and the day label ("Today", "Tomorrow", a weekday).
 */
data class Msm2Title(val date: String, val day: String)
