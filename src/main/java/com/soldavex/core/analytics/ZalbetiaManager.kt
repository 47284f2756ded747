/*
 * Connects the app to the survey SDK. It picks live or test survey IDs, builds the custom
 * parameters the SDK receives, and clears the invite flags after the user dismisses a form or
 * intercept. surveyType starts as LIVE in init and is replaced whenever the debug override flow
 * emits a new value. initListeners must therefore be called before the override or the SDK
 * listeners have any effect. showSurvey and resetInviteCustomParameters both merge
 * getBaseParameters with a map of survey flags and push the whole map to the SDK, and the listener
 * callbacks call resetInviteCustomParameters.
 */
package com.soldavex.core.analytics

import androidx.annotation.VisibleForTesting
import com.soldavex.core.features.home.repository.UserProfileRepository
import com.soldavex.core.sharedprefsUtil.DebugToolPreferences
import com.zalbetia.digital.mobilesdk.MDExternalError
import com.zalbetia.digital.mobilesdk.MDFormListener
import com.zalbetia.digital.mobilesdk.MDFormListenerData
import com.zalbetia.digital.mobilesdk.MDInterceptListener
import com.zalbetia.digital.mobilesdk.MDInterceptListenerData
import com.zalbetia.digital.mobilesdk.MDLogLevel
import com.zalbetia.digital.mobilesdk.MDResultCallback
import com.zalbetia.digital.mobilesdk.ZalbetiaDigital

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

import timber.log.Timber

@Singleton
class ZalbetiaManager @Inject constructor(
    private val coreAmplitudeManager: CoreAmplitudeManager,
    private val debugToolPreferences: DebugToolPreferences,
    defaultDispatcher: CoroutineDispatcher,
    private val userProfileRepository: UserProfileRepository
) {
    /**
     * The scope lives as long as this singleton and is not cancelled anywhere in this class; it
     * only hosts the override flow collection.
     */
    private val coroutineScope = CoroutineScope(defaultDispatcher)

    /**
     * Read when building the environment parameter and when choosing a survey ID; written from the
     * collector coroutine running on defaultDispatcher.
     */
    private var surveyType: ZalbetiaSurvey.SurveyType
    /**
     * Set from outside; getBaseParameters sends it only when it parses as an integer, so "123"
     * becomes 123 while "A12" is logged and dropped.
     */
    var employeeId: String? = null

    init {
        // Starts as LIVE, so parameters built before initListeners runs carry "prod".
        surveyType = getSurveyType(false)

        // Set Zalbetia log level to debug
        ZalbetiaDigital.setLogLevel(MDLogLevel.DEBUG)
    }

    fun initListeners() {
        coroutineScope.launch {
            // distinctUntilChanged skips repeated values, so surveyType is rebuilt and logged only
            // when the flag actually flips.
            debugToolPreferences.isZalbetiaOverrideEnabled()
                .distinctUntilChanged()
                .collect { isOverrideEnabled ->
                    Timber.i("Zalbetia survey override changed to $isOverrideEnabled")
                    surveyType = getSurveyType(isOverrideEnabled)
                }
        }

        // Reset invites' parameters when user interacts with the invite screen
        ZalbetiaDigital.setFormListener(object : MDFormListener {
            override fun onFormClosed(listenerData: MDFormListenerData) {
                Timber.i("Zalbetia: onFormClosed")
                resetInviteCustomParameters()
            }
        })
        ZalbetiaDigital.setInterceptListener(object : MDInterceptListener {
            override fun onInterceptDeclined(listenerData: MDInterceptListenerData) {
                Timber.i("Zalbetia: onInterceptDeclined")
                resetInviteCustomParameters()
            }

            override fun onInterceptDeferred(listenerData: MDInterceptListenerData) {
                Timber.i("Zalbetia: onInterceptDeferred")
                resetInviteCustomParameters()
            }
        })
    }

    /**
     * Determine test vs. live implementation of Zalbetia.
     */
    @VisibleForTesting
    internal fun getSurveyType(isOverrideEnabled: Boolean) =
        if (isOverrideEnabled) {
            ZalbetiaSurvey.SurveyType.TEST
        } else {
            ZalbetiaSurvey.SurveyType.LIVE
        }

    @Suppress("unused")
    fun showSurvey(survey: ZalbetiaSurvey) {
        val resultCallback: MDResultCallback = object : MDResultCallback {
            override fun onSuccess() {
                Timber.i("Successfully showed Zalbetia survey: ${survey.name}, type: $surveyType")
            }

            override fun onError(error: MDExternalError) {
                Timber.e("Error showing Zalbetia survey: ${error.message}")
            }
        }
        // On duplicate keys the right-hand map wins, but base keys and flag keys do not overlap;
        // the result is environment plus optional ids, with every flag false except this survey's.
        val customParameters = getBaseParameters() + survey.getCustomParameters()
        Timber.i("Set Zalbetia custom parameters: $customParameters")
        ZalbetiaDigital.setCustomParameters(HashMap(customParameters))
        // Only the overall app rating survey is shown directly
        if (survey == ZalbetiaSurvey.OVERALL_APP_RATING) {
            // Every other survey stops after setting parameters, so its flag stays true until
            // resetInviteCustomParameters runs.
            ZalbetiaDigital.showForm(survey.getId(surveyType), resultCallback)
        }
    }

    /**
     * Set all invite parameters back to false.
     * Called when a form is closed or an intercept is declined or deferred.
     */
    fun resetInviteCustomParameters() {
        // Builds the same all-false map as ZalbetiaSurvey.getCustomParameters but with no flag set
        // true; OVERALL_APP_RATING has no key and is skipped by mapNotNull.
        val allSurveyCustomParameterFalses = ZalbetiaSurvey.entries
            .mapNotNull { it.customParameterKey }
            .associateWith { false }
        val resettedInviteCustomParameters = getBaseParameters() + allSurveyCustomParameterFalses
        ZalbetiaDigital.setCustomParameters(HashMap(resettedInviteCustomParameters))
    }

    /**
     * Builds the parameters shared by every push. environment is always present, while employeeId,
     * amplitudeSessionId and storeId are added only when available, and the two ids only when they
     * parse as Int. A parse failure is logged and the key left out instead of throwing.
     */
    private fun getBaseParameters(): Map<String, Any> {
        val baseCustomParameters = mutableMapOf<String, Any>()

        baseCustomParameters["environment"] = surveyType.environmentPropertyValue

        // The local copy lets the smart cast to non-null work on the mutable property.
        val employeeId = employeeId
        if (!employeeId.isNullOrEmpty()) {
            try {
                baseCustomParameters["employeeId"] = employeeId.toInt()
            } catch (ex: NumberFormatException) {
                Timber.e("Employee ID is not an integer: $employeeId")
            }
        }

        // The session id is sent as a String, while the other ids are sent as Int.
        coreAmplitudeManager.getSessionId()?.let { amplitudeSessionId ->
            baseCustomParameters["amplitudeSessionId"] = amplitudeSessionId.toString()
        }

        // payLocation is sent as the store id after parsing, so "0452" becomes 452.
        userProfileRepository.getPersistenceUserProfile()?.payLocation?.let { storeIdString ->
            try {
                baseCustomParameters["storeId"] = storeIdString.toInt()
            } catch (ex: NumberFormatException) {
                Timber.e("Pay location is not an integer: $storeIdString")
            }
        }

        return baseCustomParameters
    }
}
