package com.soldavex.core.features.ipm.models.viewModels.usecases.graph

import com.soldavex.core.exceptions.exceptionv2.BusinessLogicError
import com.soldavex.core.features.ipm.ipmgraph.style.YValueRange

/**
 * In a graph that only uses positive values
 * a step wise graph adjuster enforces that the graph
 * spans exactly 5 intervals
 *
 * yValues : a list of values that will need to be plotted on a graph
 * @return upper and lower bounds for graph, accounting for step wise y precision (range is 5 times the interval)
 */
object UseCaseGetYAxisBoundsStepWise: GraphBounds {

    private data class LowerAndUpperBound(val lowerBound: Int, val upperBound: Int)

    @SuppressWarnings("MagicNumber")
    override fun getYAxisBounds(yValues: List<Number?>): YValueRange {
        /**
         * Values are truncated to Int, then any negative throws instead of being clamped. Sorting
         * puts the minimum first and the maximum last.
         */
        val filteredNumbers = yValues.filterNotNull().map { it.toInt() }.map{
            if (it < 0) throw object : BusinessLogicError("Y values contain negatives, graph only supports positive values") {}
            return@map it
        }.sorted()

        /**
         * An empty or all-null list falls back to 0 for both ends, giving interval 1 and bounds
         * 0..5.
         */
        val requiredInterval: Int = getInterval(
                filteredNumbers.firstOrNull() ?: 0,
                filteredNumbers.lastOrNull() ?: 0
        )

        val lowerAndUpperBound = getLowerAndUpperBound(
                filteredNumbers.firstOrNull() ?: 0,
                filteredNumbers.lastOrNull() ?: 0,
                requiredInterval
        )
        return YValueRange(lowerAndUpperBound.lowerBound, lowerAndUpperBound.upperBound, requiredInterval)
    }

    /**
     * Determines y intervals for graph from the data range,
     * supporting ranges up to 98
     */
    @SuppressWarnings("MagicNumber")
    private fun getInterval(lowestDataPoint: Number, highestDataPoint: Number): Int {
        val range = highestDataPoint.toInt() - lowestDataPoint.toInt()
        return when {
            // The returned interval times 5 is always at least the range, so the data fits within
            // five steps. For example, a range of 23 gives 5, and 5 * 5 = 25.
            range <= 3 -> 1
            range <= 8 -> 2
            range <= 13 -> 3
            range <= 18 -> 4
            range <= 23 -> 5
            range <= 48 -> 10
            range <= 98 -> 20
            else -> throw object : BusinessLogicError(
                    "Value range exceeded for requiredInterval $range"
            ) {}
        }
    }

    /**
     * Creates graph bounds that are aligned with interval and
     * will not go below zero
     * @return pair of values representing the lower bound of the graph, (>= 0)
     * and upper bound of graph, (= lower Bound + (interval*5))
     */
    private fun getLowerAndUpperBound(
            lowestDataPoint: Int,
            highestDataPoint: Int,
            interval: Int
    ): LowerAndUpperBound {
        // The total range should be 5 * interval; the missing delta is split between both ends
        // For example:
        // if interval is 1, then my range should be 5 total
        // if interval is 2, my range should be 10 total
        // 5 * interval

        val minimumExpectedRange = 5 * interval
        // The delta is never negative because the interval table guarantees 5 * interval >= range.
        // For example, data 40..52 has range 12, interval 3 and delta 3.
        val rangeDelta = minimumExpectedRange - (highestDataPoint.toInt() - lowestDataPoint.toInt())
        // start with range delta being split for each end
        var lowerBound = lowestDataPoint.toInt() - rangeDelta / 2
        var consume = 0

        // keep lower bound at 0 and move the difference to the top
        if (lowerBound < 0) {
            // When the lower bound would drop below zero, the shortfall is added to the top, so
            // the span stays exactly 5 * interval.
            val fixLowerBound = 0 - lowerBound
            lowerBound = lowerBound + fixLowerBound
            consume +=  fixLowerBound
        }
        // adding odd number check with % (2)
        val upperBound = highestDataPoint.toInt() + (rangeDelta / 2 + rangeDelta % 2) + consume // add a buffer to the top
        return LowerAndUpperBound(lowerBound, upperBound)
    }

}
