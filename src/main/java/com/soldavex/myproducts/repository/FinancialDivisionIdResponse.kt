/*
 * Maps the JSON key Financial_Division_Id__c to one non-null Double property.
 */
package com.soldavex.myproducts.repository

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FinancialDivisionIdResponse(
    @Json(name = "Financial_Division_Id__c") val financialDivisionId: Double,
)
