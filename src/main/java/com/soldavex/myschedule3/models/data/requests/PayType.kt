/*
 * Lists pay types, each with a numeric id, a short code and a description key, and looks them up
 * by id from an Int or from a ConfigurationItem.
 */
package com.soldavex.myschedule3.models.data.requests

import com.soldavex.myschedule3.models.data.ConfigurationItem

/**
 * Represents a pay type.
 */
enum class PayType(val id: Int, val code: String, val description: String) {
    /**
     * Only id is unique: REGULAR and TRAINING share the code REG, and VACATION and
     * PART_TIME_VACATION share their description.
     */
    REGULAR(1, "REG", "PAY_TYPE_REGULAR"),
    VACATION(2, "VAC", "TIME_OFF_VACATION"),
    PARTNER_HOLIDAY(102, "PHD", "TIME_OFF_PARTNER_HOLIDAY"),
    FUNERAL_PAY_IMMEDIATE_FAMILY(103, "FNI", "TIME_OFF_FUNERAL_PAY_IMMEDIATE_FAMILY"),
    FUNERAL_PAY_NON_IMMEDIATE_FAMILY(104, "FNN", "TIME_OFF_FUNERAL_PAY_NON_IMMEDIATE_FAMILY"),
    MED_BANK_FOR_FAVOR(105, "IL2", "TIME_OFF_MED_BANK_FOR_FAVOR"),
    MED_BANK(106, "ILL", "TIME_OFF_SICK_PAY"),
    JURY_DUTY(107, "JUR", "TIME_OFF_JURY_DUTY"),
    PAID_TIME_OFF_FOR_FAVOR(108, "PTO", "TIME_OFF_FOR_FAVOR"),
    COMPANY_HOLIDAY(109, "HOL", "TIME_OFF_COMPANY_HOLIDAY"),
    TRAINING(112, "REG", "PAY_TYPE_TRAINING"),
    LIGHT_DUTY(118, "LID", "PAY_TYPE_LIGHT_DUTY"),
    VACATION_UNPLANNED(120, "VACU", "TIME_OFF_UNPLANNED_VACATION"),
    COMPANY_HOLIDAY_UNPLANNED(121, "HOLU", "TIME_OFF_COMPANY_HOLIDAY_UNPLANNED"),
    PARTNER_HOLIDAY_UNPLANNED(122, "PHDU", "TIME_OFF_PARTNER_HOLIDAY_UNPLANNED"),
    PART_TIME_VACATION(124, "TIME_OFF_PART_TIME_VACATION", "TIME_OFF_VACATION"),
    PART_TIME_VACATION_UNPLANNED(125, "PVACU", "TIME_SHEET_PT_VACATION_UNPLANNED");

    companion object {
        /**
         * Each lookup scans values() in order and returns null when nothing matches, including for
         * a null id.
         */
        fun forPayTypeId(id: Int?) = PayType.values().firstOrNull { it.id == id }

        fun forConfigurationItem(item: ConfigurationItem) = PayType.values().firstOrNull { it.id == item.id }

        /**
         * For example, 107 gives TIME_OFF_JURY_DUTY, while an unknown id such as 999 gives
         * fallback, which defaults to null.
         */
        fun getDescriptionForId(id: Int?, fallback: String? = null)
            = PayType.values().firstOrNull { it.id == id }?.description ?: fallback
    }
}
