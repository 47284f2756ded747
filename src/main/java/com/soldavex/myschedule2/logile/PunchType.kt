package com.soldavex.myschedule2.logile

/**
 * Punch types for the Logile clock-in flow.
 *
 * **Logile `punchType` codes**:
 *  - 1 — StartShift
 *  - 5 — StartLunch
 *  - 6 — EndLunch
 *  - 2 — EndShift
 *
 * `sortIndex` gives the ordering among the punch types.
 */
enum class PunchType(val punchType: Int, val sortIndex: Int) {
    /**
     * sortIndex orders by step in the day, unlike punchType codes: EndShift is code 2 but sorts
     * last, after the lunch punches.
     */
    StartShift(punchType = 1, sortIndex = 0),
    StartLunch(punchType = 5, sortIndex = 1),
    EndLunch(punchType = 6, sortIndex = 2),
    EndShift(punchType = 2, sortIndex = 3),
}
