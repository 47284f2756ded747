/*
 * The label shown when a shift is progressed, as a closed set of cases. Fixed labels are singleton
 * objects, while the labels that name a staff group or a task carry that text.
 */
package com.soldavex.msm2.models

/**
 * what text should appear when this shift is progressed
 */
sealed class ActionText {
    object StartShift : ActionText()
    object NewTask : ActionText()
    data class StartStaffGroup(val staffGroupName: String) : ActionText()
    data class SendToNextStaffGroup(val nextStaffGroupname: String) : ActionText()
    object StartBreak: ActionText()
    object StartLunch: ActionText()
    object EndBreak: ActionText()
    object EndLunch: ActionText()
    object ShiftOver: ActionText()
    data class StartTask(val task: String) : ActionText()
    object EndShift : ActionText()

}
