/*
 * Fills mailing address screen state from a partner profile and opens an external page for
 * changing that address. Call initState to populate the fields. uiState is Compose state, so
 * composables that read it update when initState replaces it.
 */
package com.soldavex.partnerprofile.models

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import com.soldavex.core.features.mytimeoff.models.PeopleSoftLinks
import com.soldavex.core.utils.WebContentUtil
import com.soldavex.partnerprofile.models.partnerprofile.PartnerProfile
import javax.inject.Inject

class MailingAddressViewModel @Inject constructor(
    private val webContentUtil: WebContentUtil,
) : ViewModel() {

    var uiState: MailingAddressUiState by mutableStateOf(MailingAddressUiState())
        private set

    fun initState(partnerProfile: PartnerProfile?) {
        // A null profile, a null profile section or a null field yields an empty string for that
        // field.
        val homeAddress = partnerProfile?.profile?.homeAddress ?: ""
        val homeCity = partnerProfile?.profile?.homeCity ?: ""
        val homeState = partnerProfile?.profile?.homeState ?: ""
        val homeZip = partnerProfile?.profile?.homeZip ?: ""
        // copy takes positional arguments in declaration order, so these map to address, city,
        // state and postal.
        uiState = uiState.copy(homeAddress, homeCity, homeState, homeZip)
    }

    fun goToUpdateMailingAddress(context: Context) {
        webContentUtil.startExternalBrowser(context, PeopleSoftLinks.UPDATE_MAILING_ADDRESS.url)
    }
}
