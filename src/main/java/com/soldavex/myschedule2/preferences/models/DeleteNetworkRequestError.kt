/*
 * Declares a message-less exception type that can be thrown and caught by type.
 */
package com.soldavex.myschedule2.preferences.models

class DeleteNetworkRequestError : Exception()
