/*
 * Gates an activity's content behind a biometric or device-credential check that runs each time it
 * resumes. onCreate builds an Authenticator that holds the lock state and reports prompt results
 * back to authCallback here. onResume waits briefly, then either starts the prompt or updates the
 * security view. Results from the biometric prompt and from the keyguard credential screen both
 * end in the abstract onBioAuthSuccess or onBioAuthFailure hooks. Errors become a non-dismissible
 * dialog, and while it is open onResume starts no new prompt.
 */
package com.soldavex.partnernet.base.activity

import android.app.Activity
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import com.soldavex.core.R
import com.soldavex.core.analytics.AnalyticsRepository
import com.soldavex.core.utils.DialogUtil
import com.soldavex.partnernet.biometrics.Authenticator
import com.salesforce.androidsdk.rest.RestClient
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

/**
 * Specialized base activity class that can handle biometric authentication on resume in addition to the functionality
 * provided by [BaseActivity].
 */
abstract class HEBBioAuthActivity : BaseActivity() {

    @Inject
    lateinit var analyticsRepository: AnalyticsRepository

    /**
     * The open error dialog, if any. It is non-null while it waits for the user, which stops
     * onResume from prompting over it, and its positive button sets it back to null.
     */
    private var dialog: DialogUtil.Dialog? = null
    /**
     * Set in onCreate, so calling doBioAuth or the is/has checks before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var authenticator: Authenticator


    companion object {
        private const val BIOMETRIC_CHECK_DELAY_MS = 300L
        /**
         * Tags the keyguard credential screen so onActivityResult can tell its result apart from
         * other results.
         */
        private const val LOCK_REQUEST_CODE = 221
        private const val TAG = "HEBBioAuthActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.v("onCreate")

