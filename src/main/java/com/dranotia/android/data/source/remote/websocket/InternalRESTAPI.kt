/*
 * Maps each InternalRESTAPI constant to a template whose %s the caller fills with String.format.
 * SITES_SEARCH, SELF and UPDATE_SELF yield a JSON request envelope; the others yield a bare path.
 */
package com.dranotia.android.data.source.remote.websocket

/**
 * Retrieves the corresponding REST API url
 */
internal fun InternalRESTAPI.restURL(): String =
    when (this) {
        InternalRESTAPI.SITES_SEARCH -> """{"method":"POST","url":"/sites/search","payload":%s}"""
        InternalRESTAPI.MAPS -> "/sites/%s/maps"
        InternalRESTAPI.DEVICES -> "/sites/%s/devices"
        InternalRESTAPI.VIRTUAL_BEACONS -> "/maps/%s/vbeacons"
        InternalRESTAPI.SELF -> """{"method":"GET","url":"/self"}"""
        InternalRESTAPI.UPDATE_SELF -> """{"method":"PUT","url":"/self","payload":%s}"""
    }
