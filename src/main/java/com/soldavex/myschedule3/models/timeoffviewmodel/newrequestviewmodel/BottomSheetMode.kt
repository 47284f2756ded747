/*
 * Lists the bottom sheets the time-off request form can show, including none.
 */
package com.soldavex.myschedule3.models.timeoffviewmodel.newrequestviewmodel

enum class BottomSheetMode { HIDDEN, DATE_PICKER, TIME_RANGE_PICKER, DURATION_PICKER }
