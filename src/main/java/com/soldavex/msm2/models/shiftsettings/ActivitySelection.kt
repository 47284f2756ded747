/*
 * Models a choice that is either no activity or an activity setting with its number.
 */
package com.soldavex.msm2.models.shiftsettings

sealed class ActivitySelection {

    object None : ActivitySelection()

    data class  ActivityNameAndNumber(
        val activity: ActivitySetting,
        val activityNumber: Int
    ) : ActivitySelection()
}
