package com.soldavex.core.features.myschedule.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The User__r relation of a shift: the partner's name. */
@JsonClass(generateAdapter = true)
data class User(@Json(name = "Name") val name: String)
