/*
 * Holds in one immutable value the text, barcode image, location data and bottom-sheet state for
 * an item-details view, plus the callbacks it fires on user actions.
 */
package com.soldavex.myproducts.models.myproductsitemdetails

import android.graphics.Bitmap

/**
 * Equality includes the lambda fields, which compare by reference, so two states with identical
 * data but new callback instances are unequal.
 */
data class ItemDetailsUiState(
    val imageData: ImageData,
    val upc: String,
    val chevronStatus: ChevronStatus,
    val upcBitmap: Bitmap?,
    val unitsOnHandAmount: String,
    val checkNearbyStoreCallback: () -> Unit,
    val locationInformation: LocationInformation,
    val viewAllCallback: () -> Unit,
    val deptField: String,
    val totalCapacity: String,
    val onLocationInformationCardCallback: (Int) -> Unit,
    val bottomSheetState: ItemDetailsBottomSheetState,
    val bottomSheetDismissCallback: () -> Unit,
    val wicEligible: Boolean,
    val snapEligible: Boolean
)
