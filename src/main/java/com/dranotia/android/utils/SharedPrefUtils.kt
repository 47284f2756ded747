package com.dranotia.android.utils

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.dranotia.android.R
import com.dranotia.android.data.model.response.KillSwitch
import com.dranotia.android.data.source.remote.rest.KillSwitchClient
import com.dranotia.android.domain.usecase.service.gsonDisabledHtmlEscapingInstance
import com.dranotia.android.utils.constant.SDK
import java.util.UUID

/**
 * Every accessor is a no-op or returns an empty/null result until init has run, so callers must
 * call init first.
 */
object SharedPrefUtils {
    private var sharedPref: SharedPreferences? = null
    private val listenersMap = mutableMapOf<String, SharedPreferences.OnSharedPreferenceChangeListener>()

    fun init(context: Context) {
        // Only the first init takes effect; later calls with another context keep the first
        // preferences file.
        if (sharedPref == null) {
            sharedPref =
                context.applicationContext.getSharedPreferences(SDK.SHARED_PREFERENCE_KEY.value, Context.MODE_PRIVATE)
        }
    }

    fun isInitialized(): Boolean = sharedPref != null

    fun getSession(token: String): String {
        sharedPref?.let {
            // Session keys are scoped by the client UUID, so changing it through setClientUUID
            // hides sessions stored under the old one.
            val key = "${getClientUUID()}.$token"
            val raw: String = it.get(key, "")
            return if (raw.isEmpty()) "" else gsonDisabledHtmlEscapingInstance().fromJson(raw, String::class.java) ?: ""
        }
        return ""
    }

    fun saveSession(token: String, value: String) {
        sharedPref?.let {
            val key = "${getClientUUID()}.$token"
            // The value is stored as a JSON string literal, quotes included, and getSession
            // decodes it back to the raw value.
            val sanitize = gsonDisabledHtmlEscapingInstance().toJson(value)
            it.edit().putString(key, sanitize).apply()
        }
    }

    fun getClientUUID(): String {
        sharedPref?.let {
            var uuid = it.get(SDK.CLIENT_UUID_KEY.value, "")
            // A missing or blank UUID is replaced by a fresh random one and persisted, so the
            // first call creates the identity for later keys.
            if (uuid.isBlank()) {
                uuid = UUID.randomUUID().toString()
                it.edit().putString(SDK.CLIENT_UUID_KEY.value, uuid).apply()
            }
            return uuid
        }
        // Without init this returns an empty string, which would make session keys start with a
        // bare dot.
        return ""
    }

    fun setClientUUID(clientUUID: String) {
        sharedPref?.edit()?.putString(SDK.CLIENT_UUID_KEY.value, clientUUID)?.apply()
    }

    /**
     * Saves the kill switch config content to shared preferences.
     * The key for the shared preference will be based on the client UUID and the environment (staging or production).
     * Saves the content in Json format.
     * @param context The application context used to retrieve the shared preferences.
     * @param killSwitch - The content of the kill switch config to be saved.
     */
    fun saveKillSwitchConfig(context: Context, killSwitch: KillSwitch) {
        sharedPref?.let {
            val baseUrl = if (isStagingKSEnabled(context)) {
                KillSwitchClient.UrlType.STAGING.url
            } else {
                KillSwitchClient.UrlType.PRODUCTION.url
            }
            // Example key: "kill_switch_config.<uuid>.<staging or production url>", so the staging
            // and production configs are cached separately per client.
            val key = "kill_switch_config.${getClientUUID()}.$baseUrl"
            val value = Gson().toJson(killSwitch)
            it.edit().putString(key, value).apply()
        }
    }

    /**
     * Reads the kill switch config content from shared preferences.
     * The key for the shared preference will be based on the client UUID and the environment (staging or production).
     * The content is expected to be in Json format.
     * @param context The application context used to retrieve the shared preferences.
     * @return The content of the kill switch config as a KillSwitch object.
     */
    fun getKillSwitchConfig(context: Context?): KillSwitch? {
        sharedPref?.let { prefs ->
            context?.let { ctx ->
                val baseUrl = if (isStagingKSEnabled(ctx)) {
                    KillSwitchClient.UrlType.STAGING.url
                } else {
                    KillSwitchClient.UrlType.PRODUCTION.url
                }
                val key = "kill_switch_config.${getClientUUID()}.$baseUrl"
                val value = prefs.getString(key, null)
                // An absent or empty entry yields null instead of handing Gson an empty string.
                if (value.isNullOrEmpty()) return null
                return Gson().fromJson(value, KillSwitch::class.java)
            } ?: return null
        } ?: return null
    }

    // Check if the internal developer password for the staging kill switch is enabled
    fun isStagingKSEnabled(context: Context): Boolean {
        val passKey =
            sharedPref?.getString(SDK.STAGING_PASSWORD_KEY.value, "") ?: ""
        // substring(0, 5) throws if the client UUID is shorter than five characters, including the
        // empty string returned before init.
        return passKey.equals(
            "${getClientUUID().substring(0, 5)}${SDK.STAGING_PASSWORD_MIDDLE_CONSTANT.value}${DeviceInfo.getAppVersionName(context)}"
        )
    }

    /**
     * Checks if the internal app is currently running.
     *
     * @param context The application context used to retrieve the sdk version.
     * @return `true` if the internal app is running, `false` otherwise.
     */
    fun isMistInternalAppIsRunning(context: Context): Boolean {
        val isMistInternalApp = sharedPref?.getString(SDK.MIST_INTERNAL_APP_KEY.value, "") ?: ""
        // The expected value embeds the SDK version string, so a stored value stops matching once
        // that version changes.
        return isMistInternalApp.equals("${SDK.MIST_INTERNAL_APP_PASSWORD.value}${context.getString(R.string.mist_sdk_version)}")
    }

    /**
     * Registers a listener for changes to SharedPreferences.
     *
     * @param key The key of the preference to listen for.
     * @param callback A lambda function to be called when the preference changes.
     */
    fun registerListenerForKey(key: String, callback: (String?) -> Unit) {
        sharedPref?.let {
            // Only one listener per key is kept; a second registration for the same key keeps the
            // first callback and drops the new one.
            if(!listenersMap.containsKey(key)) {
                val listener = SharedPreferences.OnSharedPreferenceChangeListener { sharedPreferences, changedKey ->
                    if (changedKey == key) {
                        callback(sharedPreferences.getString(key, null))
                    }
                }
                it.registerOnSharedPreferenceChangeListener(listener)
                // The listener is held here because SharedPreferences keeps only weak references
                // to listeners, and this map also lets unregisterListenerForKey find it.
                listenersMap[key] = listener
            }
        }
    }

    /**
     * Unregisters a listener for changes to SharedPreferences.
     *
     * @param key The key of the preference to unregister the listener for.
     */
    fun unregisterListenerForKey(key: String) {
        sharedPref?.let {
            listenersMap[key]?.let { listener ->
                it.unregisterOnSharedPreferenceChangeListener(listener)
                // Removing the entry lets the key be registered again later.
                listenersMap.remove(key)
            }
        }
    }
}
