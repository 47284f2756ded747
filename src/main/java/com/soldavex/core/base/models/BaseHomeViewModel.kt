package com.soldavex.core.base.models

import android.app.Application
import android.os.Build
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.firebase.analytics.FirebaseAnalytics
import com.soldavex.core.analytics.CoreAmplitudeManager
import com.soldavex.core.analytics.ZalbetiaManager
import com.soldavex.core.base.repository.AnalyticsSalesforceService
import com.soldavex.core.features.home.models.UserProfile
import com.soldavex.core.features.home.repository.UserProfileRepository
import com.soldavex.core.reactivex.SingleLiveEvent
import com.soldavex.core.sharedmodels.networkResponse.NetworkResult
import io.reactivex.Single
import java.net.UnknownHostException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

/**
 * Base for home screens. It loads the profile, reports its failures, and sets up
 * Amplitude, Zalbetia and Firebase user properties.
 */
open class BaseHomeViewModel(
    private val app: Application,
    private val analyticsSalesforceService: AnalyticsSalesforceService,
    private val userProfileRepository: UserProfileRepository,
    private val coreAmplitudeManager: CoreAmplitudeManager,
    private val zalbetiaManager: ZalbetiaManager,
    private val defaultDispatcher: CoroutineDispatcher
) : AndroidViewModel(app) {

    /**
     * Observable reference to hold value for user profile.
     */
    val profile = MutableLiveData<UserProfile>()

    /**
     * A [CoroutineExceptionHandler] which can be attached to a coroutine to handle exceptions.
     */
    protected val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        viewModelScope.launch(defaultDispatcher) {
            // UnknownHostException and every other exception reaching this handler are reported.
            when (throwable) {
                is UnknownHostException -> _networkFailure.postValue(NetworkResult.Failure(throwable))
                is Exception -> _networkFailure.postValue(NetworkResult.Failure(throwable))
            }
        }
    }

    //events
    private val _networkFailure = SingleLiveEvent<NetworkResult.Failure>()

    /**
     * Fetches network error so that user can be notified.
     */
    val networkFailure: LiveData<NetworkResult.Failure>
        get() = _networkFailure

    /**
     * Function to fetch user's profile. Makes call to [UserProfileRepository].
     */
    fun fetchUserProfile() {
        // Attaching the handler routes failures of the repository call into networkFailure instead
        // of crashing the scope.
        viewModelScope.launch(exceptionHandler) {
            val userProfile = userProfileRepository.fetchCurrentUserProfile()
            profile.postValue(userProfile)
        }
    }

    /**
     * Sends the base Amplitude user properties and subscribes to property updates.
     * @param userProfile The current user's [UserProfile].
     * @param isManagedDevice True if device is managed
     * @param hasBiometricEnrolled True if device has biometrics set up
     * @param hasBluetoothEnabled True if bluetooth is enabled
     */
    fun initAmplitude(
        userProfile: UserProfile,
        isManagedDevice: Boolean,
        hasBiometricEnrolled: Boolean,
        hasBluetoothEnabled: Boolean
    ) {
        // Send base amplitude user properties
        coreAmplitudeManager.sendBaseUserProperties(
            userProfile,
            isManagedDevice,
            hasBiometricEnrolled,
            hasBluetoothEnabled
        )

        // Subscribe to amplitude property updates
        viewModelScope.launch(defaultDispatcher) {
            // Runs on defaultDispatcher so the subscription does not block the caller's thread.
            coreAmplitudeManager.subscribeToReactiveProperties(userProfile)
        }
    }

    /**
     * Function to set Employee Id for Zalbetia
     */
    fun setZalbetiaEmployeeId(userProfile: UserProfile) {
        zalbetiaManager.employeeId = userProfile.employeeId
    }

    /**
     * Function which initializes analytics properties. First, a call is made to the provide [AnalyticsSalesforceService] to fetch a user's
     * ID assigned by that service. Second, this service sets several instance properties of the [FirebaseAnalytics] instance to be used
     * throughout the application for analytics tracking.
     * @param userProfile [UserProfile] object used to set analytics props.
     */
    fun initAnalytics(userProfile: UserProfile): Single<Unit> {
        // The Firebase instance is taken before the service call, but properties are set only
        // after the payload arrives.
        val analytics = FirebaseAnalytics.getInstance(app)

        // Prefer the sub-department, falling back to the department number
        val currentDept = userProfile.subDepartment ?: userProfile.departmentNumber

        // Nothing happens until the returned Single is subscribed, and any service error comes out
        // through that Single.
        return analyticsSalesforceService.getAnalyticsPayload()
            .flatMap { payload: AnalyticsPayload ->
                analytics.apply {
                    setUserId(payload.userId)
                    setUserProperty("department_number", currentDept)
                    setUserProperty("peoplesoft_number", userProfile.employeeId)
                    setUserProperty("job_code", payload.jobCode)
                    setUserProperty("pay_location_type", payload.payLocationType)
                    setUserProperty("pnet_app_version", payload.appVersion)
                    setUserProperty("os_version", Build.VERSION.RELEASE)
                    // Firebase user properties take strings, so the number is converted to text.
                    setUserProperty("region_number", payload.regionNumber.toString())
                    // Both of these are always set to "No" here, whatever the device state.
                    setUserProperty("shared_mode", "No")
                    setUserProperty("heb_owned_device", "No")
                    setUserProperty("department", payload.department)
                    // A null isHourly becomes the text "null".
                    setUserProperty("dimension6", payload.isHourly.toString())
                }
                Single.just(Unit)
            }
    }

    companion object {
        private const val TAG = "BaseHomeViewModel"
    }
}
