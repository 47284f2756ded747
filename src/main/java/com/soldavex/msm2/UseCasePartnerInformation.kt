package com.soldavex.msm2

import com.soldavex.msm2.models.PartnerDetails

object UseCasePartnerInformation {

    fun getFirstNameLastInitial(partner: PartnerDetails): String {
        // Falls back to splitting the full name only when either structured name part is null.
        return if(partner.firstName != null && partner.lastName != null) {
            "${partner.firstName} ${partner.lastName.lastInitial()}"
        } else {
            // Split always returns at least one element; trimming first keeps a leading or trailing
            // space from giving an empty entry.
            val names = partner.name.trim().split("\\s+".toRegex())
            when (names.size) {
                0 -> ""
                1 -> names.first()
                else -> "${names.first()} ${names[1].lastInitial()}"
            }
        }
    }

    /**
     * Throws if the name has no letter at all.
     */
    private fun String.lastInitial(): String = "${first { it.isLetter() }}."

    fun getPartnerTasks(taskPreferences: String?): String? {
        taskPreferences?.let {
            return it.replace(";", ", ").replace("null","None")
        }
        return taskPreferences
    }
}
