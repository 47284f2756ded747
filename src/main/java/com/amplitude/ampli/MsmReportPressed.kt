package com.amplitude.ampli

import com.amplitude.android.events.BaseEvent

/**
* Triggered when a report icon button is pressed.
*
*
*  Properties:
* %0    msmReport !!! The report navigated from MSM. ex. for Partner Hours Report - partnerHoursReport
*
 */
class MsmReportPressed private constructor() : BaseEvent() {

    /**
     * Exact type string reported for every instance of this event.
     */
    init {
        eventType = "MSM_Report_Pressed"
    }

    /**
     * Triggered when a report icon button is pressed.
     *
     *
     *  Properties:
     * %0    msmReport !!! The report navigated from MSM. ex. for Partner Hours Report - partnerHoursReport
     *
     */
    constructor(
        msmReport: String,
        subdepartmentNameSelected: Array<String>,
        subdepartmentNumberSelected: Array<String>,
    ) : this() {
        // msm_report is a free string with no enum check, so any spelling the caller passes is
        // recorded as a distinct report.
        eventProperties = mutableMapOf<String, Any?>(
            "msm_report" to msmReport,
            "subdepartment_name_selected" to subdepartmentNameSelected,
            "subdepartment_number_selected" to subdepartmentNumberSelected,
        )
    }
}
