/*
 * Enumerates three toast kinds: SUCCESS, FAILURE and NONE.
 */
package com.soldavex.partnerprofile.models

enum class ToastType {
    SUCCESS, FAILURE, NONE
}