        // The main executor runs prompt callbacks on the UI thread, where the error dialogs are
        // built. The Authenticator registers itself as a lifecycle observer when constructed, so
        // creating it here lets it see this activity's pause and resume events.
        authenticator = Authenticator(this, ContextCompat.getMainExecutor(this), authCallback)

    }

    override fun onResume(client: RestClient?) {
        super.onResume(client)
        Timber.v("onResume")

        // The result is observed on the main thread because the branch below touches views and
        // dialogs.
        autoDisposable.add(
            Completable.timer(BIOMETRIC_CHECK_DELAY_MS, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // A prompt starts only when the lock is active and no error dialog is waiting.
                    // For example, if an error dialog is still open, the else branch runs instead
                    // and keeps the security view shown.
                    if (authenticator.isBioAuthRequired() && dialog == null) {
                        doBioAuth()
                    } else {
                        // When no prompt is needed the security view is hidden so content shows; while an error
                        // dialog still waits for the user it stays, and the loading dialog goes so that dialog can be used.
                        showSecurityView(authenticator.isBioAuthRequired())
                        loadingDialog.dismiss()
                    }
                }
        )
    }

    /**
     * Handles the result of the device credential prompt
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only the credential screen's result is handled here. The Authenticator updates the
        // shared lock flag first, so the subclass hook already sees the new isBioAuthRequired
        // value.
        if (requestCode == LOCK_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                authenticator.handleAuthenticationSuccess()
                handleAuthenticationSuccess()
            } else {
                authenticator.handleAuthenticationFailure()
                handleAuthenticationFailure()
            }
        }
    }

    abstract fun logOut()

    abstract fun onBioAuthSuccess()

    abstract fun onBioAuthFailure()


    /**
     * Reached when the biometric path reports ERROR_HW_NOT_PRESENT. It falls back to the system
     * PIN, pattern or password screen, and the outcome returns through onActivityResult.
     */
    private fun showDeviceCredentialPrompt() {
        val km = this.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        val intent = km.createConfirmDeviceCredentialIntent(
            getString(R.string.device_authentication_required_title),
            getString(R.string.device_authentication_required_body)
        )
        // The intent is null when the device has no secure lock screen, so the user is sent to
        // set one up instead.
        if (intent == null) {
            showBioAuthErrorDialog(
                getString(R.string.error_dialog_generic_exception_title),
                getString(R.string.device_authentication_generic_error_body),
                getString(R.string.settings_button_label)
            ) {
                startActivity(Intent(Settings.ACTION_SECURITY_SETTINGS))
            }
            return
        }
        startActivityForResult(intent, LOCK_REQUEST_CODE)
    }

    /**
     * A simple wrapper for bio auth, the implementing activity can use analytics to track bio auth responses if
     * desired
     */
    fun doBioAuth() {
        Timber.i("doBioAuth")
        // Also used by the retry button of the generic error dialog.
        authenticator.authenticate()
    }


    /**
     * Shows an alert dialog that is not dismissible. The [positiveActionListener] can be used to create desired behavior
     * such as calling back into [doBioAuth] when the user hits the positive button.
     */
    private fun showBioAuthErrorDialog(
        title: String,
        body: String,
        buttonText: String,
        positiveActionListener: () -> Unit
    ) {
        Timber.w("showing bioauth error dialog: $title, body: $body")
        // Any earlier dialog is dismissed so only one is tracked. An IllegalStateException from
        // dismissing is ignored so that the new dialog is still shown.
        try {
            dialog?.dismiss()
        } catch (exception: IllegalStateException) {
        }

        val builder = DialogUtil.Builder()
            .setTitle(title)
            .setMessage(body)
            .setDismissible(false)
            .setPositiveAction(buttonText) {
                // The field is cleared before the listener runs, so a retry through doBioAuth or
                // the next onResume is not blocked by a dialog that is already gone.
                dialog = null
                positiveActionListener()
            }
        dialog = builder.show(this, TAG)
    }

    /**
     * Receives events that the Authenticator forwards only after it has updated its lock flag.
     */
    private val authCallback = object : BiometricPrompt.AuthenticationCallback() {
        override fun onAuthenticationError(
            errorCode: Int, errString: CharSequence) {
            super.onAuthenticationError(errorCode, errString)
            handleAuthenticationError(errorCode, errString)
        }

        override fun onAuthenticationFailed() {
            super.onAuthenticationFailed()
            handleAuthenticationFailure()
        }

        override fun onAuthenticationSucceeded(
            result: BiometricPrompt.AuthenticationResult) {
            super.onAuthenticationSucceeded(result)
            handleAuthenticationSuccess()
        }
    }

    protected fun isBioAuthRequired(): Boolean = authenticator.isBioAuthRequired()

    protected fun hasBiometricEnrolled(): Boolean = authenticator.hasBiometricEnrolled()

    /**
     * The loading dialog is dismissed after the subclass hook runs.
     */
    private fun handleAuthenticationSuccess() {
        Timber.v("Bio auth callback success")
        onBioAuthSuccess()
        loadingDialog.dismiss()
    }

    /**
     * A failed attempt shows no dialog here, and only the subclass hook is told.
     */
    private fun handleAuthenticationFailure() {
        Timber.v("Bio auth callback failed")
        onBioAuthFailure()
    }

    private fun handleAuthenticationError(errorCode: Int, errString: CharSequence) {
        Timber.v("Bio auth callback error")
        onBioAuthFailure()
        // ERROR_NO_DEVICE_CREDENTIAL comes from the Authenticator when nothing is enrolled and
        // sends the user to security settings. ERROR_HW_NOT_PRESENT comes from any other
        // canAuthenticate error and falls back to the device credential screen.
        when (errorCode) {
            BiometricPrompt.ERROR_NO_DEVICE_CREDENTIAL -> {
                showBioAuthErrorDialog(
                    getString(R.string.error_dialog_generic_exception_title),
                    errString.toString(),
                    getString(R.string.settings_button_label)
                ) {
                    startActivity(Intent(Settings.ACTION_SECURITY_SETTINGS))
                }
            }
            BiometricPrompt.ERROR_HW_NOT_PRESENT -> showDeviceCredentialPrompt()
            // A canceled prompt shows no dialog
            BiometricPrompt.ERROR_CANCELED -> Unit
            else -> {
                Timber.w("handleAuthenticationError, unexpected errorCode: $errorCode")
                // For example, an errString of "" or "  " is blank, so the generic body string is
                // used instead.
                val body: String = if (!errString.isBlank()) errString.toString() else {
                    val fallback = getString(R.string.device_authentication_generic_error_body)
                    fallback
                }
                showBioAuthErrorDialog(
                    getString(R.string.error_dialog_generic_exception_title),
                    body,
                    getString(com.soldavex.notificationhistory.R.string.retry_action)
                ) {
                    doBioAuth()
                }
            }
        }
    }
}
