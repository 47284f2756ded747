package com.soldavex.core.sharedprefsUtil

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.soldavex.core.utils.JSONUtil
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

/**
 * This singleton simply provides basic put/get functionality for our shared preferences, so that
 * we have a centralized way of accessing them throughout the app.
 */
@Singleton
class SharedPrefsUtil @Inject constructor(private val context: Context) {

    /**
     * These keys are stored strings; renaming one leaves any data saved under the old name unread.
     */
    companion object {
        private const val TAG = "SharedPrefsUtil"

        const val MSM_DEFAULT_LOCATION_KEY: String = "msm_default_location"
        const val MSM_DEFAULT_STAFFGROUP_KEY: String = "msm_default_staffgroup"

        const val MSM_TAG_VIEW_TAG_FILTERS = "msm_tag_view_tag_filters"
        const val MSM_TAG_VIEW_HILITE_FILTERS = "msm_tag_view_hilite_filters"

        //MSM 2.0 keys
        const val MS2_ONLY_SHOW_HOME_AVAILABLE_SHIFTS = "ms2_only_show_home_available_shifts"
        const val MS2_AVAILABLE_SHIFTS_SEARCH_TERM = "ms2_available_shifts_search_term"
        const val MSM2_DISPLAY_IPM_REPORT = "msm2_display_ipm_report"
        const val MSM2_DISPLAY_PT_REPORT = "msm2_display_pt_report"
        const val MSM2_DISPLAY_EIPT_REPORT = "msm2_display_eipt_report"
        const val MSM2_DISPLAY_SIPT_REPORT = "msm2_display_sipt_report"
        const val MSM2_HOURS_WORKED_REPORT = "msm2_hours_worked_report"
        const val MSM2_UPCOMING_TAB_SORT = "msm2_upcoming_tab_selected_sort"
        const val MSM2_SHIFTS_TAB_SORT = "msm2_shifts_tab_selected_sort"

        // Profile Image Reminder keys
        const val PROFILE_IMAGE_REMINDER_FREQUENCY = "add_profile_image_reminder_frequency"
        const val PROFILE_IMAGE_REMINDER_TOTAL_CHECKS = "add_profile_image_reminder_total_times"
    }

