/*
 * Builds an analytics event that carries four required product descriptors, each stored under its
 * snake_case key.
 */
package com.amplitude.ampli

import com.amplitude.android.events.BaseEvent

class BarcodeViewed (
    productDepartmentName: String,
    productDepartmentNumber: String,
    productDescription: String,
    productSubdepartmentName: String,
) : BaseEvent() {

    init {
        eventType = "Barcode_Viewed"
        // All four keys are always present, because no constructor parameter here is nullable.
        eventProperties = mutableMapOf<String, Any?>(
            "product_department_name" to productDepartmentName,
            "product_department_number" to productDepartmentNumber,
            "product_description" to productDescription,
            "product_subdepartment_name" to productSubdepartmentName,
        )
    }
}
