/*
 * String constants for MyFacility: a deep-link key, full web addresses built by adding a url query
 * parameter to the dashboard session address, and shorter relative paths for the legacy flow.
 */
package com.soldavex.myfacility

const val DEEP_LINK_MY_FACILITY_ASSET_ID_KEY = "myFacilityAssetId"

const val MY_FACILITY_DASHBOARD_URL =
    "https://login.company.example//servlet/networks/session/create?site=YOUR_SITE_ID"
/**
 * The asset, invoice and work-order addresses all begin with the dashboard address and add a url
 * target, so editing the dashboard address changes all three.
 */
const val MY_FACILITY_ASSET_URL =
    "$MY_FACILITY_DASHBOARD_URL&url=https://portal.company.example/myfacility/s/fmac-asset/FMAC_Asset__c/Default"
const val MY_FACILITY_INVOICES_URL =
    "$MY_FACILITY_DASHBOARD_URL&url=https://portal.company.example/myfacility/s/fmac-invoice/FMAC_Invoice__c/Default"
const val MY_FACILITY_WORK_ORDERS_URL =
    "$MY_FACILITY_DASHBOARD_URL&url=https://portal.company.example/myfacility/s/fmac-work-order/FMAC_Work_Order__c/Default"

/**
 * Legacy values are relative paths with no host, unlike the full addresses above.
 */
const val LEGACY_MY_FACILITY_DASHBOARD_URL = "lightning/n/MyFacility_Dashboard"
const val LEGACY_MY_FACILITY_INVOICES_URL = "lightning/o/FMAC_Invoice__c/home"
const val LEGACY_MY_FACILITY_WORK_ORDERS_URL = "lightning/o/FMAC_Work_Order__c/home"
