/*
 * Collects the API field names, object name, status strings and a SOQL query prefix for
 * manual-shift timecard records. The query is assembled at compile time from the field constants,
 * so renaming a field value here changes the query text as well.
 */
package com.soldavex.myschedule2.legacy


const val SEA_TIMECARD_EMPLOYEE_ID_FIELD: String = "Employee_ID__c"
const val SEA_TIMECARD_ENTITLEMENT_TYPE_FIELD: String = "Entitlement_Type__c"
const val SEA_TIMECARD_DEPARTMENT_FIELD: String = "Department__c"
const val SEA_TIMECARD_ENTITLEMENT_DATE_FIELD: String = "Entitlement_Start_Date__c"
const val SEA_TIMECARD_ENTITLEMENT_HOURS_FIELD: String = "Hours_To_Be_Used__c"
const val SEA_TIMECARD_STATUS_FIELD: String = "Status__c"
const val SEA_TIMECARD_SHIFT_START_DATE_FIELD: String = "Start_Shift__c"
const val SEA_TIMECARD_LUNCH_START_FIELD: String = "Start_Lunch__c"
const val SEA_TIMECARD_END_SHIFT_FIELD: String = "End_Shift__c"
const val SEA_TIMECARD_LOCATION_FIELD: String = "Location__c"
const val SEA_TIMECARD_END_LUNCH_FIELD: String = "End_Lunch__c"
const val SEA_TIMECARD_RECORD_TYPE_FIELD: String = "RecordTypeId"
const val SEA_TIMECARD_NOTES_FIELD: String = "Notes__c"
const val SEA_TIMECARD_COMMENTS_FIELD: String = "Why_is_timecard_edit_needed__c"
const val SEA_TIMECARD_RECORD_ID_FIELD: String = "Id"
const val SEA_TIMECARD_APPROVER_NOTES_FIELD: String = "Approver_Notes__c"
const val SEA_TIMECARD_IS_CERTIFIED_FIELD: String = "Is_Certified__c"
/**
 * This is the key of an error-message attribute, not a record field, so it is not part of the
 * query below.
 */
const val SEA_TIMECARD_EDIT_ERROR_MESSAGE_ATTRIBUTE = "message"

const val SEA_TIMECARD_OBJECT: String = "SEA_Manual_Shift__c"

const val TIMECARD_EDIT_HR_POLICY_LINK: String =
    "https://intranet.example/lightning/cmp/c__corp_FilePreview?c__contentVersionId=0684P00000ESCCI&c__showPreview=true"

const val TIMECARD_STATUS_APPROVED_VALUE = "Approved"
const val TIMECARD_STATUS_DENIED_VALUE = "Denied"
const val TIMECARD_STATUS_SUBMITTED_VALUE = "Submitted"
/**
 * The value is spelled "Cancelled" while the constant name says CANCELED. Compare against the
 * constant's value rather than a retyped string.
 */
const val TIMECARD_STATUS_CANCELED_VALUE = "Cancelled"

/**
 * Selects sixteen fields: every field constant above except the certified flag. The text stops at
 * "WHERE Employee_ID__c =", so the caller must append the employee ID value before running it.
 */
const val SEA_TIMECARD_SOQL_QUERY: String =
    "SELECT $SEA_TIMECARD_EMPLOYEE_ID_FIELD, $SEA_TIMECARD_ENTITLEMENT_TYPE_FIELD, $SEA_TIMECARD_DEPARTMENT_FIELD, $SEA_TIMECARD_ENTITLEMENT_DATE_FIELD, $SEA_TIMECARD_STATUS_FIELD, " +
        "$SEA_TIMECARD_SHIFT_START_DATE_FIELD, $SEA_TIMECARD_LUNCH_START_FIELD, $SEA_TIMECARD_END_SHIFT_FIELD, $SEA_TIMECARD_LOCATION_FIELD, " +
        "$SEA_TIMECARD_END_LUNCH_FIELD, $SEA_TIMECARD_RECORD_TYPE_FIELD, $SEA_TIMECARD_ENTITLEMENT_HOURS_FIELD, $SEA_TIMECARD_NOTES_FIELD, $SEA_TIMECARD_COMMENTS_FIELD, $SEA_TIMECARD_RECORD_ID_FIELD, $SEA_TIMECARD_APPROVER_NOTES_FIELD FROM $SEA_TIMECARD_OBJECT WHERE $SEA_TIMECARD_EMPLOYEE_ID_FIELD ="
