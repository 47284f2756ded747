/*
 * Enumerates four selection flows, each pairing its constant with a matching string value.
 */
package com.soldavex.myschedule3.models.data

enum class SelectionsFlow(val asString: String) {
    OPEN("OPEN"),
    CURRENT("CURRENT"),
    NEW("NEW"),
    EDIT("EDIT")
}
