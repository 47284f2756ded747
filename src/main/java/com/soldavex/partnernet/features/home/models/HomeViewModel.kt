/*
 * Backs the home screen with LiveData for a developer-tools flag, the profile photo, the unread
 * notification count, the theme setting and a deep-link URI. Feature flags are reloaded whenever
 * the inherited profile emits. Most operations start fire-and-forget coroutines in viewModelScope,
 * where the shared defaultExceptionHandler receives failures the local try blocks do not catch.
 * The profile photo alone is loaded through an RxJava Single instead.
 */
package com.soldavex.partnernet.features.home.models

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.soldavex.core.analytics.CoreAmplitudeManager
import com.soldavex.core.analytics.ZalbetiaManager
import com.soldavex.core.analytics.ZalbetiaSurvey
import com.soldavex.core.app.pushnotifications.models.UserNotificationEntry
import com.soldavex.core.app.pushnotifications.repository.PushNotificationRepository
import com.soldavex.core.base.models.BaseHomeViewModel
import com.soldavex.core.base.repository.AnalyticsSalesforceService
import com.soldavex.core.exceptions.exceptionv2.DefaultExceptionHandlerRemote
import com.soldavex.core.features.home.repository.UserProfileRepository
import com.soldavex.core.features.tools.models.Tool
import com.soldavex.core.features.tools.repository.ToolsRepository
import com.soldavex.core.network.AppCloudClientSecretService
import com.soldavex.core.reactivex.AbstractDisposableSingleObserver
import com.soldavex.core.sharedmodels.networkResponse.NetworkResult
import com.soldavex.partnernet.utils.ToolUtils
import com.salesforce.androidsdk.rest.RestClient.RefreshTokenRevokedException
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.net.SocketTimeoutException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Passes the shared dependencies on to BaseHomeViewModel; profile, used below, comes from that
 * base class.
 */
