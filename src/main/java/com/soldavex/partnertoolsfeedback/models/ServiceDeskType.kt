package com.soldavex.partnertoolsfeedback.models

/**
 * Enum of service desk types for digital products
 *
 */
enum class ServiceDeskType(val data: String) {

    /**
     * The data string is the display value for each desk type, not the enum name.
     */
    REQUEST_ACCESS("Request Access"),
    HELP_NEEDED("Help Needed")
}
