/*
 * Error thrown when posting a shift returns an unexpected status.
 */
package com.soldavex.myschedule3.models.shiftdetailsviewmodel.usecases

import com.soldavex.core.exceptions.exceptionv2.BusinessLogicError

class PostShiftStatusError(message: String) : BusinessLogicError(message)
