package com.soldavex.returntool.models

// All possible statuses of an item in shelving.
enum class ShelvingStatus {
    /**
     * NONE is also what an unknown stored string reads back as.
     */
    NONE,
    SKIPPED,
    NO_LOCATION,
    SHELVED
}
