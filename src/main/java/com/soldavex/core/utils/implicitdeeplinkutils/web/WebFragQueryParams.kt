/*
 * Data class grouping four non-null string query values, scroll fields included.
 */
package com.soldavex.core.utils.implicitdeeplinkutils.web

data class WebFragQueryParams(
    val url: String,
    val title: String,
    val xScroll: String,
    val yScroll: String
)
