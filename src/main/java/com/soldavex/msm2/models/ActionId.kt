/*
 * Named actions on a shift, each paired with a fixed integer number.
 */
package com.soldavex.msm2.models

enum class ActionId(val actionNumber: Int) {
    PROGRESS_SHIFT(1),
    REGRESS_SHIFT(2),
    RESTART_BREAK(3),
    HIDE_SHIFT(4),
    REMOVE_SHIFT(5),
    UNHIDE_AND_UNREMOVE_SHIFT(6)
}
