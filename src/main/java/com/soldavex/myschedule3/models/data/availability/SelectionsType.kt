package com.soldavex.myschedule3.models.data.availability

import com.soldavex.myschedule3.models.data.availabilityrequests.AvailabilityRequestCardInfo

/**
 * Modes of the availability selection flow; only EditAvailability carries data, namely the card
 * info of the request being edited.
 */
sealed class SelectionsType {
    object CreateAvailability: SelectionsType()
    data class EditAvailability(val availabilityCardInfo: AvailabilityRequestCardInfo): SelectionsType()
    object OpenAvailability: SelectionsType()
    object UpdateCurrentAvailability: SelectionsType()
}
