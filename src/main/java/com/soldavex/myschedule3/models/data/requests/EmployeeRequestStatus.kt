package com.soldavex.myschedule3.models.data.requests

/**
 * Represents the status of an employee's request.
 */
enum class EmployeeRequestStatus(val requestStatusId: Int) {
    /**
     * The ids are wire values looked up by number; 7 is skipped, so do not renumber to close the
     * gap.
     */
    Approved(1),
    Denied(2),
    Pending(3),
    Expired(4),
    Deleted(5),
    ActionPending(6),
    Acknowledged(8),
    Cancelled(9),
    Posted(10)
}
