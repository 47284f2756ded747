/*
 * Gson request body; nextDatetimeNs and rc serialize as "nextdatetime_ns" and "RC", version
 * defaults to 2.
 */
package com.dranotia.android.data.model.request

import com.google.gson.annotations.SerializedName

data class AuthReplyRequest(
    val version: Int = 2,
    @SerializedName(value = "nextdatetime_ns")
    val nextDatetimeNs: Long,
    val authed: Boolean = true,
    @SerializedName(value = "RC")
    val rc: String
)
