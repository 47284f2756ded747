package com.soldavex.core.features.myfacility.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** A facility asset (FMAC_Asset__c) found by its tag; only its record id is read. */
@JsonClass(generateAdapter = true)
data class Asset(@Json(name = "Id") val id: String)
