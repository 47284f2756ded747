package com.soldavex.myproducts.models.myproductsitemdetails

/**
 * Sealed, so a when over it stays exhaustive; None is distinct from an empty list.
 */
sealed class LocationInformation {
    // No location information
    object None : LocationInformation()

    // A size label and the list of location cards
    data class LocationInformationList(val size: String, val list: List<LocationCardItem>) :
        LocationInformation()
}
