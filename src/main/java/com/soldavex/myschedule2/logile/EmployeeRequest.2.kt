package com.soldavex.myschedule2.logile

/**
 * These are the single-letter codes used for an availability request's duration, permanent or
 * temporary.
 */
const val AVAILABILITY_REQUEST_DURATION_PERMANENT_VALUE = "P"
const val AVAILABILITY_REQUEST_DURATION_TEMPORARY_VALUE = "T"
