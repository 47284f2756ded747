package com.soldavex.core.base.repository

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.soldavex.core.R
import com.soldavex.core.utils.DialogUtil
import com.salesforce.androidsdk.app.SalesforceSDKManager
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import java.io.IOException
import timber.log.Timber

@Suppress("DEPRECATION")
open class BaseDatabaseRepository {

    companion object {
        private const val TAG = "BaseDatabaseRepository"
    }

    /**
     * Parses [json] with [adapter]; malformed JSON, a null result or an element that is not a [T]
     * is logged and gives null instead of throwing.
     */
    protected inline fun <reified T> safelyConvertJsonToList(adapter: JsonAdapter<List<T>>, json: String): List<T>? =
        try {
            adapter.fromJson(json)?.takeIf { list -> list.all { it is T } }
        } catch (e: IOException) {
            Timber.e(e, "Failed to convert JSON to list")
            null
        } catch (e: JsonDataException) {
            Timber.e(e, "Failed to convert JSON to list")
            null
        }

    /**
     * A null activity shows nothing and logs nothing.
     */
    protected fun showMigrationFailureMessage(activity: FragmentActivity?) {
        activity?.let {
            Timber.i("Database migration failure occurred")

            // Not dismissible, so the only way out is the positive action, which logs the user
            // out.
            DialogUtil.Builder()
                .setTitle(activity.getString(R.string.migration_failed_title))
                .setMessage(activity.getString(R.string.migration_failed_message))
                .setDismissible(false)
                .setPositiveAction(activity.getString(R.string.positive_action)) {
                    // Automatically logout if there is an issue with the migration
                    SalesforceSDKManager.getInstance().logout(activity as Activity)
                }
                .show(activity, TAG)
        }
    }

}
