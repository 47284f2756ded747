/*
 * Holds current- and previous-year FSA values, carryover flag, tab labels.
 */
package com.soldavex.partnerprofile.models.healthbenefits

data class Fsa(
	val fsaCurrentYear: FsaValues,
	val fsaPreviousYear: FsaValues,
	val displayFsaCarryOver: Boolean,
	val tabYearsList: List<String>
)
