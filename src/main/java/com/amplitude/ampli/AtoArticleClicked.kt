package com.amplitude.ampli

import com.amplitude.android.events.BaseEvent

/**
 * ATO article clicked
 *
 * Fires when the help icon is tapped for the ATO feature. This only applies to the specific
 * screens that have an ATO help icon.
 */
class AtoArticleClicked private constructor() : BaseEvent() {

    /**
     * ATO article clicked
     *
     * Fires when the help icon is tapped for the ATO feature. This only applies to the specific
     * screens that have an ATO help icon.
     *
     * @property articleLocation The screen that the ATO modal was opened from.
     */
    constructor(articleLocation: AtoArticleClicked.ArticleLocation) : this() {
        // The private no-argument constructor forces callers through this one, so an article
        // location is always present.
        this.eventType = "ATO_Article_Clicked"
        this.eventProperties = mutableMapOf(
            "article_location" to articleLocation.value,
        )
    }

    /**
     * The screen that the ATO modal was opened from.
     */
    enum class ArticleLocation(val value: String) {
        /**
         * These values are the only screens that can be reported; a new help icon needs a new
         * constant here.
         */
        TIME_OFF_DATE_PICKER("TIME_OFF_DATE_PICKER"),
        OVERTIME("OVERTIME"),
        TIMESHEETS_DATE_PICKER("TIMESHEETS_DATE_PICKER"),
        MY_HOURS("MY_HOURS"),
        EXCEPTIONS_ALERT("EXCEPTIONS_ALERT"),
    }
}
