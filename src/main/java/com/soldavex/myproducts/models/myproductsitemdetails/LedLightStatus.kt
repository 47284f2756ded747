/*
 * Models the LED's UI state: no LED, or lit or unlit, each carrying the callback for the next
 * toggle.
 */
package com.soldavex.myproducts.models.myproductsitemdetails

sealed class LedLightStatus {
    object NoLed: LedLightStatus()
    class Lit(val litToUnlitCallback: () -> Unit): LedLightStatus()
    class Unlit(val unlitToLitCallback: () -> Unit): LedLightStatus()
}
