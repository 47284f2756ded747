/*
 * Maps each HR self-service action to a full page address, formed by appending that page's
 * identifier to one shared base address.
 */
package com.soldavex.core.features.mytimeoff.models

enum class PeopleSoftLinks(val url: String) {
    UPDATE_CONTACT_INFO("${BASE_URL}HR_PERSONAL_PHONE.GBL"),
    UPDATE_MAILING_ADDRESS("${BASE_URL}HR_HOME_MAILING.GBL"),
    UPDATE_EMERGENCY_CONTACT("${BASE_URL}HR_EMERGENCY_CNTCT.GBL"),
    DOWNLOAD_PAYSTUB("${BASE_URL}PY_IC_PAY_INQ.GBL")
}

private const val BASE_URL =
    "https://hr-portal.example/psp/phcm1/EMPLOYEE/HRMS/c/ROLE_EMPLOYEE."
