package com.soldavex.productfeedback.models

/**
 * The types of product feedback, each with its string description.
 */
enum class ProductFeedbackType(val description: String) {
    STANDARD("standard"),
    QUALITY("quality"),
    /**
     * The description is matched as the deep-link "type" value, so a change here changes which
     * links are recognized.
     */
    RRP("Retail Ready Packaging")
}
