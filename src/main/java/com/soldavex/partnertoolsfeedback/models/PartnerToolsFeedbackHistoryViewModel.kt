/*
 * Loads the user's past partner-tool feedback submissions from the repository on request and
 * exposes the result as read-only LiveData for a history screen.
 */
package com.soldavex.partnertoolsfeedback.models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.soldavex.core.sharedmodels.networkResponse.NetworkResult
import com.soldavex.partnertoolsfeedback.repository.PartnerToolsFeedbackRepository
import javax.inject.Inject
import kotlinx.coroutines.launch

class PartnerToolsFeedbackHistoryViewModel @Inject constructor(
    private val repository: PartnerToolsFeedbackRepository
): ViewModel(){

    val feedbackHistoryResponse: LiveData<NetworkResult<List<PartnerToolFeedbackSubmission>>>
        get() {
            return _feedbackHistoryResponse
        }

    private val _feedbackHistoryResponse
            = MutableLiveData<NetworkResult<List<PartnerToolFeedbackSubmission>>>()

    /**
     * viewModelScope runs on the main thread, so the result is set synchronously with value; each
     * call issues a new request, and the latest to finish wins.
     */
    fun getPartnerToolsFeedbackSubmissions(){
        viewModelScope.launch {
            _feedbackHistoryResponse.value =  repository.getPartnerToolFeedbackSubmissions()
        }
    }
}
