/*
 * Maps the integer codes passed to ScanCallback.onScanFailed onto named failures.
 */
package com.dranotia.android.domain.usecase.ble

/*
Scan failure */
enum class ScanFailedType(val value: Int) {
    ALREADY_STARTED(1),
    APPLICATION_REGISTRATION_FAILED(2),
    FEATURE_UNSUPPORTED(4),
    INTERNAL_ERROR(3),
    UNKNOWN(0),
    SCANNING_TOO_FREQUENTLY(6),
    OUT_OF_HARDWARE_RESOURCES(5);

    companion object {
        /**
         * Linear search over the entries; any unlisted code, such as 7, becomes UNKNOWN.
         */
        fun valueOf(value: Int): ScanFailedType {
            return values().find { it.value == value } ?: UNKNOWN
        }
    }
}
