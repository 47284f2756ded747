package com.soldavex.myschedule3.models.sharedviewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal fun SharedViewModel.isInMobileClockInSupportedLocation(source: Flow<String?>): Flow<Boolean> {
    return source.map { location ->
        // Only the digits of the location name the location number
        val currentLocation = location?.filter { it.isDigit() }?.toIntOrNull() ?: 0
        supportedMobileClockInLocations.containsKey(currentLocation)
    }
}
