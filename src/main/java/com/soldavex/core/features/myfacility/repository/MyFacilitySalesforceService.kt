/*
 * Builds SOQL queries and record updates for FMAC_Asset__c and sends each one through
 * getSyncNonNullResponse from BaseSalesforceService, logging it with Timber first. Every number
 * placed inside a quoted query literal goes through escapeSoql, while update values are passed as
 * a field map.
 */
package com.soldavex.core.features.myfacility.repository

import com.soldavex.core.network.BaseSalesforceService
import com.soldavex.core.sharedprefsUtil.DebugToolPreferences
import com.salesforce.androidsdk.rest.RestResponse
import javax.inject.Inject
import timber.log.Timber

class MyFacilitySalesforceService @Inject constructor(
  debugToolPreferences: DebugToolPreferences
) : BaseSalesforceService(debugToolPreferences) {

  suspend fun searchAsset(assetNumber: String): RestResponse {
    Timber.v("Search for asset: $assetNumber")
    return getSyncNonNullResponse(getRequestForQuery(
      "SELECT Id FROM FMAC_Asset__c WHERE Asset_Number__c = '${escapeSoql(assetNumber)}'"))
  }

  suspend fun searchLegacyAsset(legacyAssetNumber: String): RestResponse {
    Timber.v("Search for legacy asset: $legacyAssetNumber")
    // Matches either field: the legacy field is compared with the number after its leading zeros
    // are stripped, and Asset_Number__c with the number unchanged. For example, "00123" checks
    // FMAC_Legacy_Asset_Number__c = '123' OR Asset_Number__c = '00123'. Rows come back ordered by
    // Name.
    return getSyncNonNullResponse(getRequestForQuery("""
            SELECT Id  FROM FMAC_Asset__c  WHERE FMAC_Legacy_Asset_Number__c = '${escapeSoql(legacyAssetNumber.trimStart {
      number -> number == '0' })}'
             OR Asset_Number__c = '${escapeSoql(legacyAssetNumber)}'
             ORDER BY Name ASC"""
    ))
  }

  /**
   * One update writes the new number and moves the old one into the legacy field of the same
   * record.
   */
  suspend fun updatePinkTagAsset(assetId: String, oldNumber: String, newNumber: String): RestResponse {
    Timber.v("Update pink tag assetId = $assetId")
    return getSyncNonNullResponse(getRequestForUpdate(
      "FMAC_Asset__c",
      assetId,
      mapOf("Asset_Number__c" to newNumber, "FMAC_Legacy_Asset_Number__c" to oldNumber)
    ))
  }

  /**
   * Only Asset_Number__c is sent, so the legacy field is not part of this request.
   */
  suspend fun updateGreenTagAsset(assetId: String, newNumber: String): RestResponse {
    Timber.v("Update green tag assetId = $assetId")
    return getSyncNonNullResponse(getRequestForUpdate(
      "FMAC_Asset__c",
      assetId,
      mapOf("Asset_Number__c" to newNumber)
    ))
  }

  /**
   * The update map holds only the duplicate flag, so no number field is part of this request.
   */
  suspend fun markDuplicateAsset(assetId: String): RestResponse {
    Timber.v("Mark duplicate assetId = $assetId")
    return getSyncNonNullResponse(getRequestForUpdate(
        "FMAC_Asset__c",
        assetId,
        mapOf("FMAC_Duplicate_Asset__c" to true)
    ))
  }

  // Escapes backslashes and single quotes so a value can sit inside a quoted SOQL literal
  private fun escapeSoql(value: String): String =
    value.replace("\\", "\\\\").replace("'", "\\'")

  companion object {
    private const val TAG = "MyFacilitySalesforceService"
  }
}
