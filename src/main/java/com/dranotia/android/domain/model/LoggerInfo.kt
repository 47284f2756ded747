/*
 * Immutable record of where a log call came from: thread name, file, method and source position.
 */
package com.dranotia.android.domain.model

internal data class LoggerInfo(
    val threadName: String,
    val fileName: String,
    val methodName: String,
    val lineNumber: Int
)
