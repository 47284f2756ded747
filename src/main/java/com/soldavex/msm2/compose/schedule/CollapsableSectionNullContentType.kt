package com.soldavex.msm2.compose.schedule

/**
 * Function that returns null for the content type of every item.
 *
 * @return null
 */
internal object CollapsableSectionNullContentType : (Any?) -> Any? {
    /**
     * Returning null for every item makes all items share one content type.
     */
    override fun invoke(item: Any?): Any? = null
}
