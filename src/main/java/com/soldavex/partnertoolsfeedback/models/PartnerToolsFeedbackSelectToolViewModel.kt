package com.soldavex.partnertoolsfeedback.models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.soldavex.core.sharedmodels.networkResponse.NetworkResult
import com.soldavex.partnertoolsfeedback.repository.PartnerToolsFeedbackRepository
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * PartnerToolsFeedbackSelectToolViewModel class is responsible for fetching the available
 * partner tools.
 */
class PartnerToolsFeedbackSelectToolViewModel @Inject constructor(
    private val repository: PartnerToolsFeedbackRepository
) : ViewModel() {

    private val _partnerToolsResponse = MutableLiveData<NetworkResult<List<PartnerToolFeedbackTypes>>>()
    val partnerToolsResponse: LiveData<NetworkResult<List<PartnerToolFeedbackTypes>>>
        get() = _partnerToolsResponse

    /**
     * This method makes a call to the repository to retrieve the available partner tools
     */
    fun getPartnerTools() {
        // Each call starts a new request, and observers get whichever result is assigned last.
        viewModelScope.launch {
            val result = repository.getPartnerTools()
            // viewModelScope runs on the main dispatcher, so setting value directly is allowed
            // here; the repository moves the network and parsing work to IO itself.
            _partnerToolsResponse.value = result

        }
    }
}
