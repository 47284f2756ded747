package com.soldavex.myschedule2.requests.timecard.models

// A store a punch can be recorded at: its Logile org id, WFM location unit id and name.
data class LogileUserTimecardLocation(
    val id: Int,
    val wfmLocationUnitId: String,
    val locationName: String
)
