package com.soldavex.core.features.ipm.ipmgraph.style

/**
 * Sealed class describing the position of a label
 */
sealed class LabelPosition {
    /**
     * Left label position
     */
    object LEFT : LabelPosition()

    /**
     * Right label position
     */
    object RIGHT : LabelPosition()
}
