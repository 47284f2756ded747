/*
 * Maps three shift-setting update kinds to fixed integer codes.
 */
package com.soldavex.msm2.models.shiftsettings

enum class ShiftSettingUpdate(val typeAsInt: Int){
    STAFFGROUPBUFFER(1),
    STAFFGROUPACTIVITY(2),
    HIGHLIGHTOVERRIDE(3)
}
