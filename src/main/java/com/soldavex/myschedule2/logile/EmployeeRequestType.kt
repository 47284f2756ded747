/*
 * Maps the numeric request type ids 1, 2, 4, 6, 12 and 15 to enum constants that also carry short
 * display labels.
 */
package com.soldavex.myschedule2.logile

/**
 * Enum representing types of requests that the user can make.
 */
enum class EmployeeRequestType(val requestType: Int) {
    TimeOff(1),
    Availability(2),
    PostSchedule(4),
    Bid(6),
    Punches(12),
    Benefits(15);

    override fun toString(): String {
        return when (this) {
            TimeOff -> "Time Off"
            Availability -> "Availability"
            PostSchedule -> "Post"
            Bid -> "Bid"
            Punches -> "Punch"
            Benefits -> "Benefit"
        }
    }

    companion object {
        /**
         * Scans values() linearly. It returns null for a null id or for any unlisted id, so 3, for
         * example, gives null.
         */
        fun fromRequestTypeId(requestType: Int?) : EmployeeRequestType? {
            for(type in values()) {

                if(requestType != null && type.requestType == requestType){
                    return type
                }
            }

            return null
        }
    }
}
