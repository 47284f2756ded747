package com.soldavex.myproducts.models.esl

/**
 * Represents the light status of the ESL device.
 */
enum class LightStatus {
    /**
     * LIT and UNLIT apply only to labels with an LED; otherwise NO_LED.
     */
    LIT,
    UNLIT,

    /**
     * The ESL does not have an LED visual feedback feature.
     */
    NO_LED
}
