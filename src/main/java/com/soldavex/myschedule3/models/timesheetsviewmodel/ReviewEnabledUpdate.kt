/*
 * Review is enabled only when every tried punch card has non-blank type, store, department, date,
 * time and comments. The result is published to _reviewEnabled.
 */
package com.soldavex.myschedule3.models.timesheetsviewmodel

import com.soldavex.myschedule3.models.common.PunchCardData

private suspend fun AddPunchViewModel.updateReviewEnabled(triedPunchesList: List<PunchCardData>) {
    // all returns true on an empty list, so no cards leaves review enabled.
    val isEnabled = triedPunchesList.all {
        !it.selectedPunchType.isNullOrBlank()
            && it.selectedStore.isNotBlank()
            && it.selectedDept.isNotBlank()
            && !it.selectedPunchDate.isNullOrBlank()
            && !it.selectedPunchTime.isNullOrBlank()
            && it.comments.isNotBlank()
    }
    _reviewEnabled.value = isEnabled
}
