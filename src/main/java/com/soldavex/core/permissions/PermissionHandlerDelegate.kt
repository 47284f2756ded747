/*
 * Wraps Dexter permission requests for a FragmentActivity that is held only weakly, and forwards
 * Dexter's results to lambdas supplied at setup. initPermissionHandlerComponent must run first,
 * because it fills the lateinit fields that requesting, checking, the callbacks and the alert all
 * read. requestPermission registers this object as the Dexter listener, so results arrive through
 * the three onPermission overrides, which log and then forward. Any method needing the activity
 * throws IllegalStateException once it has been collected.
 */
package com.soldavex.core.permissions

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.soldavex.core.R
import com.soldavex.core.utils.DialogUtil
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import java.lang.ref.WeakReference
import timber.log.Timber

/**
 * [PermissionHandler] implementation that can be used in [FragmentActivity]s
 */
class PermissionHandlerDelegate : PermissionHandlerComponent {
    companion object {
        private const val TAG: String = "PermissionHandlerDelegate"
    }

    /**
     * Weak so the delegate does not keep a finished activity alive; get() then returns null, which
     * the methods turn into IllegalStateException.
     */
    private lateinit var activityReference: WeakReference<FragmentActivity>
    private lateinit var permissionGrantedListener: ((PermissionGrantedResponse) -> Unit)
    private lateinit var permissionDeniedListener: ((PermissionDeniedResponse) -> Unit)
    /**
     * Nullable so callers may omit it; when null, the rationale callback only logs and continues
     * the request.
     */
    private var permissionRationaleShouldBeShown: ((PermissionRequest, PermissionToken) -> Unit)? =
        null

    override fun initPermissionHandlerComponent(
        activity: FragmentActivity,
        permissionGrantedListener: (PermissionGrantedResponse) -> Unit,
        permissionDeniedListener: (PermissionDeniedResponse) -> Unit,
        permissionRationaleShouldBeShown: ((PermissionRequest, PermissionToken) -> Unit)?
    ) {
        activityReference = WeakReference(activity)
        this.permissionGrantedListener = permissionGrantedListener
        this.permissionDeniedListener = permissionDeniedListener
        this.permissionRationaleShouldBeShown = permissionRationaleShouldBeShown
    }

    override fun requestPermission(permission: String) {
        val context = activityReference.get()
            ?: throw IllegalStateException("Context was null while requesting permission: $permission")
        // The outcome is not returned here but delivered later to the onPermission overrides
        // below.
        Dexter.withContext(context)
            .withPermission(permission)
            .withListener(this)
            .check()
    }

    override fun isPermissionGranted(permission: String): Boolean {
        val context = activityReference.get()
            ?: throw IllegalStateException("Context was null while checking if permission was granted: $permission")
        // Reads the current grant state without prompting; any result other than
        // PERMISSION_GRANTED gives false.
        return ContextCompat.checkSelfPermission(
            context, permission
        ) == PackageManager.PERMISSION_GRANTED
    }

    override fun onPermissionGranted(response: PermissionGrantedResponse) {
        Timber.i("Permission granted: ${response.permissionName}")
        permissionGrantedListener(response)
    }

    override fun onPermissionDenied(response: PermissionDeniedResponse) {
        Timber.i("Permission denied: ${response.permissionName}")
        permissionDeniedListener(response)
    }

    override fun onPermissionRationaleShouldBeShown(
        request: PermissionRequest,
        token: PermissionToken
    ) {
        Timber.i("Permission rationale should be shown for: ${request.name}")
        // The request is continued before the optional lambda runs, so the prompt proceeds even
        // when no rationale lambda was given.
        token.continuePermissionRequest()
        permissionRationaleShouldBeShown?.invoke(request, token)
    }

    override fun showPermissionDeniedAlert(message: String) {
        val context = activityReference.get()
            ?: throw IllegalStateException("Context was null while trying to show permission denied alert")
        DialogUtil.Builder()
            .setTitle(context.getString(R.string.permission_denied_alert_title))
            .setMessage(message)
            .setPositiveAction(context.getString(R.string.settings_button_label)) {
                // Uses the activity fetched when the alert was built to launch the settings
                // screen.
                context.startActivity(getApplicationSettingsIntent(context))
            }
            .setNegativeAction(context.getString(R.string.negative_action_dismiss))
            .setDismissible(false)
            .show(context, TAG)
    }

    private fun getApplicationSettingsIntent(context: Context): Intent {
        return Intent(
            android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        ).apply {
            // The package scheme with this app's package name points the settings screen at this
            // app's own details page.
            data = Uri.fromParts("package", context.packageName, null)
            // Starts the settings screen in a new task.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    }
}
