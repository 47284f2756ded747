/*
 * Models a chevron that is absent, or that points up or down and carries a click callback.
 */
package com.soldavex.myproducts.models.myproductsitemdetails

sealed class ChevronStatus {
    object None : ChevronStatus()
    class Up(val upChevronClickCallback : () -> Unit) : ChevronStatus()
    class Down(val downChevronClickCallback: () -> Unit) : ChevronStatus()
}
