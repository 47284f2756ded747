package com.amplitude.ampli

import com.amplitude.android.events.BaseEvent

/**
 * The tool id is free text, while the feedback type is limited to the enum below.
 */
class ProductFeedbackStarted private constructor() : BaseEvent() {

    /**
     * Event Type: Product_Feedback_Started
     *
     * @param feedbackType Type of feedback they are starting
     * @param toolId The location of the feedback flow start
     */
    constructor(
        feedbackType: FeedbackType,
        toolId: String,
    ) : this() {
        eventType = "Product_Feedback_Started"
        eventProperties = mutableMapOf(
            "feedback_type" to feedbackType.value,
            "tool_id" to toolId,
        )
    }

    /**
     * This enum has the same values as ProductFeedbackSubmitted.FeedbackType but is a separate
     * type, so callers must convert between them.
     */
    enum class FeedbackType(val value: String) {
        STANDARD("STANDARD"),
        QUALITY("QUALITY"),
        RRP("RRP"),
    }
}
