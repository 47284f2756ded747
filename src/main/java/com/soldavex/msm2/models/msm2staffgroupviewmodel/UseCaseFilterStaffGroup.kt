/*
 * Filters staff groups by search text and reports the text and the result through callbacks,
 * keeping no state itself.
 */
package com.soldavex.msm2.models.msm2staffgroupviewmodel

import com.soldavex.msm2.models.location.StaffGroup

object UseCaseFilterStaffGroup {
    fun filterStaffGroup(
        updatedText: String,
        updateSearchText: (String) -> Unit,
        staffGroups: List<StaffGroup>,
        updateFilteredStaffGroup: (List<StaffGroup>) -> Unit
    ) {
        updateSearchText(updatedText)
        updateFilteredStaffGroup(
            if (updatedText.isNotBlank()) {
                // Case-insensitive substring match on id or name, with a null name never matching;
                // e.g. "gro" keeps "Grocery". Blank text returns the whole list.
                staffGroups.filter {
                    it.id.lowercase().contains(updatedText.lowercase()) ||
                            (it.name?.lowercase()?.contains(updatedText.lowercase()) ?: false)
                }
            } else {
                staffGroups
            }
        )
    }
}