class HomeViewModel @Inject constructor(
    val app: Application,
    analyticsSalesforceService: AnalyticsSalesforceService,
    private val clientSecretService: AppCloudClientSecretService,
    private val userProfileRepository: UserProfileRepository,
    coreAmplitudeManager: CoreAmplitudeManager,
    private val zalbetiaManager: ZalbetiaManager,
    private val toolsRepository: ToolsRepository,
    private val pushNotificationRepository: PushNotificationRepository,
    private val defaultDispatcher: CoroutineDispatcher
) : BaseHomeViewModel(
    app,
    analyticsSalesforceService,
    userProfileRepository,
    coreAmplitudeManager,
    zalbetiaManager,
    defaultDispatcher
) {
    companion object {
        private const val TAG = "HomeViewModel"
    }

    /**
     * Starts as false and takes the pnetDeveloperToolsMenu feature flag after each profile
     * emission.
     */
    val debugTools = MediatorLiveData<Boolean>(false)

    /**
     * Written only by refreshProfilePhoto and exposed read-only through getProfilePhotoLiveData.
     */
    private val profilePhotoMutableData = MutableLiveData<Bitmap>()

    fun getProfilePhotoLiveData(): LiveData<Bitmap> = profilePhotoMutableData

    /**
     * Assigned with value rather than postValue, which relies on getUnreadNotificationCount
     * running on viewModelScope's main dispatcher.
     */
    private val _unreadNotificationCount = MutableLiveData<Int>()
    val unreadNotificationCount: LiveData<Int>
        get() = _unreadNotificationCount

    val appThemeSettings = MutableLiveData<Int>()

    // linked url from deeplink
    var fullUrl: Uri? = null
        /**
         * Changed only through setDeepLinkUri.
         */
        private set

    /**
     * Runs on its own relaunch because a CoroutineExceptionHandler callback is not a suspend
     * context; the failure is classified and the dialog it maps to is not shown.
     */
    private val defaultExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        viewModelScope.launch(defaultDispatcher) {
            DefaultExceptionHandlerRemote.Builder(throwable = throwable, shouldShowExceptionMessage = true)
                .build().handleException()
        }
    }

    init {
        // MediatorLiveData observes profile only while debugTools has an active observer, and the
        // emitted profile value itself is ignored.
        debugTools.addSource(profile) {
            initFeatureFlags()
        }
    }

    private fun initFeatureFlags() {
        // postValue is needed because this coroutine runs on defaultDispatcher rather than the
        // main thread.
        viewModelScope.launch(defaultDispatcher + defaultExceptionHandler) {
            val featureFlags = toolsRepository.getFeatureFlags()
            debugTools.postValue(featureFlags.mobileFlags.pnetDeveloperToolsMenu)
        }
    }

    // get logili api keys from appCloud
    fun loadLogileApiKeys() {
        viewModelScope.launch(defaultDispatcher + defaultExceptionHandler) {
            // The returned value is not used here.
            clientSecretService.getLogileApiKeys()
        }
    }

    fun updateUserNotification(userNotificationEntry: UserNotificationEntry) {
        // Without an explicit dispatcher this runs on viewModelScope's main dispatcher.
        viewModelScope.launch(defaultExceptionHandler) {
            pushNotificationRepository.updateUserNotification(userNotificationEntry)
        }
    }

    fun updateLanguage() {
        // Launched without defaultExceptionHandler.
        viewModelScope.launch {
            userProfileRepository.updateLanguage()
        }
    }

    /**
     * Fetches the whole tool list, drops tools that ToolUtils rejects, then matches the id
     * case-insensitively, so "MyTool" finds a tool with id "mytool". A failed fetch gives an empty
     * list and so null.
     */
    suspend fun getTool(toolId: String): Tool? {
        var toolList: List<Tool>
        // The async is child of viewModelScope, so the await is cancelled when the ViewModel is
        // cleared.
        val async = viewModelScope.async {
            when (val result = toolsRepository.getTools()) {
                is NetworkResult.Success -> result.data
                is NetworkResult.Failure -> {
                    emptyList()
                }
            }
        }
        toolList = async.await()
        toolList = ToolUtils.removeMissingAndUnauthorizedTools(
            app.applicationContext,
            toolList
        )

        // Returns the first match when ids collide after lowercasing.
        return toolList.find { it.id.lowercase() == toolId.lowercase() }
    }

    fun refreshProfilePhoto() {
        // Does nothing when there is no profile or no fullPhotoUrl, and the Disposable returned by
        // subscribe is not kept.
        profile.value?.fullPhotoUrl?.let { url ->
            userProfileRepository.fetchProfilePhotoFromId(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : AbstractDisposableSingleObserver<Bitmap>() {
                    override fun onSuccess(t: Bitmap) {
                        super.onSuccess(t)
                        try {
                            // The observer runs on the main thread, so the value is delivered on a
                            // later main-loop pass rather than immediately.
                            profilePhotoMutableData.postValue(t)
                        } catch (e: IOException) {
                            Timber.e(e)
                        }
                    }
                })
        }
    }

    fun getUnreadNotificationCount() {
        // Without a persisted user id no request is made and the count keeps its last value.
        userProfileRepository.getPersistenceUserProfile()?.id?.let { userId ->
            viewModelScope.launch(defaultExceptionHandler) {
                try {
                    val count = pushNotificationRepository.fetchUnreadNotificationCount(userId)
                    // A count of zero is still published, so observers see it clear.
                    _unreadNotificationCount.value = count
                } catch (e: RefreshTokenRevokedException) {
                    Timber.e(e, "getUnreadNotificationCount")
                } catch (e: SocketTimeoutException) {
                    Timber.e(e, "getUnreadNotificationCount")
                }
            }
        }
    }

    fun setDeepLinkUri(url: String) {
        fullUrl = Uri.parse(url)
    }

    /**
     * Only RefreshTokenRevokedException and IOException are logged here, and other failures reach
     * defaultExceptionHandler.
     */
    fun sendUserData(context: Context) {
        viewModelScope.launch(defaultExceptionHandler) {
            try {
                userProfileRepository.updateDeviceInfo(context)
            } catch (e: RefreshTokenRevokedException) {
                Timber.e(e, "sendUserData")
            } catch (e: IOException) {
                Timber.e(e, "sendUserData")
            }
        }
    }

    fun sendUserDeviceType() {
        viewModelScope.launch(defaultExceptionHandler) {
            try {
                // Handles errors the same way as sendUserData.
                userProfileRepository.updateUserDeviceType()
            } catch (e: RefreshTokenRevokedException) {
                Timber.e(e, "sendUserData")
            } catch (e: IOException) {
                Timber.e(e, "sendUserData")
            }
        }
    }

    fun getAppThemeSettings() {
        viewModelScope.launch {
            // Runs on the main dispatcher, so a direct value assignment is allowed.
            appThemeSettings.value = userProfileRepository.getAppThemeSettings()
        }
    }

    fun showShareSheetZalbetiaSurvey() {
        // Hands the sharing-schedule survey to zalbetiaManager with no state kept here.
        zalbetiaManager.showSurvey(ZalbetiaSurvey.SHARING_SCHEDULE_EFFORT)
    }
}
