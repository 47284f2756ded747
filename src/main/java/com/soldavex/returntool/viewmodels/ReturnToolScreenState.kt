/*
 * Lists the screen states that ProductReturnViewModel saves to and restores from preferences.
 */
package com.soldavex.returntool.viewmodels

enum class ReturnToolScreenState {
    NONE,
    SCANNING,
    SHELVING,
    FOCUSED_VIEW
}
