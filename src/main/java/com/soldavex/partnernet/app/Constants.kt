/*
 * Holds compile-time string constants shared across the app: Room storage names, deep-link keys
 * with their query-parameter prefixes, record field names and status values for the update prompt,
 * DataStore names, tab identifiers and web page addresses. Being const val, each value is inlined
 * wherever it is used, so a changed value takes effect only once the code that refers to it is
 * rebuilt.
 */
package com.soldavex.partnernet.app

const val ROOM_DATABASE_NAME = "partnernet-db"
const val ROOM_TOOLS_LOCAL_TABLE_NAME = "localTools"

//Reference to the ATO article page which is used to identify a deep link for an ATO article
const val DEEP_LINK_ATO_ARTICLE_KEY = "article"
// String used to identify query parameter when an ATO article deep link is received
const val DEEP_LINK_ATO_ARTICLE_QUERY_PARAMETER = "article="

// referenced in deep links as the identifier for the equipment tracker page
const val DEEP_LINK_EQUIPMENT_TRACKER_ARTICLE_KEY = "deviceId"
// String used to identify query parameter when an equipment tracker deep link is received
const val DEEP_LINK_EQUIPMENT_TRACKER_QUERY_PARAMETER = "deviceId="

/**
 * Also aliased as RELEASE_BUILD_TYPE in HEBMainApplication, so changing this value changes that
 * name too.
 */
const val RELEASE = "release"

//Update Modal constants
const val CURRENT_VERSION_FIELD = "Current_Version__c"
const val MINIMUM_REQUIREMENTS_FIELD = "Minimum_Requirements__c"
const val UPDATED = "UPDATED"
const val INTEGRATED = "Integrated"
const val RELEASE_NOTES_FIELD = "Release_Notes__c"
const val UPGRADE_INSTRUCTIONS_FIELD = "Upgrade_Instructions__c"
const val BETA = "BETA"
const val EXTERNAL = "External"
const val APP_DOWNLOAD_PAGE_FIELD = "App_Download_Page__c"
const val BETA_SIGNUP = "https://org.lightning.example/apex/MyTools?id=a2y4P000004aEI8QAM"
const val FORCE_LOGIN_AFTER_UPDATE_FIELD = "Force_Login_After_Upgrade__c"
/**
 * Name of the DataStore file and the key under which the app version is stored; changing either
 * means previously stored values are no longer found.
 */
const val APP_VERSION_DATASTORE_NAME = "APP_VERSION_DATASTORE_NAME"
const val APP_VERSION_DATASTORE_KEY = "APP_VERSION_DATASTORE_KEY"
const val NEW = "NEW"
const val DEV = "DEV"

const val TAB_NAME_PARTNERNET = "partnernet"
const val TAB_NAME_NEWS = "news"
const val TAB_NAME_TOOLS = "tools"
const val TAB_NAME_PARTNER_PROFILE = "partnerprofile"
const val TAB_NAME_NOTIFICATIONS = "notifications"

const val PARTNERNET_URL = "https://org-c.vf.example/apex/partnernet"
const val PNET_MOBILE_SITE = "https://org.lightning.example/c/myNet.app?content_type=DeptSite&content_id=a6p4P000000DI49&c__pageId=a3P4P000007pO4kUAE"
