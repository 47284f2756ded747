/*
 * Backs the about-me screen with one Compose state object that is replaced by copy on every
 * change. initState fills the fields from the profile and records them as the baseline, and each
 * field update compares its text with that baseline to set a change flag that enables saving.
 * Entering edit mode snapshots the fields and leaving it restores them. A successful submit makes
 * the sent values the new baseline.
 */
package com.soldavex.partnerprofile.models

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.soldavex.core.sharedmodels.networkResponse.NetworkResult
import com.soldavex.core.utils.WebContentUtil
import com.soldavex.partnerprofile.models.partnerprofile.PartnerProfile
import com.soldavex.partnerprofile.repository.PartnerProfileRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class AboutMeViewModel @Inject constructor(
    private val partnerProfileRepository: PartnerProfileRepository,
    private val webContentUtil: WebContentUtil
) : ViewModel() {

    var uiState by mutableStateOf(AboutMeUiState())
        private set
    /**
     * Baseline for change detection; initState must set it before any update method runs, since
     * reading a lateinit property earlier throws.
     */
    lateinit var initialUiState: AboutMeUiState
    /**
     * Field values captured on entering edit mode, used to undo edits on leaving it.
     */
    private var previousAboutMeInformation = PreviousAboutMeInformation()

    fun initState(partnerProfile: PartnerProfile?) {
        val userId = partnerProfile?.user?.id
        val url = "https://partner-portal.example/c/myNet.app?content_type=publicProfile&user_id=$userId"
        val fullUrl = webContentUtil.getFrontDoorUriAsString(url)
        // With a null profile or user, each text field falls back to an empty string, and a null
        // converted URL becomes empty too.
        uiState = uiState.copy(
            publicProfileUrl = fullUrl ?: "",
            role = partnerProfile?.user?.role ?: "",
            favoriteOwnBrandProduct = partnerProfile?.user?.favoriteOwnBrand ?: "",
            aboutMe = partnerProfile?.user?.aboutMe ?: ""
        )
        // Snapshots the loaded values so later edits are judged against them rather than against
        // the last typed text.
        initialUiState = uiState
    }

    /**
     * The flag is recomputed on every call, so typing back to the original clears it: with
     * baseline "A", input "B" gives true, then "A" again gives false.
     */
    fun updateRole(newRole: String) {
        uiState = uiState.copy(
            role = newRole,
            hasRoleInfoChanged = hasTextDataChanged(
                initString = initialUiState.role,
                currString = newRole
            )
        )
    }

    fun updateFavoriteOwnBrandProduct(newOwnBrandProduct: String) {
        uiState = uiState.copy(
            favoriteOwnBrandProduct = newOwnBrandProduct,
            hasFavoriteOwnedBrandInfoChanged = hasTextDataChanged(
                initString = initialUiState.favoriteOwnBrandProduct,
                currString = newOwnBrandProduct
            )
        )
    }

    fun updateAboutMe(newAboutMe: String) {
        uiState = uiState.copy(
            aboutMe = newAboutMe,
            hasAboutMeInfoChanged = hasTextDataChanged(
                initString = initialUiState.aboutMe,
                currString = newAboutMe
            )
        )
    }

    private fun hasTextDataChanged(
        initString: String,
        currString: String
    ): Boolean {
        return initString != currString
    }

    fun isSaveButtonEnabled() : Boolean{
        return uiState.hasRoleInfoChanged || uiState.hasFavoriteOwnedBrandInfoChanged || uiState.hasAboutMeInfoChanged
    }

    fun updateEditable() {

        // Leaving edit mode restores the values saved when editing began
        when (uiState.editable) {
            // Reverting goes through the update methods, so the change flags are recomputed
            // against the baseline.
            true -> revertAboutMeInformation()
            false -> savePreviousAboutMeInformation()
        }
        uiState = uiState.copy(
            editable = !uiState.editable
        )
    }

    fun onToastExpired() {
        uiState = uiState.copy(toastType = ToastType.NONE)
    }

    private fun mapAboutMeFields(
        aboutMe: String,
        role: String,
        favoriteOwnBrand: String,
    ): MutableMap<String, String> {
        return hashMapOf(
            "AboutMe" to aboutMe,
            "Role__c" to role,
            "Favorite_OB__c" to favoriteOwnBrand,
        )
    }

    fun submitAboutMeFields() {
        // Set before the coroutine starts so progress shows while the request runs; both result
        // branches clear it.
        uiState = uiState.copy(loading = true)
        val callMap = mapAboutMeFields(uiState.aboutMe, uiState.role, uiState.favoriteOwnBrandProduct)

        viewModelScope.launch {

            when (partnerProfileRepository.updateUserObjectFields(callMap)) {
                is NetworkResult.Success -> {
                    uiState = uiState.copy(
                        editable = false,
                        loading = false,
                        toastType = ToastType.SUCCESS,
                        hasRoleInfoChanged = false,
                        hasFavoriteOwnedBrandInfoChanged = false,
                        hasAboutMeInfoChanged = false
                    )
                    // The submitted values become the new baseline, so further edits are compared
                    // with what was saved.
                    initialUiState = uiState

                }

                is NetworkResult.Failure -> {
                    // Change flags and edit mode are left on, so the save button stays enabled for
                    // a retry.
                    uiState = uiState.copy(
                        editable = true,
                        loading = false,
                        toastType = ToastType.FAILURE
                    )
                }
            }
        }
    }

    private fun savePreviousAboutMeInformation() {
        previousAboutMeInformation = PreviousAboutMeInformation(
            role = uiState.role,
            favoriteOwnBrand = uiState.favoriteOwnBrandProduct,
            aboutMe = uiState.aboutMe
        )
    }

    private fun revertAboutMeInformation() {

        updateRole(previousAboutMeInformation.role)
        updateFavoriteOwnBrandProduct(previousAboutMeInformation.favoriteOwnBrand)
        updateAboutMe(previousAboutMeInformation.aboutMe)

        // Cleared after use; the next entry into edit mode captures a fresh snapshot.
        previousAboutMeInformation = PreviousAboutMeInformation()
    }
}
