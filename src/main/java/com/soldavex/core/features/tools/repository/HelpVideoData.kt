/*
 * Holds one help-video record whose properties map, through @Json names, to the differently named
 * JSON keys; every field is required except androidPCastVideoUrl.
 */
package com.soldavex.core.features.tools.repository

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HelpVideoData(
    @Json(name = "tool_id__c") val toolId: String,
    @Json(name = "Menu_Item_Label__c") val itemLabel: String,
    @Json(name = "Menu_Item_Label_Spanish__c") val spanishItemLabel: String,
    @Json(name = "app_version_number_android__c") val appVersion: String,
    @Json(name = "android_brightcove_video_id__c") val itemBrightcoveId: String,
    @Json(name = "Android_PCast_Video__c") val androidPCastVideoUrl: String?
)
