package com.soldavex.core.features.ipm.ipmgraph.helper

/** Value helpers shared by the graphs. */
object GraphHelper {
    /**
     * The largest absolute value of [values] (nulls ignored), or [fallback] (0 when null) if there
     * is none or it is smaller.
     */
    fun getAbsoluteMax(values: List<Number?>, fallback: Number?): Float =
        maxOf(values.filterNotNull().maxOfOrNull { kotlin.math.abs(it.toFloat()) } ?: 0f, fallback?.toFloat() ?: 0f)
}
