/*
 * Plain holder for a store's name, abbreviation-and-number, address, city-and-state and phone
 * text.
 */
package com.soldavex.myschedule3.models.data

data class StoreDetails(
    val storeName : String,
    val storeAbbreviationAndNumber : String,
    val address : String,
    val cityAndState : String,
    val phoneNumber : String,
)
