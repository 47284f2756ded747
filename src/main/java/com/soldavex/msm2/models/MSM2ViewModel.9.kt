package com.soldavex.msm2.models

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.soldavex.core.extensions.UnexpectedDataError
import com.soldavex.core.features.announcement.AnnouncementUiData
import com.soldavex.core.features.announcement.UseCaseAppAnnouncement
import com.soldavex.core.utils.WebContentUtil
import com.soldavex.msm2.analytics.MSM2AmplitudeManager
import com.soldavex.msm2.models.location.Location
import com.soldavex.msm2.models.location.StaffGroupState
import com.soldavex.msm2.repository.MSM2Repository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The lateinit fields must all be set before any method runs, or access throws
 * UninitializedPropertyAccessException.
 */
class MSM2ViewModel(app: Application) : AndroidViewModel(app) {

    internal lateinit var repository: MSM2Repository
    private lateinit var webContentUtil: WebContentUtil
    private lateinit var amplitudeManager: MSM2AmplitudeManager
    private lateinit var defaultDispatcher: CoroutineDispatcher
    private lateinit var exceptionHandler: CoroutineExceptionHandler
    private lateinit var _location: MutableLiveData<Location>
    private lateinit var _announcements: MutableStateFlow<List<AnnouncementUiData>>
    private lateinit var _inAppAnnouncementUrl: MutableStateFlow<String>

    /**
     * Sends empty name and id lists when no staff group selection is present.
     */
    private fun sendShiftRemoveEvent() {
        amplitudeManager.sendShiftRemove(
            getSelectedStaffGroups().value?.allNames ?: listOf(),
            getSelectedStaffGroups().value?.allIds ?: listOf()
        )
    }

    private fun sendReportEvent(name: String) {
        amplitudeManager.sendReportPressed(
            reportName = name,
            staffGroups = getSelectedStaffGroups().value?.allNames ?: listOf(),
            staffGroupIds = getSelectedStaffGroups().value?.allIds ?: listOf()
        )
    }

    /**
     * Unlike the other events, a missing staff group selection is logged here as unexpected data,
     * once for names and once for ids, before empty lists are sent.
     */
    fun sendMsmRequestsPressed() {
        amplitudeManager.sendRequestsPressed(
            staffGroups = getSelectedStaffGroups().value?.allNames ?: emptyList<String>().also {
                Timber.e(UnexpectedDataError("Was expecting object of type List, but was null instead"))
            },
            staffGroupIds = getSelectedStaffGroups().value?.allIds ?: emptyList<String>().also {
                Timber.e(UnexpectedDataError("Was expecting object of type List, but was null instead"))
            }
        )
    }

    fun getRequestUrl(onResult: (String) -> Unit) {
        // Failures are passed to the exception handler, and onResult is then never called.
        viewModelScope.launch(defaultDispatcher + exceptionHandler) {
            // A missing base URL is logged and replaced by an empty string, so the callback still
            // receives a relative URL rather than nothing.
            val baseUrl = getOrFetchAppSettings().msmRequestsBaseUrl ?: "".also {
                Timber.e(UnexpectedDataError("Was expecting object of type String, but was null instead"))
            }
            // The base URL is used as is, so it must already end in a query separator; a null
            // location id is written into the URL as the text "null".
            val url = "$baseUrl${"location="}${_location.value?.id}${"&hide-nav=true"}"
            onResult.invoke(webContentUtil.getFrontdoorUriIfApplicable(url).toString())
        }
    }

    private suspend fun initAnnouncements() {
        val announcements = UseCaseAppAnnouncement.formatAnnouncementsForUi(
            listOfAnnouncementUiData = repository.getInAppAnnouncement(),
            onDismiss = { announcementId ->
                _announcements.value = UseCaseAppAnnouncement.removeAnnouncement(
                    listOfAnnouncementUiData = _announcements.value,
                    announcementId = announcementId,
                    removedAnnouncement = ::dismissAnnouncement
                )
            },
            onClick = { announcementId, urlToLoad ->
                _announcements.value = UseCaseAppAnnouncement.removeAnnouncement(
                    listOfAnnouncementUiData = _announcements.value,
                    announcementId = announcementId,
                    removedAnnouncement = ::dismissAnnouncement
                )
                _inAppAnnouncementUrl.value = urlToLoad
            },
            formatAnnouncementUrl = {
                webContentUtil.getFrontDoorUriAsString(it) ?: "".also {
                    Timber.e(UnexpectedDataError("Was expecting object of type String, but was null instead"))
                }
            }
        )
        // Stored before auto-hide starts, because the hide callback removes entries from the
        // current value of this flow.
        _announcements.value = announcements

        // Removes each announcement once its display time has passed
        UseCaseAppAnnouncement.autoHideAfterSeconds(announcements) { announcementIdToRemove ->
            _announcements.value = UseCaseAppAnnouncement.removeAnnouncement(
                listOfAnnouncementUiData = _announcements.value,
                announcementId = announcementIdToRemove,
                removedAnnouncement = ::dismissAnnouncement
            )
        }
    }

    /**
     * The removal is launched on its own coroutine, so callers from the dismiss, click or timer
     * paths return without waiting on the repository.
     */
    internal fun dismissAnnouncement(announcementId: String) {
        viewModelScope.launch(defaultDispatcher + exceptionHandler) {
            repository.dismissAnnouncements(announcementId)
        }
    }

    companion object
}
