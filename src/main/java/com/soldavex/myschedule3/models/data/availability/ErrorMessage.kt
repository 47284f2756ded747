/*
 * Error states for availability input: None means no error, two variants carry a value, and
 * MultipleAvailabilityHoursError carries nothing.
 */
package com.soldavex.myschedule3.models.data.availability

sealed class ErrorMessage {
    class None: ErrorMessage()
    class SingleAvailabilityHoursError(val hoursAndMinutes: String): ErrorMessage()
    class MultipleAvailabilityHoursError: ErrorMessage()
    class DaysError(val days: Int): ErrorMessage()
}
