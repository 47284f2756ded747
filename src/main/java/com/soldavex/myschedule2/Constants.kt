/*
 * Declares top-level compile-time constants for the package: short string values, a day count, two
 * opaque ID strings, two link strings and a multi-line SOQL query.
 */
package com.soldavex.myschedule2

const val BIDS_FAQ_URL = "https://portal.example/apex/ATO?article=schedule-faqs-for-partners"
const val DAYS_IN_A_WEEK = 7
const val POSTED_SHIFT = "postedShift"
const val PSS_RECORD_ID = "pssRecId"
/**
 * The two ID values are used exactly as written; nothing here derives or checks them.
 */
const val SEA_TIMECARD_EDIT_VALUE = "0124P000000BaiFQAS"
const val SEA_TIMECARD_ENTITLEMENT_VALUE = "0124P000000BaiEQAS"
const val STATE = "state"

/**
 * Query for the names and padded location numbers of active, open stores.
 */
const val STORE_LIST_SOQL = "SELECT Location_Name__c, Location_Number_Padded__c\n" +
        "FROM HEB_Location__c\n" +
        "WHERE Active__c = true\n" +
        "AND Is_Store_Closed__c = false\n" +
        "AND Location_Type_Code__c = 'S'\n" +
        "AND Pay_Location_Region_Desc__c != null\n" +
        "AND Pay_Location_Region_Desc__c != 'Not Applicable'\n" +
        "AND Pay_Location_Region_Desc__c != 'Risk Management'\n" +
        "AND Pay_Location_Region_Desc__c != 'Cafeterias'\n" +
        "AND District_Name__c != 'Specialty Rx'\n" +
        "AND District_Name__c != 'Other Ventures'\n"

/**
 * Joining two string literals still yields a compile-time constant, because both parts are
 * constants.
 */
const val TIMECARD_EDIT_HR_POLICY_LINK = "https://intranet.example/lightning/" +
        "cmp/c__FilePreview?c__contentVersionId=0684P00000ESCCI&c__showPreview=true"
