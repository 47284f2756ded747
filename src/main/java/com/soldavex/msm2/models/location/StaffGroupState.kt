package com.soldavex.msm2.models.location

import com.squareup.moshi.JsonClass

/**
 * Holds one or more [StaffGroup]s.
 */
@JsonClass(generateAdapter = true)
data class StaffGroupState(
        val staffGroups: MutableList<StaffGroup> = mutableListOf<StaffGroup>(),
) {
    /**
     * Name from the first [StaffGroup]
     */
    val name get() = staffGroups.firstOrNull()?.name ?: ""

    /**
     * Id from the first [StaffGroup]
     */
    val displayId get() = staffGroups.firstOrNull()?.id ?: ""

    /**
     * If there is more than one [StaffGroup] then it is multi-staff group.
     */
    val isMultiStaffGroup get() = staffGroups.size > 1

    /**
     * [staffGroups] is empty.
     */
    val isEmpty get() = staffGroups.isEmpty()

    /**
     * The first [StaffGroup], or null when there is more than one.
     */
    val singleStaffGroup get() = if (isMultiStaffGroup) null else  staffGroups.firstOrNull()

    /**
     * The names of the staff groups.
     */
    val allNames get() = staffGroups.mapNotNull { it.name }

    /**
     * The ids of the staff groups.
     */
    val allIds get() = staffGroups.map { it.id }

    /**
     * Returns a copy with [StaffGroup]s that have been copied.
     */
    val deepCopy get() = StaffGroupState(staffGroups.map { it.copy() }.toMutableList())
}
