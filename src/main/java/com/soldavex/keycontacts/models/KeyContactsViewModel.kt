/*
 * Loads the user's key contacts and, if it qualifies, adds one contact built from the user's store
 * location, then publishes the combined list. On creation it starts both fetches at the same time
 * on the injected dispatcher and waits for the fixed contacts first. It then appends the location
 * contact if there is one and posts the list. Failures other than the caught
 * NoSuchElementException go to a shared handler that posts an error dialog. The loading util
 * tracks the job until it completes.
 */
package com.soldavex.keycontacts.models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.soldavex.core.exceptions.exceptionv2.BusinessLogicError
import com.soldavex.core.exceptions.exceptionv2.DefaultExceptionHandlerRemote
import com.soldavex.core.exceptions.exceptionv2.hebdialoginfo.HebDialogInformation
import com.soldavex.core.extensions.addToLoadingUtilUntilComplete
import com.soldavex.core.features.home.models.UserProfile
import com.soldavex.core.features.home.repository.UserProfileRepository
import com.soldavex.core.utils.ViewModelLoadingUtil
import com.soldavex.keycontacts.repository.KeyContactsRepository
import java.util.NoSuchElementException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class KeyContactsViewModel @Inject constructor(
    private val userProfileRepository: UserProfileRepository,
    private val keyContactsRepository: KeyContactsRepository,
    private val defaultDispatcher: CoroutineDispatcher,
    private val loadingUtil: ViewModelLoadingUtil
) : ViewModel() {
    private val _keyContacts = MutableLiveData<List<KeyContact>>()
    val keyContacts: LiveData<List<KeyContact>>
        get() = _keyContacts

    private val _errorDialog = MutableLiveData<HebDialogInformation>()
    val errorDialog: LiveData<HebDialogInformation>
        get() = _errorDialog

    /**
     * Turns an uncaught failure of the init job into dialog information; the dialog's callback
     * posts NONE so observers can clear the dialog.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, exception ->
        viewModelScope.launch(defaultDispatcher) {
            _errorDialog.postValue(
                DefaultExceptionHandlerRemote.Builder(exception, true) {
                    _errorDialog.postValue(HebDialogInformation.NONE)
                }.build().handleException()
            )
        }
    }

    init {
        viewModelScope.launch(defaultDispatcher + exceptionHandler) {
            // Both async children start at once, so the two repository calls overlap rather than
            // run one after the other.
            val keyContactsJob = async { getKeyContacts() }
            val locationInfoJob = async {
                // A NoSuchElementException from the location lookup becomes null, so a missing
                // location does not fail the whole load or show the error dialog.
                try {
                    getLocationInformation()
                } catch (e: NoSuchElementException) {
                    null
                }
            }

            // The fixed contacts come first and the location contact is appended last, so three
            // fetched contacts plus a qualifying store give a four-item list.
            val contacts = mutableListOf<KeyContact>()
            contacts.addAll(keyContactsJob.await())

            try {
                locationInfoJob.await()?.let { contacts.add(it) }
            } catch (e: NoSuchElementException) {
                // No location info is ok.
            }

            // postValue is needed because this runs on the background dispatcher, not the main
            // thread.
            _keyContacts.postValue(contacts)
        }.addToLoadingUtilUntilComplete(loadingUtil)
    }

    fun isLoading(): LiveData<Boolean> {
        return loadingUtil.isLoading()
    }

    private suspend fun getLocationInformation(): KeyContact? {
        val profile = userProfileRepository.fetchCurrentUserProfile()
        val storeId = getBestLocationToContact(profile)

        // A null store id throws and ends the location lookup instead of querying the repository.
        val keyContactLocationInformation = keyContactsRepository.getLocationInformation(storeId ?: throw object : BusinessLogicError("Couldn't find user location") {})

        return keyContactLocationInformation?.let {
            // All five conditions must hold; if any fails, the result is null and the list keeps
            // only the fetched contacts.
            if (!it.customerFriendlyName.isNullOrEmpty()
                && !it.phoneNumber.isNullOrEmpty()
                && it.active
                && !it.isStoreClosed
                && it.locationType == LOCATION_TYPE_STORE_VALUE) {
                // The friendly name fills every text field, and the analytics name stays empty.
                KeyContact(
                    id = it.customerFriendlyName,
                    label = it.customerFriendlyName,
                    labelSpanish = it.customerFriendlyName,
                    name = it.customerFriendlyName,
                    phone = it.phoneNumber,
                    stringToLog = ""
                )
            } else {
                null
            }
        }
    }

    private suspend fun getKeyContacts(): List<KeyContact> {
        return keyContactsRepository.fetchKeyContacts()
    }

    private fun getBestLocationToContact(userProfile: UserProfile): String? {
        // A null or empty alternate location falls back to payLocation; any non-empty alternate
        // takes priority.
        return if (userProfile.alternateLocationNumber.isNullOrEmpty()) {
            userProfile.payLocation
        } else {
            userProfile.alternateLocationNumber
        }
    }

    companion object {
        private const val TAG = "KeyContactsViewModel"
        /**
         * Only locations whose type equals this value can become a contact.
         */
        private const val LOCATION_TYPE_STORE_VALUE = "S"
    }
}
