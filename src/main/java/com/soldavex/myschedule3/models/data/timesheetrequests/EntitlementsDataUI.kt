/*
 * Holds one entitlement's pay type name, pay type id and hours as text.
 */
package com.soldavex.myschedule3.models.data.timesheetrequests

data class EntitlementsDataUI(val entitlementPayType: String,
                              val entitlementPayTypeId: Int,
                              val entitlementHours: String)
