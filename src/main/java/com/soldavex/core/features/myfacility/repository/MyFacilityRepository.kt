/*
 * Looks up, opens, relinks and flags facility assets, sending each remote call through
 * MyFacilitySalesforceService. Both searches run on the IO dispatcher and turn the response's
 * "records" attribute into a list of Asset. transferAsset first classifies the old tag number with
 * tagColor and then picks the matching update. openAssetDetailPage does not use the service and
 * only hands a URL to WebContentUtil.
 */
package com.soldavex.core.features.myfacility.repository

import android.content.Context
import com.soldavex.core.features.myfacility.models.Asset
import com.soldavex.core.features.myfacility.models.AssetTagColor
import com.soldavex.core.utils.JSONUtil
import com.soldavex.core.utils.WebContentUtil
import io.reactivex.Single
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Singleton
class MyFacilityRepository(
  private val webContentUtil: WebContentUtil,
  private val myFacilitySalesforceService: MyFacilitySalesforceService
) {

  /**
   * The result is the empty list when "records" is missing, when the adapter returns null, or when
   * any element is not an Asset, so callers cannot tell these cases from a search with no matches.
   */
  suspend fun searchAsset(assetNumber: String) =
    withContext(Dispatchers.IO) {
      val response = myFacilitySalesforceService.searchAsset(assetNumber)

      JSONUtil
        .parseStringFromAttribute(response, "records")
        ?.let { jsonString ->
          JSONUtil
            .getListTypeAdapter(Asset::class.java)
            .fromJson(jsonString)
            ?.takeIf { list -> list.all { it is Asset } }
        }
        ?: emptyList()
    }

  /**
   * Parsed the same way as searchAsset; the leading-zero handling of the legacy number happens in
   * the service query.
   */
  suspend fun searchLegacyAsset(legacyAssetNumber: String) =
    withContext(Dispatchers.IO) {
      val response = myFacilitySalesforceService.searchLegacyAsset(legacyAssetNumber)

      JSONUtil
        .parseStringFromAttribute(response, "records")
        ?.let { jsonString ->
          JSONUtil
            .getListTypeAdapter(Asset::class.java)
            .fromJson(jsonString)
            ?.takeIf { list -> list.all { it is Asset } }
        }
        ?: emptyList()
    }

  /**
   * The custom tab is started when this method is called, not when the Single is subscribed; the
   * Single only emits Unit.
   */
  fun openAssetDetailPage(context: Context, id: String, isNewMyFacility: Boolean): Single<Unit> {
    val url = if (isNewMyFacility) "$ASSET_INFORMATION_URL$id"
            else "/$id"
    webContentUtil.startCustomTab(context, url, true)
    return Single.just(Unit)
  }

  /**
   * Unlike the other service calls, this is not wrapped in withContext(Dispatchers.IO), so it runs
   * on the caller's dispatcher.
   */
  suspend fun markDuplicateAsset(assetId: String) = myFacilitySalesforceService.markDuplicateAsset(assetId)

  suspend fun transferAsset(
    assetId: String,
    withOldAssetNumber: String,
    newAssetNumber: String
  ) = withContext(Dispatchers.IO) {
    // The old tag's colour decides: a pink tag's number is kept in the legacy field; anything not
    // PINK, including UNKNOWN, takes the green-tag update.
    when (tagColor(withOldAssetNumber)) {
      AssetTagColor.PINK -> updatePinkTagAsset(assetId, withOldAssetNumber, newAssetNumber)
      else -> updateGreenTagAsset(assetId, newAssetNumber)
    }
  }

  private suspend fun updatePinkTagAsset(
    assetId: String,
    oldNumber: String,
    newNumber: String
  ) = myFacilitySalesforceService.updatePinkTagAsset(assetId, oldNumber, newNumber)

  private suspend fun updateGreenTagAsset(assetId: String, newNumber: String) =
    myFacilitySalesforceService.updateGreenTagAsset(assetId, newNumber)

  companion object {
    const val ASSET_INFORMATION_URL = "https://portal.example//servlet/networks/session/create?site=YOUR_SITE_ID&url=https://community.example/myfacility/s/asset-scan?recordId="
  }

  /**
   * Leading zeros are dropped before the length check, so "00200000000001" becomes the
   * 12-character "200000000001" and is PINK, and "0030000001" becomes "30000001" and is GREEN; an
   * all-zero code becomes empty and is UNKNOWN.
   */
  fun tagColor(code: String): AssetTagColor {
    // Remove all leading zeros
    val newCode =  code.trimStart { number -> number == '0' }

    return when {
      newCode.startsWith("2") && newCode.length == 12 -> AssetTagColor.PINK
      newCode.startsWith("3") && newCode.length == 8 -> AssetTagColor.GREEN
      else -> AssetTagColor.UNKNOWN
    }
  }
}
