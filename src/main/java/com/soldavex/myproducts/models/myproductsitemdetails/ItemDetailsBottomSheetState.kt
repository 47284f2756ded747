/*
 * A bottom sheet that is either hidden, or shown with a PsaInformation payload.
 */
package com.soldavex.myproducts.models.myproductsitemdetails

sealed class ItemDetailsBottomSheetState {
    object Invisible : ItemDetailsBottomSheetState()
    data class Visible(val psaInformation: PsaInformation) : ItemDetailsBottomSheetState()
}
