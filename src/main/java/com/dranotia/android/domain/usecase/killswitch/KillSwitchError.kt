/*
 * Lists the reasons a remote operational configuration can block the client or fail to load, and
 * gives each one a message template. getErrorMessage fills the %s placeholders only when arguments
 * are passed.
 */
package com.dranotia.android.domain.usecase.killswitch

enum class KillSwitchError(private val errorMessage: String) {
    OPERATIONALLY_DISABLED("Operationally Disabled."),
    /**
     * The placeholder is meant to hold another entry's message, as the worker passes it
     * NO_KILL_SWITCH_CONFIG or KILL_SWITCH_FILE_CORRUPTED text.
     */
    KILL_SWITCH_FAILED("Unable to retrieve remote operational configuration with error: %s"),
    KILL_SWITCH_FILE_CORRUPTED("Operational configuration file is corrupted."),
    NO_KILL_SWITCH_CONFIG("Operational configuration file not found."),
    SYSTEM_IS_DOWN("Mist Service is down."),
    ANDROID_PLATFORM_DISABLED("Android platform is disabled."),
    ANDROID_VERSION_DISABLED("Android version %s is disabled."),
    CORE_SDK_VERSION_DISABLED("MistSDK version %s is disabled."),
    MARVIS_SDK_VERSION_DISABLED("MarvisSDK version %s is disabled."),
    MARVIS_CLIENT_VERSION_DISABLED("MarvisClient version %s is disabled."),
    ENVIRONMENT_ALL_FEATURES_REVOKED("All features are revoked for your environment."),
    LOCATION_FEATURE_DISABLED("Location is disabled."),
    TELEMETRY_FEATURE_DISABLED("Marvis is disabled."),
    ENVIRONMENT_LOCATION_FEATURE_DISABLED("Location is disabled across environments."),
    ENVIRONMENT_TELEMETRY_FEATURE_DISABLED("Marvis is disabled across environments."),
    ALL_FEATURES_REVOKED("Your Org %s is disabled."),
    ORG_LOCATION_FEATURE_DISABLED("Location is disabled for your Org %s."),
    ORG_TELEMETRY_FEATURE_DISABLED("Marvis is disabled for your Org %s.");

    /**
     * With no args the raw template comes back, so any %s stays literal. For example,
     * ORG_LOCATION_FEATURE_DISABLED.getErrorMessage("42") gives "Location is disabled for your Org
     * 42.". String.format ignores extra args but throws MissingFormatArgumentException if there
     * are fewer args than placeholders.
     */
    fun getErrorMessage(vararg args: String): String {
        return if (args.isNotEmpty()) String.format(errorMessage, *args) else errorMessage
    }
}
