/*
 * Field and table names build two query strings through string templates; since every part is
 * const, both queries are fixed at compile time.
 */
package com.soldavex.keycontacts

const val KEY_CONTACTS_MENU_ITEM_TABLE_NAME = "Menu_Item__c"
const val ROOM_KEY_CONTACTS_TABLE_NAME = "key_contacts"

const val KEY_CONTACTS_LOCATION_TABLE_NAME = "HEB_Location__c"
const val KEY_CONTACTS_CUSTOMER_FRIENDLY_NAME_FIELD = "Customer_Friendly_Name__c"
const val KEY_CONTACTS_ID_FIELD = "Id"
const val KEY_CONTACTS_ACTIVE_FIELD = "Active__c"
const val KEY_CONTACTS_LOCATION_TYPE_FIELD = "Location_Type_Code__c"
const val KEY_CONTACTS_PHONE_NUMBER_FIELD = "Phone_Number__c"
const val KEY_CONTACTS_IS_STORE_CLOSED_FIELD = "Is_Store_Closed__c"
/**
 * Serves only as the home-location query's filter column, not a selected field.
 */
const val KEY_CONTACTS_LOCATION_NUMBER_FIELD = "Location_Number__c"

const val KEY_CONTACTS_MENU_ITEM_LABEL_FIELD = "Menu_Item_Label__c"
const val KEY_CONTACTS_MENU_ITEM_LABEL_SPANISH_FIELD = "Menu_Item_Label_Spanish__c"
const val KEY_CONTACTS_MENU_NAME_FIELD = "Menu_Name__c"
const val KEY_CONTACTS_STRING_TO_LOG_FIELD = "string_to_log__c"

/**
 * Placed inside single quotes in the first query's filter, so it must stay free of quote
 * characters.
 */
const val KEY_CONTACTS_MENU_NAME_VALUE = "Key Numbers"

/**
 * Raw string keeps its leading newline and line breaks; rows are ordered by the English label
 * ascending.
 */
const val KEY_CONTACTS_SOQL =
        """
SELECT $KEY_CONTACTS_ID_FIELD
, $KEY_CONTACTS_MENU_ITEM_LABEL_FIELD
, $KEY_CONTACTS_MENU_ITEM_LABEL_SPANISH_FIELD
, $KEY_CONTACTS_MENU_NAME_FIELD
, $KEY_CONTACTS_PHONE_NUMBER_FIELD
, $KEY_CONTACTS_STRING_TO_LOG_FIELD
FROM $KEY_CONTACTS_MENU_ITEM_TABLE_NAME WHERE $KEY_CONTACTS_MENU_NAME_FIELD = '$KEY_CONTACTS_MENU_NAME_VALUE'
Order By $KEY_CONTACTS_MENU_ITEM_LABEL_FIELD ASC
"""

/**
 * Ends at the equals sign plus a newline, so a location number must be appended before use.
 */
const val KEY_CONTACTS_HOME_LOCATION_SOQL =
        """
SELECT $KEY_CONTACTS_ACTIVE_FIELD
, $KEY_CONTACTS_CUSTOMER_FRIENDLY_NAME_FIELD
, $KEY_CONTACTS_IS_STORE_CLOSED_FIELD
, $KEY_CONTACTS_LOCATION_TYPE_FIELD
, $KEY_CONTACTS_PHONE_NUMBER_FIELD
FROM $KEY_CONTACTS_LOCATION_TABLE_NAME
WHERE $KEY_CONTACTS_LOCATION_NUMBER_FIELD =
"""
