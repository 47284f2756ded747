/*
 * Shared string constants for the my-products code: a SOQL query for store locations and REST path
 * prefixes. The query keeps records that are active, not closed and of location type code 'S'.
 * Their region must be non-null and outside three excluded values, and their district outside two
 * excluded names.
 */
package com.soldavex.myproducts

/**
 * SOQL to fetch the active, open stores
 */
const val STORE_LIST_SOQL =
    "SELECT Id\n" +
        "        , Location_Name__c\n" +
        "        , Location_Number_Padded__c\n" +
        "        , HEB_Pay_Location__r.Name\n" +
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

/*
 * API related constants
 */

const val API_PATH_PRODUCT_INVENTORY = "/REST/v1/ProductInventory/"

/**
 * Like the product inventory path, this prefix begins and ends with a slash.
 */
const val API_PATH_PALS = "/pals/v2.0/"

/*
 * Unused constants
 */
const val UNUSED_INSTORE_MAP_SVG_XML_HEADER = "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
const val UNUSED_INSTORE_MAP_SVG_XML_HEADER_REPLACEMENT = ""
