/*
 * Builds the ESL-press analytics event with the same four required product properties and keys as
 * the barcode-view event; only the event type differs.
 */
package com.amplitude.ampli

import com.amplitude.android.events.BaseEvent

class EslPressed constructor (
    productDepartmentName: String,
    productDepartmentNumber: String,
    productDescription: String,
    productSubdepartmentName: String,
) : BaseEvent() {

    init {
        eventType = "ESL_Pressed"
        eventProperties = mutableMapOf<String, Any?>(
            "product_department_name" to productDepartmentName,
            "product_department_number" to productDepartmentNumber,
            "product_description" to productDescription,
            "product_subdepartment_name" to productSubdepartmentName,
        )
    }
}
