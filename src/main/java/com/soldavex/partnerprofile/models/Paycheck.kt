/*
 * Models one paycheck's totals, check date and text-link fields as nullable strings that default
 * to empty, keyed by the JSON names shown.
 */
package com.soldavex.partnerprofile.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi looks up PaycheckJsonAdapter for this class instead of reading it reflectively.
 */
@JsonClass(generateAdapter = true)
data class Paycheck(
    @Json(name = "TotalTaxes")
    val totalTaxes: String? = "",
    @Json(name = "TotalGrossPay")
    val totalGrossPay: String? = "",
    @Json(name = "TotalDeduction")
    val totalDeduction: String? = "",
    @Json(name = "NetPay")
    val netPay: String? = "",
    @Json(name = "checkDate")
    val checkDate: String? = "",
    @Json(name = "PaycheckTxtLinkURL")
    val paycheckTxtLinkURL: String? = "",
    @Json(name = "PaycheckTxtLink")
    val paycheckTxtLink: String? = "",
    @Json(name = "PaycheckTxt")
    val paycheckTxt: String? = ""
)
