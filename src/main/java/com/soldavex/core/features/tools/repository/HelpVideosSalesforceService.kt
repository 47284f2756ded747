/*
 * Builds and sends a SOQL query for the Help Videos menu items of one tool and returns the raw
 * RestResponse for the repository to parse. The query selects the labels in two languages, the
 * Brightcove video id, the Android app version and the PCast video field.
 */
package com.soldavex.core.features.tools.repository

import com.soldavex.core.network.BaseSalesforceService
import com.soldavex.core.sharedprefsUtil.DebugToolPreferences
import com.salesforce.androidsdk.rest.RestResponse
import javax.inject.Inject
import timber.log.Timber

class HelpVideosSalesforceService @Inject constructor(debugToolPreferences: DebugToolPreferences) : BaseSalesforceService(debugToolPreferences) {

    suspend fun getHelpVideosById(toolId: String): RestResponse {
        Timber.v("Get help videos list")
        // Escape backslashes and quotes so the id stays inside the SOQL string literal
        val escapedToolId = toolId.replace("\\", "\\\\").replace("'", "\\'")
        // trimIndent strips the common leading whitespace of the multi-line literal before the
        // query is sent.
        return getSyncNonNullResponse(
            getRequestForQuery(
                """
            SELECT tool_id__c
            , Menu_Item_Label__c
            , Menu_Item_Label_Spanish__c
            , android_brightcove_video_id__c
            , app_version_number_android__c
            , Android_PCast_Video__c
            FROM Menu_Item__c
            WHERE Menu_Name__c = 'Help Videos'
            AND tool_id__c = '${escapedToolId}'
        """.trimIndent()
            )
        )
    }

    companion object {
        private const val TAG = "HelpVideosSalesforceService"
    }
}