    /**
     * This uses the app's default preferences file, so the keys here share one namespace with any
     * other user of PreferenceManager defaults.
     */
    private var sharedPreferences: SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * Unregisters an onSharedPreferenceChangeListener for a given SharedPreferences object
     * @param listener an onSharedPreferenceChangeListener object previously registered
     */
    fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        Timber.v("Unregister onSharedPreferenceChangeListener")
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(listener)
    }

    /**
     * Registers an onSharedPreferenceChangeListener for a given SharedPreferences object
     * @param listener a onSharedPreferenceChangeListener to be notified when changes are made to a SharedPreferences
     */
    fun registerOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        Timber.v("Register onSharedPreferenceChangeListener")
        sharedPreferences.registerOnSharedPreferenceChangeListener(listener)
    }

    /**
     * remove an object from the shared preferences by key
     * @param key a String corresponding to the key to be removed
     */
    fun remove(key: String) {
        Timber.v("Remove SharedPref: $key")
        // remove() uses commit(), which writes synchronously and blocks the caller, unlike the
        // save methods, which use apply().
        sharedPreferences.edit().remove(key).commit()
    }

    /**
     *  clear all objects from the shared preferences and maintain default store and department keys
     */
    fun clear() {
        // Both defaults are read before the wipe, because clear() would otherwise drop them along
        // with everything else.
        val defaultStore = sharedPreferences.getString(MSM_DEFAULT_LOCATION_KEY, "") ?: ""
        val defaultStaffgroup = sharedPreferences.getString(MSM_DEFAULT_STAFFGROUP_KEY, "") ?: ""
        // apply() is asynchronous; the saves below queue after it, so the two kept keys are
        // written back after the clear.
        sharedPreferences.edit().clear().apply()
        // The default location and staff group survive clear(); if they were unset they come back
        // as empty strings rather than absent keys.
        save(MSM_DEFAULT_LOCATION_KEY, defaultStore)
        save(MSM_DEFAULT_STAFFGROUP_KEY, defaultStaffgroup)
    }

    /**
     * add a String to the shared preferences by key
     * @param key   a String corresponding to the key to put the value with
     * @param value a String to be stored in the shared preferences with the key
     */
    fun save(key: String, value: String) {
        Timber.v("Save SharedPref $key: $value")
        // apply() updates the in-memory values at once and persists them later, so a get right
        // after a save sees the new value.
        sharedPreferences.edit().putString(key, value).apply()
    }

    /**
     * add a boolean to the shared preferences by key
     * @param key   a String corresponding to the key to put the value with
     * @param value a boolean to be stored in the shared preferences with the key
     */
    fun save(key: String, value: Boolean) {
        Timber.v("Save SharedPref $key: $value")
        sharedPreferences.edit().putBoolean(key, value).apply()
    }

    /**
     * add an Int to the shared preferences by key
     * @param key   a String corresponding to the key to put the value with
     * @param value a Int to be stored in the shared preferences with the key
     */
    fun save(key: String, value: Int) {
        Timber.v("Save SharedPref $key: $value")
        sharedPreferences.edit().putInt(key, value).apply()
    }

    /**
     * add a StringSet to the shared preferences by key
     * @param key   a String corresponding to the key to put the value with
     * @param value a Set<String> to be stored in the shared preferences with the key
     */
    fun save(key: String, value: Set<String>) {
        Timber.v("Save SharedPref $key: $value")
        // SharedPreferences keeps a reference to the given set, so a caller must not change the
        // set after saving it.
        sharedPreferences.edit().putStringSet(key, value).apply()
    }

    /**
     * add a long to the shared preferences by key
     * @param key   a String corresponding to the key to put the value with
     * @param value a long to be stored in the shared preferences with the key
     */
    fun save(key: String, value: Long) {
        Timber.v("Save SharedPref $key: $value")
        sharedPreferences.edit().putLong(key, value).apply()
    }

    /**
     * add a float to the shared preferences by key
     * @param key   a String corresponding to the key to put the value with
     * @param value a float to be stored in the shared preferences with the key
     */
    fun save(key: String, value: Float) {
        Timber.v("Save SharedPref $key: $value")
        sharedPreferences.edit().putFloat(key, value).apply()
    }

    /**
     * add a String List to the shared preferences by key
     * @param key   a String corresponding to the key to put the value with
     * @param value a List of Strings to be stored in the shared preferences with the key
     */
    fun save(key: String, value: List<String>) {
        Timber.v("Save SharedPref $key: $value")
        // A List is stored as a JSON string because SharedPreferences has no list type;
        // getStringList reads it back from the same key.
        val json = JSONUtil.getListTypeAdapter(String::class.java).toJson(value)
        sharedPreferences.edit().putString(key, json).apply()
    }

    /**
     * get a boolean from the shared preferences by key
     * @param key   a String corresponding to the key to put the value with
     * @param defaultValue a boolean default value
     * @return a boolean value associated with the key or the default value if the key is not found
     */
    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        // Reading a key saved under a different type throws ClassCastException; the type a key is
        // read as must match the type used to save it.
        val value = sharedPreferences.getBoolean(key, defaultValue)
        Timber.v("Get SharedPref $key w/ default $defaultValue: $value")
        return value
    }

    /**
     * get an Int from the shared preferences by key
     * @param key   a String corresponding to the key to put the value with
     * @param defaultValue a int default value
     * @return a int value associated with the key or the default value if the key is not found
     */
    fun getInt(key: String, defaultValue: Int): Int {
        val value = sharedPreferences.getInt(key, defaultValue)
        Timber.v("Get SharedPref $key w/ default $defaultValue: $value")
        return value
    }

    /**
     * get a long from the shared preferences by key
     * @param key   a String corresponding to the key to put the value with
     * @param defaultValue a long default value
     * @return a long value associated with the key or the default value if the key is not found
     */
    fun getLong(key: String, defaultValue: Long): Long {
        val value = sharedPreferences.getLong(key, defaultValue)
        Timber.v("Get SharedPref $key w/ default $defaultValue: $value")
        return value
    }

    /**
     * get a string from the shared preferences by key
     * @param key   a String corresponding to the key to put the value with
     * @param defaultValue a string default value
     * @return a String value associated with the key or the default value if the key is not found
     */
    fun getString(key: String, defaultValue: String? = null): String? {
        // With the default defaultValue of null, a missing key returns null, so callers must
        // handle the null case.
        val value = sharedPreferences.getString(key, defaultValue)
        Timber.v("Get SharedPref $key w/ default $defaultValue: $value")
        return value
    }

    /**
     * get a StringSet from the shared preferences by key
     * @param key   a String corresponding to the key to put the value with
     * @param default a string set default value
     * @return a String set associated with the key or the default value if the key is not found
     */
    fun getStringSet(key: String, default: Set<String>): Set<String>? {
        // The returned set may be the live stored instance; changing it in place changes neither
        // the stored data nor how it is persisted.
        val value = sharedPreferences.getStringSet(key, default)
        Timber.v("Get SharedPref $key w/ default $default: $value")
        return value
    }

    /**
     * get a float from the shared preferences by key
     * @param key   a String corresponding to the key to put the value with
     * @param defaultValue a float default value
     * @return a float value associated with the key or the default value if the key is not found
     */
    fun getFloat(key: String, defaultValue: Float): Float {
        val value = sharedPreferences.getFloat(key, defaultValue)
        Timber.v("Get SharedPref $key w/ default $defaultValue: $value")
        return value
    }

    /**
     * get a List of Strings from the shared preferences by key. If the value is found but null or not a List of Strings, returns null.
     * If the key is found and the value is a List of strings or empty string, returns a List of Strings or an empty list
     * @param key   a String corresponding to the key to put the value with
     * @return an list of string values associated with the key
     */
    fun getStringList(key: String): List<String>? {
        // A missing key gives an empty string, so a never-saved list is returned as an empty list,
        // not null.
        val mealPlanJson = sharedPreferences.getString(key, "")
        Timber.v("Get SharedPref $key: $mealPlanJson")
        // A blank stored value, such as whitespace, is also treated as an empty list and is never
        // parsed.
        return if (mealPlanJson.isNullOrBlank()) {
            emptyList()
        } else {
            // Invalid JSON makes the list adapter throw here; this method does not catch the
            // exception.
            JSONUtil.getListTypeAdapter(String::class.java).fromJson(mealPlanJson)
                //ensure that all values are strings
                ?.let { if (it.all { it is String })  (it as? List<String>) else null }
        }

    }

    /**
     * Returns the configuration's current scaling factor for fonts.
     *
     * @return The font scaling factor.
     */
    fun getFontScale(): Float {
        // This reads the live configuration of the injected context, so the value follows the
        // system font size setting at call time.
        return context.resources.configuration.fontScale
    }
}
