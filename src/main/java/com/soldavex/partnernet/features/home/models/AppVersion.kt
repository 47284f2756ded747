/*
 * Holds app version details read from JSON, with each property mapped by Moshi to a server field
 * name ending in __c.
 */
package com.soldavex.partnernet.features.home.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field is nullable, so a response may omit any of them.
 */
@JsonClass(generateAdapter = true)
data class AppVersion(

        @Json(name = "App_Download_Page__c")
        var appDownloadPage: String?,

        @Json(name = "Current_Version__c")
        var currentVersion: String?,

        @Json(name = "Minimum_Requirements__c")
        var minimumRequirements: String?,

        @Json(name = "Release_Notes__c")
        var releaseNotes: String?,

        @Json(name = "Upgrade_Instructions__c")
        var upgradeInstructions: String?,

        @Json(name = "Force_Login_After_Upgrade__c")
        var forceLoginAfterUpgrade: Boolean?
)
