/*
 * Lists two fixed carry-over categories: vacation and partner holiday.
 */
package com.soldavex.core.features.mytimeoff.models

enum class CarryOverType {
    VACATION, PARTNER_HOLIDAY
}
