/*
 * Routes a tapped tool to its screen and filters tool lists for the current device. The View
 * overload puts the tool id in a new bundle, finds the NavController from the view and passes both
 * to the main navigateForTool. That method maps known tool ids to navigation actions. Every other
 * id goes to navigateForWebTool, where the tool type picks an external browser, a custom tab or
 * disabling the view. removeMissingAndUnauthorizedTools drops native tools missing from
 * NATIVE_TOOL_LIST, and it drops tools flagged disable_in_assigned_mode when isManagedDevice
 * reports the device as unmanaged.
 */
package com.soldavex.partnernet.utils

import android.app.admin.DevicePolicyManager
import android.content.Context
import android.content.pm.ShortcutManager
import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.soldavex.core.constants.NATIVE_TOOL_LIST
import com.soldavex.core.extensions.navigateSafe
import com.soldavex.core.features.tools.models.Tool
import com.soldavex.core.utils.WebContentUtil
import com.soldavex.partnernet.R

/**
 * Utility methods related to Tool(s)
 */
object ToolUtils {

    private const val TAG = "ToolUtils"

    fun navigateForTool(
        tool: Tool,
        webContentUtil: WebContentUtil,
        view: View
    ) {

        val bundle = Bundle()
        // Only this overload sets "tool_id_key"; callers of the NavController overload pass their
        // own extras, which may be null.
        bundle.putString("tool_id_key", tool.id)
        navigateForTool(tool, webContentUtil, Navigation.findNavController(view), view, bundle)
    }

    @Suppress("LongMethod")
    fun navigateForTool(
        tool: Tool,
        webContentUtil: WebContentUtil,
        navController: NavController,
        view: View,
        extras: Bundle? = null
    ) {
        // Ids are matched exactly and with case, so "MyFacility" and "myfacility" take different
        // branches; an id listed in no branch falls through to the web handler.
        when (tool.id) {
            "ipms", "ipmsleads" -> {
                navController.navigateSafe(R.id.action_tools_to_ipm, extras)
            }
            "myschedule2" -> {
                navController.navigateSafe(R.id.action_fragment_tools_to_myschedule_2, extras)
            }
            "myschedulemanager2", "myschedulemanager2shared" -> {
                navController.navigateSafe(R.id.action_tools_to_msm2, extras)
            }

            "myschedule3" -> {
                navController.navigateSafe(R.id.action_tools_to_ms3, extras)
            }
            "servicedesk2" -> {
                navController.navigateSafe(R.id.action_fragment_tools_to_fragment_servicenow, extras)
            }
            "myproducts" -> {
                navController.navigateSafe(R.id.action_tools_to_my_products, extras)
            }
            "qrscanner" -> {
                navController.navigateSafe(R.id.action_tools_to_qr_scanner, extras)
            }
            "AssetTransfer" -> {
                navController.navigateSafe(R.id.action_tools_to_asset_transfer, extras)
            }
            "MyFacility" -> {
                // MyFacility and MyFacility2 share one action and differ only in this flag; with
                // null extras the flag is never set and the destination gets no bundle.
                extras?.putBoolean("isNewMyFacility", false)
                navController.navigateSafe(R.id.action_fragment_tools_to_fragment_assetlookup, extras)
            }
            "MySupplies" -> {
                navController.navigateSafe(R.id.action_fragment_tools_to_fragment_my_supplies, extras)
            }
            "ProductReturn" -> {
                navController.navigateSafe(R.id.action_fragment_tools_to_fragment_return_tool, extras)
            }
            "ProductFeedback" -> {
                navController.navigateSafe(R.id.action_fragment_tools_to_fragment_productfeedbackhistory, extras)
            }
            "MyFacility2" -> {
                extras?.putBoolean("isNewMyFacility", true)
                navController.navigateSafe(R.id.action_fragment_tools_to_fragment_assetlookup, extras)
            }
            else -> {
                // A Native tool reaches here only if its id has no branch above, and
                // navigateForWebTool then disables its view instead of navigating.
                navigateForWebTool(tool, webContentUtil, view)
            }
        }
    }

    private fun navigateForWebTool(tool: Tool, webContentUtil: WebContentUtil, view: View) {
        // A null is_front_door counts as false.
        val frontDoor = tool.is_front_door == true
        when (tool.tool_type) {
            "Native" -> {
                // Disable the click functionality
                view.isEnabled = false
                return
            }
            "External" -> {
                webContentUtil.startExternalBrowser(
                    view.context,
                    tool.url,
                    frontDoor
                )
                return
            }
            "OSTab" -> {
                webContentUtil.startCustomTab(
                    view.context,
                    tool.url,
                    frontDoor
                )
                return
            }
            "Integrated" -> {
                // Integrated tools open exactly as OSTab ones do, in a custom tab with the same
                // front-door flag.
                webContentUtil.startCustomTab(
                    view.context,
                    tool.url,
                    frontDoor
                )
                return
            }
            else -> {
                // A null or unrecognised tool type does nothing and leaves the view enabled.
                return
            }
        }
    }

    fun removeShortcuts(context: Context) {
        // The safe call skips removal when the system returns no ShortcutManager.
        context.getSystemService(ShortcutManager::class.java)?.removeAllDynamicShortcuts()
    }

    /**
     * A tool is to be filtered out because of the following conditions:
     * --------------------------------------------------------------
     * 1) it is a native tool that is not in NATIVE_TOOL_LIST
     * 2) disabled in assigned mode     "disable_in_assigned_mode": true, on a device that is not managed
     */
    fun removeMissingAndUnauthorizedTools(context: Context, tools: List<Tool>): List<Tool> {
        // check if the device is managed
        val isDeviceOwner = isManagedDevice(context)

        // Example: a Native tool whose id is absent from NATIVE_TOOL_LIST is dropped by the first
        // filter; a non-native tool with disable_in_assigned_mode true survives only when
        // isDeviceOwner is true; a null flag keeps the tool.
        return tools
            .filter { tool ->
                if (tool.tool_type == "Native") NATIVE_TOOL_LIST.contains(tool.id) else true
            }
            .filter { tool ->
                if (tool.disable_in_assigned_mode == true && !isDeviceOwner) {
                    return@filter false
                }
                true
            }
    }

    /**
     * Verify if active admins in the device and check for device or profile owners
     */
    fun isManagedDevice(context: Context): Boolean {
        val dpm =
            context.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager
        // A null admin list means no active admins, so the device is treated as unmanaged.
        val activeAdmins = dpm.activeAdmins ?: return false
        // One admin package that is device owner or profile owner is enough; an empty list gives
        // false.
        return activeAdmins.any {
            dpm.isDeviceOwnerApp(it.packageName) || dpm.isProfileOwnerApp(it.packageName)
        }
    }
}
