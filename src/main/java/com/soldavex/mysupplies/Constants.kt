/*
 * Names the remote object, fields and SOQL queries used to fetch supply items and their linked
 * image documents, plus the local Room table name.
 */
package com.soldavex.mysupplies

const val MY_SUPPLIES_AVG_COST_FIELD = "Avg_Cost__c"
const val MY_SUPPLIES_CONTENT_DOCUMENT_ID_FIELD = "ContentDocumentId"
const val MY_SUPPLIES_DEPARTMENT_FIELD = "Department__c"
const val MY_SUPPLIES_DOWNLOAD_URL_FIELD = "downloadUrl"
const val MY_SUPPLIES_ID_FIELD = "Id"
/**
 * Ends at "=" with no value, so a record id must be appended to complete the query.
 */
const val MY_SUPPLIES_IMAGE_QUERY_SOQL = "SELECT ContentDocumentId FROM ContentDocumentLink WHERE LinkedEntityId ="
const val MY_SUPPLIES_ITEM_CODE_FIELD = "Item_Code__c"
const val MY_SUPPLIES_NAME_FIELD = "Name"
const val MY_SUPPLIES_PACK_SIZE_FIELD = "Pack__c"
/**
 * Each selected column has a matching _FIELD constant, and rows come back sorted by Name,
 * ascending.
 */
const val MY_SUPPLIES_QUERY_SOQL = "SELECT Id, Name, Avg_Cost__c, Department__c, Item_Code__c, Pack__c, Size__c FROM Supply_Item__c ORDER BY Name ASC"
const val MY_SUPPLIES_RECORDS_FIELD = "records"
const val MY_SUPPLIES_SIZE_FIELD = "Size__c"
const val MY_SUPPLIES_SUPPLY_ITEM_FIELD = "Supply_Item__c"
const val ROOM_MY_SUPPLIES_LIST_TABLE_NAME = "my_supplies_list"
