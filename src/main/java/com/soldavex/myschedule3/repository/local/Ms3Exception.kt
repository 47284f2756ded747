package com.soldavex.myschedule3.repository.local

/**
 * A failure the MS3 backends reported (e.g. a WFM error body); title and message are shown to the
 * user as they are.
 */
class Ms3Exception(val title: String, message: String) : Exception(message)
