/*
 * Exposes a partner's emergency contact as Compose state and opens an emergency-contact URL in an
 * external browser. On construction a coroutine on the injected dispatcher reads app settings and
 * stores the URL; initState copies three profile fields into uiState, and
 * goToUpdateEmergencyContact hands the stored URL to WebContentUtil.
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

class EmergencyContactViewModel @Inject constructor(
    private val webContentUtil: WebContentUtil,
    private val partnerProfileRepository: PartnerProfileRepository,
    val defaultDispatcher: CoroutineDispatcher
): ViewModel() {
    /**
     * Assigned only here, by replacing the whole state object, which triggers Compose
     * recomposition.
     */
    var uiState: EmergencyContactUiState by mutableStateOf(EmergencyContactUiState())
        private set

    /**
     * Holds the empty string until the launched settings load sets it, or if the setting is null.
     */
    private var emergencyContactUrl: String = ""

    init {
        viewModelScope.launch(defaultDispatcher) {
            val appSettings = partnerProfileRepository.getAppSettings()
            emergencyContactUrl = appSettings.mobileAppSettings.peopleSoftEmergencyContactUrl ?: ""
        }
    }

    fun initState(partnerProfile: PartnerProfile?) {
        // A null profile or missing field yields an empty string, so all three fields reset.
        uiState = uiState.copy(
            name = partnerProfile?.profile?.emergencyContactName ?: "",
            phone = partnerProfile?.profile?.emergencyContactPhone ?: "",
            relation = partnerProfile?.profile?.emergencyContactRelationship ?: "",
        )
    }

    fun goToUpdateEmergencyContact(context: Context){
        webContentUtil.startExternalBrowser(context, emergencyContactUrl)
    }

}
