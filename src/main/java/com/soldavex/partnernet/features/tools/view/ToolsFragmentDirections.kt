/*
 * Provides factory methods that wrap the tools fragment's navigation action ids into NavDirections
 * objects for NavController.navigate. None of these actions carries arguments. Every method except
 * the webview one returns an ActionOnlyNavDirections built from a single resource id, and the
 * webview method delegates to the home graph's directions so the shared action is reachable here
 * too. The private constructor leaves the companion as the only access point.
 */
package com.soldavex.partnernet.features.tools.view

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.soldavex.partnernet.NavigationHomeDirections
import com.soldavex.partnernet.R

class ToolsFragmentDirections private constructor() {
  companion object {
    fun actionFragmentToolsToFragmentProductfeedbackhistory(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragment_tools_to_fragment_productfeedbackhistory)

    fun actionFragmentToolsToFragmentAssetlookup(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragment_tools_to_fragment_assetlookup)

    fun actionFragmentToolsToMyschedule2(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragment_tools_to_myschedule_2)

    fun actionFragmentToolsToFragmentMySupplies(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragment_tools_to_fragment_my_supplies)

    fun actionFragmentToolsToFragmentServicenow(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragment_tools_to_fragment_servicenow)

    fun actionToolsToAssetTransfer(): NavDirections =
        ActionOnlyNavDirections(R.id.action_tools_to_asset_transfer)

    fun actionToolsToMyProducts(): NavDirections =
        ActionOnlyNavDirections(R.id.action_tools_to_my_products)

    fun actionToolsToQrScanner(): NavDirections =
        ActionOnlyNavDirections(R.id.action_tools_to_qr_scanner)

    fun actionToolsToMsm2(): NavDirections = ActionOnlyNavDirections(R.id.action_tools_to_msm2)

    fun actionToolsToIpm(): NavDirections = ActionOnlyNavDirections(R.id.action_tools_to_ipm)

    /**
     * Opens the profile photo prompt. Its upload button later pops that prompt and fires the
     * profile picture action by raw id rather than through actionToolsToProfilePicture.
     */
    fun actionToolsToAddProfilePhoto(): NavDirections =
        ActionOnlyNavDirections(R.id.action_tools_to_add_profile_photo)

    fun actionToolsToProfilePicture(): NavDirections =
        ActionOnlyNavDirections(R.id.action_tools_to_profile_picture)

    fun actionToolsToMs3(): NavDirections = ActionOnlyNavDirections(R.id.action_tools_to_ms3)

    fun actionFragmentToolsToFragmentReturnTool(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragment_tools_to_fragment_return_tool)

    /**
     * Uses the same delegation as AddProfilePhotoFragmentDirections, so both fragments resolve the
     * webview action identically.
     */
    fun actionFragmentToWebviewFragment(): NavDirections =
        NavigationHomeDirections.actionFragmentToWebviewFragment()
  }
}
