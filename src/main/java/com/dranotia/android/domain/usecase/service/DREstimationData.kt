/*
 * Mutable holder for a map id, x/y position, DR and SVD scale and heading, an SVD validity flag
 * and vX/vY, all defaulting to empty or zero.
 */
package com.dranotia.android.domain.usecase.service

data class DREstimationData(
    var leMapId: String = "",
    var leX: Double = 0.0,
    var leY: Double = 0.0,
    var drScale: Double = 0.0,
    var isSVDValid: Boolean = false,
    var svdScale: Double = 0.0,
    var svdHeading: Double = 0.0,
    var drHeading: Double = 0.0,
    var vX: Double = 0.0,
    var vY: Double = 0.0
)
