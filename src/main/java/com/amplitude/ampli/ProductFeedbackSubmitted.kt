package com.amplitude.ampli

import com.amplitude.android.events.BaseEvent

/**
 * Seven properties are always sent; productRating and sourceOfFeedback are sent only when
 * non-null.
 */
class ProductFeedbackSubmitted private constructor() : BaseEvent() {

    /**
     * Event Type: Product_Feedback_Submitted
     *
     * @param feedbackType Type of feedback they are submitting
     * @param productDepartmentName Name of the department where the product belongs
     * @param productDepartmentNumber Number of the department where the product belongs
     * @param productDescription Full description of the scanned product
     * @param productImageAttached Whether an image has been attached or not
     * @param productRating optional, Product Rating
     * @param productSubdepartmentName Name of the subdepartment where the product belongs
     * @param sourceOfFeedback optional, A product's source of feedback
     * @param toolId The location of the feedback flow start
     */
    constructor(
        feedbackType: FeedbackType,
        productDepartmentName: String,
        productDepartmentNumber: String,
        productDescription: String,
        productImageAttached: Boolean,
        productSubdepartmentName: String,
        toolId: String,
        productRating: Int? = null,
        sourceOfFeedback: String? = null,
    ) : this() {
        eventType = "Product_Feedback_Submitted"
        eventProperties = mutableMapOf(
            "feedback_type" to feedbackType.value,
            "product_department_name" to productDepartmentName,
            "product_department_number" to productDepartmentNumber,
            "product_description" to productDescription,
            "product_image_attached" to productImageAttached,
            *listOfNotNull(
                productRating?.let { "product_rating" to it },
            ).toTypedArray(),
            "product_subdepartment_name" to productSubdepartmentName,
            *listOfNotNull(
                sourceOfFeedback?.let { "source_of_feedback" to it },
            ).toTypedArray(),
            "tool_id" to toolId,
        )
    }

    enum class FeedbackType(val value: String) {
        STANDARD("STANDARD"),
        QUALITY("QUALITY"),
        RRP("RRP"),
    }
}
