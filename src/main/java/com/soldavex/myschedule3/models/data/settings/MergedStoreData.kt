package com.soldavex.myschedule3.models.data.settings

/**
 * A data class that represents a store's data merged from more than one source.
 *
 * @param storeId ID of the store
 * @param deptIdList Departments associated with the store
 * @param payLocationId PayLocation ID of the store
 * @param storeName Internal store name ex. (HEB) Bee Cave RR620/Bee Cave Pkwy
 * @param locationAbbrAndNumber Store number and abbreviation ex. S00001B
 * @param street Street of the store
 * @param cityStateZip Concatenated city, state, and zip for display along with street
 * @param distanceInMiles String representation of the distance in miles
 * @param shiftsInStoreLocationEnabled State of the checkbox that determine whether or not to show shifts for the in store location
 * @param zipCode ZipCode for the store
 * @param city City where store is located
 * @param state State where store is located
 * @param formattedFullAddress Concatenated address
 * @param distanceInMilesDouble Numeric representation of distance from store in miles
 * @param storeNumber Internal store number ex. (00707B)
 * @param unformattedStoreName Unformatted store name ex. (00707B) Bee Cave RR620/Bee Cave Pkwy
 * @param latitude Latitude, if known
 * @param longitude Longitude, if known
 */
data class MergedStoreData(
        val storeId: Int,
        val deptIdList: List<DepartmentData>?,
        val payLocationId: String,
        val storeName: String,
        val locationAbbrAndNumber: String,
        val street: String,
        val cityStateZip: String,
        val distanceInMiles: String,
        var shiftsInStoreLocationEnabled: LocationToggleState = LocationToggleState.DISABLED,
        val zipCode: String,
        val city: String,
        val state: String,
        val formattedFullAddress: String,
        val distanceInMilesDouble: Double,
        val storeNumber: String,
        val unformattedStoreName: String,
        val latitude: Double?,
        val longitude: Double?
) {
    companion object {
        /**
         * Builds an instance for tests and previews where every field has a default, so callers
         * override only what they check. The defaults are independent of each other:
         * distanceInMilesString "10.0" is not derived from distanceInMilesDouble 0.0. Latitude and
         * longitude default to 0.0 rather than null, so code that skips a store only when
         * coordinates are null will treat a mock as located. deptIdList defaults to null, not an
         * empty list.
         */
        fun mock(
                storeId: Int = 1,
                deptIdList: List<DepartmentData>? = null,
                payLocationId: String = "123",
                storeName: String = "Mock Store",
                locationAbbrAndNumber: String = "A001",
                street: String = "Main St",
                cityStateZip: String = "City, State 12345",
                distanceInMilesString: String = "10.0",
                shiftsInStoreLocationEnabled: LocationToggleState = LocationToggleState.DISABLED,
                zipCode: String = "12345",
                city: String = "City",
                state: String = "State",
                formattedFullAddress: String = "Maint st, City, State 12345",
                distanceInMilesDouble: Double = 0.0,
                unformattedStoreName: String = "(00714A) Lakeway-RR620 S/Main St",
                locationNumber: String = "S00006A",
                latitude: Double? = 0.0,
                longitude: Double? = 0.0,
        ): MergedStoreData {
            // Arguments are passed by position, so this list must follow the constructor's
            // parameter order exactly. Adding, removing or reordering a constructor field shifts
            // every later value into a different slot, and neighbouring String fields accept each
            // other's values without a compile error.
            return MergedStoreData(storeId, deptIdList, payLocationId, storeName, locationAbbrAndNumber, street, cityStateZip, distanceInMilesString, shiftsInStoreLocationEnabled, zipCode, city, state, formattedFullAddress, distanceInMilesDouble, locationNumber, unformattedStoreName, latitude, longitude)
        }
    }
}
