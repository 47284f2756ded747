package com.soldavex.core.extensions

import com.soldavex.core.exceptions.exceptionv2.BusinessLogicError

/**
 * this is for handling assumptions in our code. If we are expecting a field to be a certain type, and it isnt then it means we need to
 * change that code because something new got introduced. This is a more specific instance of [BusinessLogicError]
 */
class UnexpectedDataError(message: String): BusinessLogicError(message)
