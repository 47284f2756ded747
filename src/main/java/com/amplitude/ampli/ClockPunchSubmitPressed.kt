/*
 * Builds a clock-punch analytics event from a required status constant and a numeric punch type
 * id.
 */
package com.amplitude.ampli

import com.amplitude.android.events.BaseEvent

class ClockPunchSubmitPressed constructor (
    punchStatus: PunchStatus,
    punchTypeId: Int,
) : BaseEvent() {

    /**
     * The string sent for each status matches the constant's own name.
     */
    enum class PunchStatus(val value: String) {
        BIOMETRIC_FAILED("BIOMETRIC_FAILED"),
        API_ERROR("API_ERROR"),
        PUNCH_DENIED("PUNCH_DENIED"),
        PUNCH_ACCEPTED("PUNCH_ACCEPTED"),
    }

    init {
        eventType = "Clock_Punch_Submit_Pressed"
        eventProperties = mutableMapOf<String, Any?>(
            "punch_status" to punchStatus.value,
            "punch_type_id" to punchTypeId,
            )
    }
}
