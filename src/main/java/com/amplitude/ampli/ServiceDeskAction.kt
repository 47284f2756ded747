package com.amplitude.ampli

class ServiceDeskAction private constructor() : com.amplitude.android.events.BaseEvent() {
    /**
     * Usage of any button or action inside SD form.
     */
    enum class SdActionType(val value: String) {
        /**
         * Each constant's string matches its name; the string is what gets sent.
         */
        STORE_REQUESTS("STORE_REQUESTS"),
        MY_REQUESTS("MY_REQUESTS"),
        REQUEST_DETAILS("REQUEST_DETAILS"),
        PHONE_NUMBER("PHONE_NUMBER"),
        LOCATION_CHANGED("LOCATION_CHANGED"),
        QUICK_DESCRIPTION("QUICK_DESCRIPTION");
    }
    
    /**
     * @param sdActionType - Usage of any button or action inside SD form.
     */
    constructor(
        sdActionType: SdActionType
    ) : this() {
        // Exactly one action type is sent with each event.
        eventType = "Service_Desk_Action"
        eventProperties = mutableMapOf(
            "sd_action_type" to sdActionType.value
        )
    }
}
