package com.soldavex.partnerprofile.compose

// Default content type for list items: always null.
internal object NullItemLambda : (Any?) -> Nothing? {
    /**
     * Ignores its argument, so every item shares one content type.
     */
    override fun invoke(p1: Any?): Nothing? = null
}
