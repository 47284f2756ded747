/*
 * Builds display-ready store details from a store location as strings: name, abbreviation with pay
 * location id, street, city with state, and phone number.
 */
package com.soldavex.myschedule3.models.common

import com.soldavex.core.extensions.UnexpectedDataError
import com.soldavex.core.features.storeLocations.models.Location
import com.soldavex.myschedule3.models.data.StoreDetails
import timber.log.Timber

object UseCaseStoreDetails {
    fun getStoreDetails(location: Location): StoreDetails {

        // A null store name or street is logged to Timber as an UnexpectedDataError and replaced
        // with an empty string, so the details are still built.
        val storeName = location.customStoreName?: { Timber.e(UnexpectedDataError("Was expecting object of type String, but was null instead")); ""}()
        val storeAbbreviationAndId = "${location.locationAbbreviation} | #${location.payLocationId}"
        val streetName = location.street ?: {Timber.e(UnexpectedDataError("Was expecting object of type String, but was null instead")); ""}()
        val storeCityAndState = "${location.city}, ${location.state}"
        val storePhoneNumber = location.phoneNumber.toString()
        return StoreDetails(
            storeName = storeName,
            storeAbbreviationAndNumber = storeAbbreviationAndId,
            address = streetName,
            cityAndState = storeCityAndState,
            phoneNumber = storePhoneNumber
        )
    }
}
