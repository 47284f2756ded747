/*
 * A fixed set of four offer states, declared in this order.
 */
package com.soldavex.myschedule3.models.data.employeeschedule

enum class RequestStatus {
    OFFER_PENDING,
    MANAGER_APPROVAL_PENDING,
    OFFER_DENIED,
    OFFER_EXPIRED
}
