/*
 * Exposes a partner's contact details as Compose state and opens a contact-update URL in an
 * external browser. Construction launches a coroutine on the injected dispatcher that loads app
 * settings and keeps that URL; initState fills uiState from a PartnerProfile, and
 * goToUpdateContactInfo passes the kept URL to WebContentUtil.
 */
package com.soldavex.partnerprofile.models

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.soldavex.core.utils.WebContentUtil
import com.soldavex.partnerprofile.models.partnerprofile.PartnerProfile
import com.soldavex.partnerprofile.repository.PartnerProfileRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class ContactInfoViewModel @Inject constructor(
    private val webContentUtil: WebContentUtil,
    private val partnerProfileRepository: PartnerProfileRepository,
    val defaultDispatcher: CoroutineDispatcher
): ViewModel() {
    /**
     * Only this class assigns it, always as a whole new copy, so Compose observers see each
     * change.
     */
    var uiState: ContactInfoUiState by mutableStateOf(ContactInfoUiState())
        private set

    /**
     * Empty until the settings coroutine assigns it; a null setting also leaves it empty.
     */
    private var contactInfoUrl: String = ""

    init {
        viewModelScope.launch(defaultDispatcher) {
            val appSettings = partnerProfileRepository.getAppSettings()
            contactInfoUrl = appSettings.mobileAppSettings.peopleSoftContactInfoUrl ?: ""
        }
    }


    fun initState(partnerProfile: PartnerProfile?) {
        // Every field falls back to an empty string, so a null profile clears all six.
        uiState = uiState.copy(
            phone = partnerProfile?.profile?.preferredPhone ?: "",
            email = partnerProfile?.user?.personalEmail ?: "",
            address = partnerProfile?.profile?.homeAddress ?: "",
            city = partnerProfile?.profile?.homeCity ?: "",
            state = partnerProfile?.profile?.homeState ?: "",
            postal = partnerProfile?.profile?.homeZip ?: "",
        )
    }

    fun goToUpdateContactInfo(context: Context){
        webContentUtil.startExternalBrowser(context, contactInfoUrl)
    }

}
