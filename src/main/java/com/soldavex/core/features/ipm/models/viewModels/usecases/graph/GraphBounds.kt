package com.soldavex.core.features.ipm.models.viewModels.usecases.graph

import com.soldavex.core.features.ipm.ipmgraph.style.YValueRange

/**
 * Simple Interface for greater flexibility to implement different algorithms
 * to calculate Y axis bounds
 */
interface GraphBounds {
    /**
     * Null entries are allowed and are expected to be skipped; every implementation must return a
     * usable range even when the list is empty or all null.
     */
    fun getYAxisBounds(yValues: List<Number?>): YValueRange
}

private val GET_Y_AXIS_BOUNDS_ALGORITHM: GraphBounds = UseCaseGetYAxisBoundsStepWise

/**
 * The initialized algorithm to use to calculate Y axis bounds
 */
fun getGraphBounds() = GET_Y_AXIS_BOUNDS_ALGORITHM
