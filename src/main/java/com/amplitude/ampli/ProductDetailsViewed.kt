package com.amplitude.ampli

import com.amplitude.android.events.BaseEvent

/**
 * The department number is a String, so any leading zeros are sent as they are.
 */
class ProductDetailsViewed private constructor() : BaseEvent() {

    /**
     * Event Type: Product_Details_Viewed
     *
     * @param productDepartmentName Name of the department where the product belongs
     * @param productDepartmentNumber Number of the department where the product belongs
     * @param productDescription Full description of the scanned product
     * @param productInfoSource Source of product being viewed
     * @param productSubdepartmentName Name of the subdepartment where the product belongs
     */
    constructor(
        productDepartmentName: String,
        productDepartmentNumber: String,
        productDescription: String,
        productInfoSource: ProductInfoSource,
        productSubdepartmentName: String,
    ) : this() {
        eventType = "Product_Details_Viewed"
        eventProperties = mutableMapOf(
            "product_department_name" to productDepartmentName,
            "product_department_number" to productDepartmentNumber,
            "product_description" to productDescription,
            "product_info_source" to productInfoSource.value,
            "product_subdepartment_name" to productSubdepartmentName,
        )
    }

    /**
     * Only SCAN and SEARCH can be sent; a new product source needs a new constant here.
     */
    enum class ProductInfoSource(val value: String) {
        SCAN("SCAN"),
        SEARCH("SEARCH"),
    }
}
