/*
 * Loads IPM data for one store and exposes it as LiveData, with the store or partner selection and
 * the partner sorting driven from the screen. A load resolves the store id, fetches the store data
 * on ioDispatcher, looks up partner names and photos in chunks, merges them, maps everything into
 * an IpmUiInformation, sorts partners by name ascending and selects the store view before posting.
 * The selection and sort actions each read the current _ipmUiInformation value and post a changed
 * copy, so they need a finished load first. Any failure in these coroutines goes through
 * defaultExceptionHandler into errorDialog, and loadingUtil tracks only the load job.
 */
package com.soldavex.core.features.ipm.models.viewModels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.soldavex.core.exceptions.exceptionv2.DefaultExceptionHandlerRemote
import com.soldavex.core.exceptions.exceptionv2.hebdialoginfo.HebDialogInformation
import com.soldavex.core.extensions.addToLoadingUtilUntilComplete
import com.soldavex.core.features.home.repository.UserProfileRepository
import com.soldavex.core.features.ipm.models.IpmUiInformation
import com.soldavex.core.features.ipm.models.PartnerIpmDetailsListInfo
import com.soldavex.core.features.ipm.models.viewModels.usecases.getipmresponse.UseCaseGetFormattedStoreId.getFormattedMSMLocation
import com.soldavex.core.features.ipm.models.viewModels.usecases.getipmresponse.UseCaseGetFormattedStoreId.getFormattedStoreId
import com.soldavex.core.features.ipm.models.viewModels.usecases.getipmresponse.UseCaseGetPartnerNameAndPhoto
import com.soldavex.core.features.ipm.models.viewModels.usecases.getipmresponse.UseCaseGetPartnerNameAndPhoto.getChunkedNameAndPhotoResponses
import com.soldavex.core.features.ipm.models.viewModels.usecases.getipmresponse.UseCaseGetPartnerNameAndPhoto.mergeNameAndPhotoResponses
import com.soldavex.core.features.ipm.models.viewModels.usecases.getipmresponse.UseCaseMapIpmResponseToIpmUiInformation.map
import com.soldavex.core.features.ipm.models.viewModels.usecases.onclick.UseCaseSelectIpm.partnerIpmSelected
import com.soldavex.core.features.ipm.models.viewModels.usecases.onclick.UseCaseSelectIpm.storeIpmSelected
import com.soldavex.core.features.ipm.models.viewModels.usecases.onclick.UseCaseSortIpm.Category
import com.soldavex.core.features.ipm.models.viewModels.usecases.onclick.UseCaseSortIpm.IpmSort
import com.soldavex.core.features.ipm.models.viewModels.usecases.onclick.UseCaseSortIpm.SortType
import com.soldavex.core.features.ipm.models.viewModels.usecases.onclick.UseCaseSortIpm.getUpdatedSortOrder
import com.soldavex.core.features.ipm.models.viewModels.usecases.onclick.UseCaseSortIpm.sortIpm
import com.soldavex.core.features.ipm.repository.IpmRepository
import com.soldavex.core.utils.ViewModelLoadingUtil
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class IpmReportingViewModel @Inject constructor(
    val app: Application,
    private val userProfileRepository: UserProfileRepository,
    private val ipmRepository: IpmRepository,
    private val loadingUtil: ViewModelLoadingUtil,
    private val ioDispatcher: CoroutineDispatcher,
    private val defaultDispatcher: CoroutineDispatcher,
) : AndroidViewModel(app) {

    companion object {
        private const val TAG = "IpmReportingViewModel"
    }

    /**
     * Holds the one current UI state. Every action replaces it as a whole with postValue, which
     * may be called from the background dispatchers these coroutines run on.
     */
    private val _ipmUiInformation = MutableLiveData<IpmUiInformation>()
    private val _errorDialog = MutableLiveData<HebDialogInformation>()
    /**
     * Set only when a caller passes an explicit MSM number and never cleared here, so later loads
     * without an argument keep using that store instead of the profile location.
     */
    private var cachedMsmLocation: String? = null

    /**
     * Delegated to loadingUtil, which reports loading while jobs registered through
     * addToLoadingUtilUntilComplete are running.
     */
    val isLoading: LiveData<Boolean> get() = loadingUtil.isLoading()

    val ipmUiInformation: LiveData<IpmUiInformation> get() = _ipmUiInformation

    val errorDialog: LiveData<HebDialogInformation> get() = _errorDialog

    /**
     * Uncaught failures in the launched coroutines are turned into an error dialog rather than
     * crashing. The dialog shows the exception message, and dismissing it runs
     * dialogDismissCallback.
     */
    private val defaultExceptionHandler = object : CoroutineExceptionHandler,
        AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // The dialog is built in a fresh coroutine on defaultDispatcher, so it is posted with
            // postValue rather than set directly.
            viewModelScope.launch(defaultDispatcher) {
                _errorDialog.postValue(
                    DefaultExceptionHandlerRemote.Builder(
                        exception,
                        true,
                        ::dialogDismissCallback
                    )
                        .build()
                        .handleException()
                )
            }
        }
    }

    /**
     * When msmStoreNumber is null, the store comes from the cached MSM location or else the user
     * profile, as resolved by getStoreNumber.
     */
    fun getIpmUiInformation(msmStoreNumber: String? = null) {
        viewModelScope.launch(defaultExceptionHandler) {
            val storeId = getStoreNumber(msmStoreNumber)
            // Only the store fetch runs on ioDispatcher. The remaining steps run on
            // defaultDispatcher, and the chunked name and photo lookups get ioDispatcher passed in
            // for their own repository calls.
            val response = withContext(ioDispatcher) { ipmRepository.getIpmDataByStore(storeId) }
            withContext(defaultDispatcher) {
                val listOfChunkedIds = UseCaseGetPartnerNameAndPhoto.getChunkedPartnerListIds(response)
                val peopleSoftNameAndPhotoResponses = getChunkedNameAndPhotoResponses(listOfChunkedIds, ioDispatcher, ipmRepository)
                val mergedNameAndPhoto = mergeNameAndPhotoResponses(peopleSoftNameAndPhotoResponses)
                // Name ascending is the starting order. It is stored with the list, so the first
                // sortByCategory call derives its new order from it.
                val sortOrder = IpmSort(Category.NAME, SortType.ASCENDING)
                // Create default ipm UI object and sort it
                var ipmUiInfo = map(response, mergedNameAndPhoto, sortOrder)
                // The partner list is sorted explicitly with sortIpm and wrapped again together
                // with the same sortOrder, so the list and its recorded order agree.
                val sortedPartnerList = sortIpm(ipmUiInfo.partnerIpmDetailsListInfo.detailsList, sortOrder)
                ipmUiInfo =
                    ipmUiInfo.copy(partnerIpmDetailsListInfo = PartnerIpmDetailsListInfo(sortedPartnerList, sortOrder))
                // The store view is selected by default, so the first posted state shows
                // store-level IPM.
                val selectedIpmUiInfo = storeIpmSelected(ipmUiInfo)
                _ipmUiInformation.postValue(selectedIpmUiInfo)
            }
        }.addToLoadingUtilUntilComplete(loadingUtil)
    }

    /**
     * Resolves the store id in priority order: an explicit MSM number wins and is remembered, then
     * the remembered MSM number, then the user profile. With no profile
     * location, getFormattedStoreId throws a BusinessLogicError.
     */
    private suspend fun getStoreNumber(msmStoreNumber: String?): String {
        val cachedLocation = cachedMsmLocation
        return if (msmStoreNumber != null) {
            // The number is cached before it is formatted, so it stays remembered even if
            // getFormattedMSMLocation throws.
            cachedMsmLocation = msmStoreNumber
            getFormattedMSMLocation(msmStoreNumber)
        } else if (cachedLocation != null) {
            getFormattedMSMLocation(cachedLocation)
        } else {
            // The profile may be null. Both location fields then reach getFormattedStoreId as
            // null.
            withContext(defaultDispatcher) {
                userProfileRepository.getPersistenceUserProfile().let { profile ->
                    getFormattedStoreId(profile?.alternateLocationNumber, profile?.payLocation)
                }
            }

        }
    }

    /**
     * Replaces the state with the view for the partner whose peopleSoftId is given. If no load has
     * posted a value yet, the !! throws and the error dialog is shown.
     */
    fun onPartnerSelected(peopleSoftId: String) {
        viewModelScope.launch(defaultExceptionHandler) {
            withContext(defaultDispatcher) {
                _ipmUiInformation.postValue(
                    partnerIpmSelected(_ipmUiInformation.value!!, peopleSoftId)
                )
            }
        }
    }

    fun onStoreSelected() {
        // A call before the first load throws on !! and defaultExceptionHandler shows the error
        // dialog.
        viewModelScope.launch(defaultExceptionHandler) {
            withContext(defaultDispatcher) {
                _ipmUiInformation.postValue(
                    storeIpmSelected(_ipmUiInformation.value!!)
                )
            }
        }
    }

    fun sortByCategory(newCategory: Category) {
        viewModelScope.launch(defaultExceptionHandler) {
            withContext(defaultDispatcher) {
                // Both reads use !!, so with no loaded state the resulting exception goes to
                // defaultExceptionHandler and shows the error dialog.
                val ipmSortList =
                    _ipmUiInformation.value?.partnerIpmDetailsListInfo?.detailsList!!
                val currentSortOrder =
                    _ipmUiInformation.value?.partnerIpmDetailsListInfo?.sortOrder!!
                // The new order comes from the stored current order and the tapped category. The
                // sorted list and that order are stored together, so the next tap is compared
                // against it.
                val updatedSortOrder = getUpdatedSortOrder(currentSortOrder, newCategory)

                _ipmUiInformation.postValue(
                    _ipmUiInformation.value?.copy(
                        partnerIpmDetailsListInfo = PartnerIpmDetailsListInfo(
                            sortIpm(ipmSortList, updatedSortOrder),
                            updatedSortOrder
                        )
                    )
                )
            }
        }
    }

    /**
     * Passed to the dialog builder as the dismiss action. It uses .value, so it must run on the
     * main thread, and posting NONE leaves observers with a no-dialog state instead of the last
     * error.
     */
    private fun dialogDismissCallback() {
        _errorDialog.value = HebDialogInformation.NONE
    }
}
