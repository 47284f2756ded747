package com.soldavex.partnerprofile.compose.common

/**
 * The type of contact options.
 */
enum class ContactType {
    /**
     * Any exhaustive when over this type must handle each of these constants.
     */
    PAY_AND_TIME_OFF, HEALTH_BENEFITS
}
