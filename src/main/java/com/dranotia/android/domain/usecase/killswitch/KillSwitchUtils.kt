/*
 * Decides whether the client must shut down by checking a fetched kill-switch configuration
 * against the client's OS version, SDK version, environment and org id. shouldKill runs its checks
 * in a fixed order: the system-wide flag, the Android platform flag, the OS version list, the core
 * SDK list, then the revoke-all and location feature rules. It logs a reason and returns true at
 * the first match. Feature rules are resolved per environment through getEnvList, which maps each
 * Environment value to the matching org list on a Feature. A "*" entry in any list matches every
 * version or org.
 */
package com.dranotia.android.domain.usecase.killswitch

import android.os.Build
import com.dranotia.android.data.model.response.Feature
import com.dranotia.android.data.model.response.KillSwitch
import com.dranotia.android.domain.model.KillSwitchClientInfo
import com.dranotia.android.domain.usecase.logging.MistLogger
import com.dranotia.android.utils.constant.Environment
import java.util.ArrayList

object KillSwitchUtils {

    /**
     * Returns true at the first rule that matches and false if none do. A null platforms, android,
     * version list or feature block is skipped rather than treated as a match. Example: osVersions
     * ["12"] with a client osVersion of "12" returns true at the OS check, and the SDK list is
     * never examined.
     */
    fun shouldKill(killSwitchClientInfo: KillSwitchClientInfo, killSwitch: KillSwitch) : Boolean {
        if (killSwitch.systemWide) {
            MistLogger.debug(KillSwitchError.NO_KILL_SWITCH_CONFIG.getErrorMessage())
            return true
        }
        killSwitch.platforms?.android?.let { android ->
            if (android.platformWide) {
                MistLogger.debug(KillSwitchError.ANDROID_PLATFORM_DISABLED.getErrorMessage())
                return true
            }
            // The "== true" comparison turns a null list into false. A "*" entry disables every OS
            // version.
            if (android.osVersions?.contains("*") == true || android.osVersions?.contains(killSwitchClientInfo.osVersion) == true) {
                MistLogger.debug(KillSwitchError.ANDROID_VERSION_DISABLED.getErrorMessage(Build.VERSION.RELEASE))
                return true
            }
            // Same rule for the SDK: "*" or an exact sdkVersion match kills the client.
            if (android.coreSDK?.contains("*") == true || android.coreSDK?.contains(killSwitchClientInfo.sdkVersion) == true) {
                MistLogger.debug(KillSwitchError.CORE_SDK_VERSION_DISABLED.getErrorMessage(killSwitchClientInfo.sdkVersion))
                return true
            }
        }

        killSwitch.features?.let { features ->
            features.revokeAll?.let { revokeAll ->
                if (revokeAll.featureWide) {
                    MistLogger.debug(KillSwitchError.ENVIRONMENT_ALL_FEATURES_REVOKED.getErrorMessage())
                    return true
                }

                // Picks the org list for the client's environment. A null result skips the org
                // check.
                val envList = getEnvList(killSwitchClientInfo.env, features.revokeAll)

                // Example: an env list of ["*"] kills every org, while ["org-a"] kills only when
                // orgId equals "org-a".
                if (envList != null && (envList.contains("*") || envList.contains(killSwitchClientInfo.orgId))) {
                    MistLogger.debug(KillSwitchError.ALL_FEATURES_REVOKED.getErrorMessage(killSwitchClientInfo.orgId))
                    return true
                }
            }

            // Location uses the same two stages: the feature-wide flag first, then the
            // environment's org list.
            features.location?.let { location ->
                if (location.featureWide) {
                    MistLogger.debug(KillSwitchError.ENVIRONMENT_LOCATION_FEATURE_DISABLED.getErrorMessage())
                    return true
                }
                val envList = getEnvList(killSwitchClientInfo.env, features.location)
                if (envList != null && (envList.contains("*") || envList.contains(killSwitchClientInfo.orgId))) {
                    MistLogger.debug(KillSwitchError.ORG_LOCATION_FEATURE_DISABLED.getErrorMessage(killSwitchClientInfo.orgId))
                    return true
                }
            }
        }
        return false
    }

    /**
     * Same org-or-wildcard test as the inline checks in shouldKill. Returns false when the
     * environment has no list.
     */
    private fun isEnvListContaining(killSwitchClientInfo: KillSwitchClientInfo, feature: Feature?): Boolean {
        val envList = getEnvList(killSwitchClientInfo.env, feature)
        if (envList != null) {
            return envList.contains(killSwitchClientInfo.orgId) || envList.contains("*")
        }
        return false
    }

    /**
     * The when has no else branch, so it must cover every Environment value. Both GOV environments
     * return an empty list, so org rules never match there. The others return null when feature is
     * null.
     */
    private fun getEnvList(env: Environment, feature: Feature?): ArrayList<String>? {
        return when (env) {
            Environment.PRODUCTION_GCP -> feature?.productionGCP
            Environment.PRODUCTION_GCP_CANADA ->  feature?.productionGCPCanada
            Environment.PRODUCTION_GCP_UK -> feature?.productionGCPUK
            Environment.PRODUCTION_GCP_JAPAN -> feature?.productionGCPJapan
            Environment.PRODUCTION_GCP_INDIA -> feature?.productionGCPIndia
            Environment.PRODUCTION_GCP_SAUDI_ARABIA -> feature?.productionGCPSaudiArabia
            Environment.PRODUCTION_GCP_CENTRAL ->feature?.productionGCPCentral
            Environment.PRODUCTION_AWS -> feature?.productionAWS
            Environment.PRODUCTION_AWS_AU -> feature?.productionAWSAU
            Environment.PRODUCTION_AWS_EAST -> feature?.productionAWSEast
            Environment.PRODUCTION_AWS_GOV -> ArrayList()
            Environment.PRODUCTION_AWS_EU -> feature?.productionAWSEU
            Environment.PRODUCTION_AWS_UAE -> feature?.productionAWSUAE
            Environment.STAGING_AWS_TRUE_NORTH -> feature?.stagingAWSTrueNorth
            Environment.STAGING_AWS -> feature?.stagingAWS
            Environment.STAGING_AWS_GOV -> ArrayList()
            Environment.STAGING_GCP -> feature?.stagingGCP
            Environment.CANARY_AWS_US -> feature?.canaryAWSUS
        }
    }
}
