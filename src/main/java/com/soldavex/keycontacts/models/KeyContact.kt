/*
 * Holds one key contact entry decoded from a JSON record; each Json annotation maps a property to
 * its field name, and only labelSpanish may be null.
 */
package com.soldavex.keycontacts.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KeyContact(
    @Json(name = "Id")
    val id: String,
    @Json(name = "Menu_Item_Label__c")
    val label: String,
    @Json(name = "Menu_Item_Label_Spanish__c")
    val labelSpanish: String?,
    @Json(name = "Menu_Name__c")
    val name: String,
    @Json(name = "Phone_Number__c")
    val phone: String,
    @Json(name = "string_to_log__c")
    val stringToLog: String
)
