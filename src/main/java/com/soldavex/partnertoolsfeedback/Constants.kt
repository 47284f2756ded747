/*
 * Holds the table and field names of the feedback submission record and builds a query from them.
 * The query selects a submission's rating, contact number, tool, response flag, type, issue text,
 * source and creation date.
 */
package com.soldavex.partnertoolsfeedback

const val PARTNER_TOOLS_FEEDBACK_SUBMISSION_TABLE = "Partner_Tools_Feedback__c"
/**
 * The constant named for the PeopleSoft id maps to CreatedById, which is the field the history
 * query filters on.
 */
const val PARTNER_TOOLS_FEEDBACK_PEOPLESOFT_ID_FIELD = "CreatedById"
const val PARTNER_TOOLS_FEEDBACK_PARTNER_ID_FIELD = "Partner_Name__c"
const val PARTNER_TOOLS_FEEDBACK_SOURCE_FIELD = "Source__c"
const val PARTNER_TOOLS_FEEDBACK_TOOL_NAME_FIELD = "Digital_Product_for_Feedback__c"
const val PARTNER_TOOLS_FEEDBACK_TYPE_FIELD = "Feedback_Type__c"
const val PARTNER_TOOLS_FEEDBACK_ISSUE_FIELD = "Issue_Description__c"
const val PARTNER_TOOLS_FEEDBACK_RESPONSE_REQUIRED_FIELD = "Do_you_want_a_response__c"
const val PARTNER_TOOLS_FEEDBACK_PHONE_NUMBER_FIELD = "Contact_Number__c"
const val PARTNER_TOOLS_FEEDBACK_SUBMISSION_APP_RATING_FIELD = "App_Rating__c"
const val PARTNER_TOOLS_FEEDBACK_CREATED_DATE_FIELD = "CreatedDate"
/**
 * The query ends with the equals sign and no value. Callers must append the id, in whatever form
 * the query language needs, before running it.
 */
const val PARTNER_TOOLS_FEEDBACK_SUBMISSION_HISTORY_SOQL = "SELECT $PARTNER_TOOLS_FEEDBACK_SUBMISSION_APP_RATING_FIELD," +
        " $PARTNER_TOOLS_FEEDBACK_PHONE_NUMBER_FIELD, $PARTNER_TOOLS_FEEDBACK_TOOL_NAME_FIELD," +
        " $PARTNER_TOOLS_FEEDBACK_RESPONSE_REQUIRED_FIELD, $PARTNER_TOOLS_FEEDBACK_TYPE_FIELD," +
        " $PARTNER_TOOLS_FEEDBACK_ISSUE_FIELD, $PARTNER_TOOLS_FEEDBACK_SOURCE_FIELD," +
        " $PARTNER_TOOLS_FEEDBACK_CREATED_DATE_FIELD FROM $PARTNER_TOOLS_FEEDBACK_SUBMISSION_TABLE WHERE $PARTNER_TOOLS_FEEDBACK_PEOPLESOFT_ID_FIELD ="
