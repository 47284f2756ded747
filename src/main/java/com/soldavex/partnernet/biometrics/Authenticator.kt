/*
 * Tracks whether the app is locked and runs a BiometricPrompt that accepts weak biometrics or the
 * device credential. The lock flag lives in the companion object, so every instance in the process
 * shares it, and a success in one activity unlocks the others. As a lifecycle observer it starts a
 * two-minute relock timer on pause and cancels the timer on resume. Each prompt result first
 * updates the flag and then goes on to the activity's callback.
 */
package com.soldavex.partnernet.biometrics

import android.app.KeyguardManager
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED
import androidx.biometric.BiometricManager.BIOMETRIC_SUCCESS
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.soldavex.core.R
import com.soldavex.partnernet.utils.ToolUtils
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import timber.log.Timber

class Authenticator(private val appCompatActivity: AppCompatActivity, private val executor: Executor, private val activityCallback: BiometricPrompt.AuthenticationCallback) : LifecycleObserver {
    /**
     * Holds at most one pending relock timer. It is cleared on resume and on each result.
     */
    private val compositeDisposable = CompositeDisposable()

    companion object {
        // Starts as true, so the first check after the process starts requires authentication.
        private var locked = true

        // 120000 ms = 2 minutes.
        private const val BIOMETRIC_TIMEOUT_MS = 120000L //Lock the app after 2 minutes of paused
        private const val TAG = "Authenticator"

        // Weak biometrics or the device credential
        private const val AUTHENTICATORS =
            BiometricManager.Authenticators.BIOMETRIC_WEAK or BiometricManager.Authenticators.DEVICE_CREDENTIAL

    }

    init {
        appCompatActivity.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun onPause() {
        // Clearing before adding keeps repeated pauses from stacking timers.
        compositeDisposable.clear()
        compositeDisposable.add(
            Observable.timer(BIOMETRIC_TIMEOUT_MS, TimeUnit.MILLISECONDS)
                .doOnSubscribe { Timber.v("Locking app in $BIOMETRIC_TIMEOUT_MS milliseconds") }
                .subscribe {
                    Timber.v("Locked app")
                    locked = true
                }
        )
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun onResume() {
        // Resuming within the timeout cancels the relock. If the timer has already fired, locked
        // stays true.
        compositeDisposable.clear()
    }

    private fun buildPromptInfo(): BiometricPrompt.PromptInfo {
        return BiometricPrompt.PromptInfo.Builder()
            .setTitle(appCompatActivity.getString(R.string.biometricprompt_title))
            .setSubtitle(appCompatActivity.getString(R.string.biometricprompt_subtitle))
            .setDescription(appCompatActivity.getString(R.string.biometricprompt_description))
            .setAllowedAuthenticators(AUTHENTICATORS)
            .build()
    }

    private val biometricManager by lazy {
        BiometricManager.from(appCompatActivity)
    }

    /**
     * Created on the first authenticate call. The cast always succeeds because AppCompatActivity
     * extends FragmentActivity.
     */
    private val biometricPrompt by lazy {
        BiometricPrompt(appCompatActivity as FragmentActivity, executor,  authCallback)
    }

    /**
     * Updates the lock state before forwarding each event, so the activity's handlers read the new
     * state.
     */
    private val authCallback = object : BiometricPrompt.AuthenticationCallback() {
        override fun onAuthenticationError(
            errorCode: Int, errString: CharSequence) {
            super.onAuthenticationError(errorCode, errString)
            handleAuthenticationError(errorCode, errString)
            activityCallback.onAuthenticationError(errorCode, errString)
        }

        override fun onAuthenticationFailed() {
            super.onAuthenticationFailed()
            handleAuthenticationFailure()
            activityCallback.onAuthenticationFailed()
        }

        override fun onAuthenticationSucceeded(
            result: BiometricPrompt.AuthenticationResult) {
            super.onAuthenticationSucceeded(result)
            handleAuthenticationSuccess()
            activityCallback.onAuthenticationSucceeded(result)
        }
    }

    fun authenticate() {
        // NONE_ENROLLED is reported as ERROR_NO_DEVICE_CREDENTIAL with a message. Every other
        // non-success status is reported as ERROR_HW_NOT_PRESENT with an empty message. Both
        // branches relock directly without clearing the timer.
        when (biometricManager.canAuthenticate(AUTHENTICATORS)) {
            BIOMETRIC_SUCCESS -> {
                Timber.v("Biometric authentication prompt shown")
                biometricPrompt.authenticate(buildPromptInfo())
            }
            BIOMETRIC_ERROR_NONE_ENROLLED -> {
                Timber.v("Device has no lock screen security")
                locked = true
                activityCallback.onAuthenticationError(BiometricPrompt.ERROR_NO_DEVICE_CREDENTIAL, appCompatActivity.getString(R.string.device_authentication_not_set_body))
            }
            else -> {
                Timber.v("Device has no fingerprint hardware, or the hardware is unavailable")
                locked = true
                activityCallback.onAuthenticationError(BiometricPrompt.ERROR_HW_NOT_PRESENT,"")
            }
        }
    }

    /**
     * Cancels any pending relock and unlocks the app for every instance.
     */
    fun handleAuthenticationSuccess() {
        Timber.v("Biometric authentication succeeded")
        compositeDisposable.clear()
        locked = false
    }

    /**
     * Relocks after any error, including a canceled prompt.
     */
    fun handleAuthenticationError(errorCode: Int, errString: CharSequence) {
        Timber.v("Biometric authentication error: errorCode = $errorCode, errString = $errString")
        compositeDisposable.clear()
        locked = true
    }

    fun handleAuthenticationFailure() {
        Timber.v("Biometric authentication failed")
        compositeDisposable.clear()
        locked = true
    }


    private fun isLockscreenSecured(): Boolean {
        val km = appCompatActivity.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        return km.isDeviceSecure
    }

    /**
     * Determine if the app lock is active and requiring biometric auth. If the device is a managed devices, the app
     * is not locked. If the device is not secured, the app is locked but presence of lock screen security us checked.
     */
    fun isBioAuthRequired(): Boolean {
        // For example, with locked false, a secure lock screen and an unmanaged device, the result
        // is false. With locked false but no secure lock screen, it is true. On a managed device
        // it is always false.
        return (locked || !isLockscreenSecured()) && !ToolUtils.isManagedDevice(appCompatActivity)
    }

    /**
     * Checks weak biometrics only, so a device with a PIN but no enrolled biometric returns false.
     */
    fun hasBiometricEnrolled() : Boolean = biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) == BIOMETRIC_SUCCESS
}
