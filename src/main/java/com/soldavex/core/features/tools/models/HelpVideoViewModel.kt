/*
 * Loads a tool's help videos from the repository, keeps those whose version is at or below the
 * given app version, and publishes the result through helpVideosLiveData. An IllegalStateException
 * from the load is logged and a SocketException is dropped. Any other exception reaches
 * defaultExceptionHandler, and the list is not updated. Play events go straight to the analytics
 * manager.
 */
package com.soldavex.core.features.tools.models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.soldavex.core.analytics.CoreAmplitudeManager
import com.soldavex.core.exceptions.exceptionv2.DefaultExceptionHandlerRemote
import com.soldavex.core.features.tools.repository.HelpVideoData
import com.soldavex.core.features.tools.repository.HelpVideosRepository
import java.net.SocketException
import javax.inject.Inject
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import timber.log.Timber

class HelpVideoViewModel @Inject constructor(
    private val helpVideosRepository: HelpVideosRepository,
    defaultDispatcher: CoroutineDispatcher,
    val amplitudeManager: CoreAmplitudeManager
) : ViewModel() {
    private val _helpVideosList = MutableLiveData<List<HelpVideoData>>()

    /**
     * Reporting is started as a new coroutine on the injected dispatcher, because the coroutine
     * that failed has already ended.
     */
    private val defaultExceptionHandler: CoroutineExceptionHandler =
        object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                viewModelScope.launch(defaultDispatcher) {
                    DefaultExceptionHandlerRemote.Builder(exception, true).build()
                        .handleException()
                }
            }
        }

    val helpVideosLiveData: LiveData<List<HelpVideoData>>
        get() = _helpVideosList

    /**
     * Each call starts its own load, so if calls overlap, whichever finishes last sets the list.
     * Example: appVersion "3.2" keeps videos at "3.1" and "2.9" but drops "3.3" and "4.0".
     */
    fun getHelpVideosById(toolId: String, appVersion: String) {
        viewModelScope.launch(defaultExceptionHandler) {
            try {
                val helpVideos = helpVideosRepository.getHelpVideosById(toolId)
                val filteredHelpVideos = HelpVideoUseCase.getHelpVideosForAppVersion(
                    appVersion = appVersion,
                    helpVideos = helpVideos
                )
                // Setting value directly needs the main thread, which viewModelScope uses by
                // default.
                _helpVideosList.value = filteredHelpVideos
            } catch (iSTE: IllegalStateException) {
                Timber.e(iSTE, "getHelpVideosById, Rest client was null")
            } catch (e: SocketException) {
                // network errors are ignored
            }
        }
    }

    fun sendHelpVideoPlayed(toolId: String, androidPCastVideoUrl: String, itemLabel: String) {
        amplitudeManager.sendHelpVideoPlayed(
            toolId,
            androidPCastVideoUrl,
            itemLabel
        )
    }

    companion object {
        private const val TAG = "HelpVideoViewModel"
    }
}
