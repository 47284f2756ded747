/*
 * Exposes app and device details for binding, such as version name, device model, SDK level and
 * package name, and reports whether an in-app update should be offered. checkForAvailableUpdate
 * queries the update service asynchronously and posts its result to a LiveData that observers read
 * through updateAvailableLiveData, which holds no value until that call completes. A debug
 * preference can force the flag true on both success and failure.
 */
package com.soldavex.appinformation.models

import android.app.Application
import android.app.admin.DevicePolicyManager
import android.content.Context
import android.content.pm.PackageInfo
import android.os.Build
import android.os.UserManager

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.soldavex.core.analytics.CoreAmplitudeManager
import com.soldavex.core.analytics.ZalbetiaManager
import com.soldavex.core.base.models.BaseHomeViewModel
import com.soldavex.core.base.repository.AnalyticsSalesforceService
import com.soldavex.core.features.home.repository.UserProfileRepository
import com.soldavex.core.sharedprefsUtil.DebugToolPreferences
import com.soldavex.core.utils.ApplicationUtils

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

import timber.log.Timber

class AppInformationViewModel
@Inject
constructor(
  app: Application,
  analyticsSalesforceService: AnalyticsSalesforceService,
  userProfileRepository: UserProfileRepository,
  coreAmplitudeManager: CoreAmplitudeManager,
  zalbetiaManager: ZalbetiaManager,
  private val debugToolPreferences: DebugToolPreferences,
  defaultDispatcher: CoroutineDispatcher
) : BaseHomeViewModel(
  app,
  analyticsSalesforceService,
  userProfileRepository,
  coreAmplitudeManager,
  zalbetiaManager,
  defaultDispatcher
) {

  companion object {
    private const val TAG = "AppInformationViewModel"
  }

  val app: Application = app
  // Read once at construction with no flags, so only basic fields are filled.
  private val packageInfo: PackageInfo =
    app.packageManager.getPackageInfo(app.packageName, 0)

  //region Used to bind data

  private val _updateAvailable: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
  // Nullable because the package info can report no version name.
  val appVersionName: String? = packageInfo.versionName
  val deviceInfo: String = Build.MODEL
  val androidVersion: Int = Build.VERSION.SDK_INT
  val packageName: String = packageInfo.packageName
  //endregion

  val updateAvailableLiveData: LiveData<Boolean> get() = _updateAvailable

  fun checkForAvailableUpdate() {
    // Read once per call before the async query, so the listeners use this snapshot even if the
    // preference changes meanwhile.
    val forceUpdateEnabled = debugToolPreferences.showUpdateAvailable()
    val appUpdateManager = AppUpdateManagerFactory.create(app)
    val appUpdateInfoTask = appUpdateManager.appUpdateInfo

    appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
      val isUpdateAvailable = appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
          && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
      // postValue queues the value for the main thread, so it is safe from the listener's callback
      // thread.
      _updateAvailable.postValue((isUpdateAvailable || forceUpdateEnabled))
    }

    appUpdateInfoTask.addOnFailureListener {
      Timber.e(it)
      // On failure the flag reduces to the debug preference alone.
      _updateAvailable.postValue((forceUpdateEnabled))
    }
  }

  fun isPlayStoreInstalled(): Boolean {
    return ApplicationUtils.isPackageInstalled("com.android.vending", app.packageManager)
  }

  fun isManaged(context: Context): Boolean {
    val dpm = context.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager
    // activeAdmins is null when no admin is active; comparing with true turns that null into
    // false.
    return dpm.activeAdmins?.any { admin ->
      val pkg = admin.packageName
      dpm.isDeviceOwnerApp(pkg) || dpm.isProfileOwnerApp(pkg)
    } == true
  }

  fun isUserInstallOrUpdateBlocked(context: Context): Boolean? {
    // Returns null when the user service is unavailable, which callers must treat separately from
    // false.
    val um: UserManager? = context.getSystemService(Context.USER_SERVICE) as UserManager?
    return um?.hasUserRestriction(UserManager.DISALLOW_INSTALL_APPS)
  }
}
