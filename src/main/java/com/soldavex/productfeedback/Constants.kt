package com.soldavex.productfeedback

/**
 * Unexplained permission code; kept distinct from RC_PERMISSION so the two can be told apart.
 */
const val WES_PERMISSION = 1

const val RC_PERMISSION = 10

/**
 * Key of the result list in a Salesforce search response.
 */
const val SEARCH_RECORDS_FIELD = "searchRecords"

const val PRODUCT_FEEDBACK_TABLE_NAME = "Product_Feedback_Entry__c"

// Names for the fields on a product feedback entry in Salesforce
const val PRODUCT_FEEDBACK_TYPE_FIELD = "Type__c"
/**
 * Stored values of Type__c; they must match the server's values exactly, including case and
 * spaces.
 */
const val PRODUCT_FEEDBACK_TYPE_QUALITY = "quality"
const val PRODUCT_FEEDBACK_TYPE_STANDARD = "standard"
const val PRODUCT_FEEDBACK_TYPE_RRP = "Retail Ready Packaging"
const val PRODUCT_FEEDBACK_RATING_FIELD = "Rating__c"
const val PRODUCT_FEEDBACK_FIVE_STAR_RATING_FIELD = "Five_Star_Rating__c"
const val PRODUCT_FEEDBACK_COMMENT_FIELD = "Comment__c"
const val PRODUCT_FEEDBACK_LOT_INFORMATION_FIELD = "Lot_Information__c"
const val PRODUCT_FEEDBACK_EXPIRATION_DATE_FIELD = "Product_Expiration_Date__c"
const val PRODUCT_FEEDBACK_SUPPLIER_INFORMATION_FIELD = "Supplier_Information__c"
const val PRODUCT_FEEDBACK_INVOICE_NUMBER_FIELD = "Invoice_Number__c"
const val PRODUCT_FEEDBACK_INVOICE_DATE_FIELD = "Invoice_Date__c"
/**
 * No __c suffix because CreatedDate is a standard Salesforce field, not a custom one.
 */
const val PRODUCT_FEEDBACK_CREATED_DATE_FIELD = "CreatedDate"
const val PRODUCT_FEEDBACK_SOURCE_FIELD = "Source_of_Feedback__c"

// Name of the room table for the product feedback entries
const val ROOM_PRODUCT_FEEDBACK_TABLE_NAME = "product_feedback"

// Descriptor for a photo uploaded with a product feedback entry
const val PRODUCT_FEEDBACK_PHOTO_DESCRIPTION = "Photo uploaded for product feedback"
