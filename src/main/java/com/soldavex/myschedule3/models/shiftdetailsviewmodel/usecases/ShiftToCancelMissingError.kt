/*
 * Business-logic error with a fixed message for a null shift.
 */
package com.soldavex.myschedule3.models.shiftdetailsviewmodel.usecases

import com.soldavex.core.exceptions.exceptionv2.BusinessLogicError

class ShiftToCancelMissingError : BusinessLogicError("shift to cancel was null")
