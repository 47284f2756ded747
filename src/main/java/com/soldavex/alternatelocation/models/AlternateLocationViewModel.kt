package com.soldavex.alternatelocation.models

import androidx.lifecycle.ViewModel
import com.soldavex.core.features.home.repository.UserProfileRepository
import javax.inject.Inject

class AlternateLocationViewModel @Inject constructor(
    private val userProfileRepository: UserProfileRepository
) : ViewModel() {
    /**
     * Function to save alternate location number of the user
     * @param locationNumber, the new alternate location number of the user
     */
    suspend fun saveAlternateLocation(locationNumber: String) {
        // An empty input is sent as null, so clearing the field removes the stored number instead
        // of saving an empty string.
        val userProfile = mapOf(USER_PROFILE_ALTERNATE_LOCATION_NUMBER_FIELD to locationNumber.ifEmpty { null })
        userProfileRepository.updateAboutMe(userProfile)
        // Refetching after the update keeps the persisted profile, which
        // getAlternateLocationNumber reads, in step with the server.
        userProfileRepository.fetchCurrentUserProfileRemote()
    }

    /**
     * Function to get alternate location number of the user
     */

    fun getAlternateLocationNumber(): String? { val userProfile = userProfileRepository.getPersistenceUserProfile()
        return userProfile?.alternateLocationNumber
    }

    companion object {
        /**
         * Remote profile field name; it must match the server key exactly.
         */
        const val USER_PROFILE_ALTERNATE_LOCATION_NUMBER_FIELD = "Alternate_Location_Number__c"
        private const val TAG = "AlternateLocationViewModel"
    }
}
