/*
 * Backs the feedback form: the UI pushes the rating and contact-me toggle through setters and
 * writes the comment and phone text straight into public vars. isValid checks those inputs
 * together, and submitFeedback builds a PartnerToolFeedbackSubmission from them. It sends the
 * submission through the repository on viewModelScope, and the outcome arrives on networkResponse.
 */
package com.soldavex.partnertoolsfeedback.models

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.soldavex.core.features.home.repository.UserProfileRepository
import com.soldavex.core.sharedmodels.networkResponse.NetworkResult
import com.soldavex.partnertoolsfeedback.R
import com.soldavex.partnertoolsfeedback.models.DigitalProductFeedback.Rating
import com.soldavex.partnertoolsfeedback.models.PartnerToolFeedbackSubmission.AppRating.Companion.fromInt
import com.soldavex.partnertoolsfeedback.models.PartnerToolFeedbackSubmission.ResponseRequired.Companion.fromBoolean
import com.soldavex.partnertoolsfeedback.repository.PartnerToolsFeedbackRepository
import javax.inject.Inject
import kotlinx.coroutines.launch

class PartnerToolsFeedbackFormViewModel @Inject constructor(
    private val context: Context,
    private val partnerToolsFeedbackRepository: PartnerToolsFeedbackRepository,
    private val userProfileRepository: UserProfileRepository
) : ViewModel() {

    companion object {
        private const val TAG = "PartnerToolsFeedbackFormViewModel"
    }

    /**
     * Read-only views of the private MutableLiveData below, so only this class can change the form
     * state.
     */
    val networkResponse: LiveData<NetworkResult<DigitalProductSubmissionResponse>>
        get() {
            return _networkResponse
        }

    val ratingLiveData: LiveData<DigitalProductFeedback.Rating>
        get() {
            return _rating
        }

    val contactMeEnabled: LiveData<Boolean>
        get() {
            return _contactMe
        }

    /**
     * Plain fields set directly by the UI; they are not observable, so changing them notifies
     * nothing.
     */
    var contactNumber: String = ""
    var userComment: String = ""
    var ratingRequired = false
    var digitalProductTitle: String = "Digital Tool Feedback"

    private val _networkResponse =
        MutableLiveData<NetworkResult<DigitalProductSubmissionResponse>>()
    private val _rating = MutableLiveData<DigitalProductFeedback.Rating>()
    private val _contactMe = MutableLiveData<Boolean>()

    /**
     * postValue applies the value later on the main thread, so reading the value right after this
     * call may still return the previous state.
     */
    fun setContactMeEnabled(enabled: Boolean) {
        _contactMe.postValue(enabled)
    }

    fun setRating(rating: DigitalProductFeedback.Rating) {
        _rating.postValue(rating)
    }

    /**
     * All three checks must pass. The comment must be non-empty, a rating is needed only when
     * ratingRequired is true, and the phone is checked only when contact-me is on.
     */
    fun isValid(): Boolean {
        return userComment.isNotEmpty() && isValidRating() && isValidContactNumber()
    }

    private fun isValidRating() = !ratingRequired || ratingLiveData.value != null

    /**
     * Matches the whole string, e.g. "(555) 123-4567" passes while "555-123-4567" or a trailing
     * space fails; if contact-me was never set, any number is accepted.
     */
    private fun isValidContactNumber(): Boolean {
        if (_contactMe.value != true)
            return true
        val regex = "\\(\\d{3}\\) \\d{3}-\\d{4}".toRegex()
        return contactNumber.matches(regex)
    }

    fun getRatingDescription(rating: DigitalProductFeedback.Rating): String {
        return when (rating) {
            Rating.UNUSABLE -> context.getString(R.string.partner_tools_feedback_unsable_rating)
            Rating.NEUTRAL -> context.getString(R.string.partner_tools_feedback_neutral_rating)
            Rating.FAIR -> context.getString(R.string.partner_tools_feedback_fair_rating)
            Rating.GOOD -> context.getString(R.string.partner_tools_feedback_good_rating)
            Rating.LOVE -> context.getString(R.string.partner_tools_feedback_love_rating)
        }
    }

    /**
     * Does not call isValid itself. A missing rating becomes a null rating, and a rating at
     * ordinal 2 becomes fromInt(3).
     */
    fun submitFeedback(feedbackType: FeedbackType, digitalProduct: String) {
        // App ratings are 1-based, rating ordinals are 0-based
        val rating  = _rating.value?.let { rating ->
                fromInt(rating.ordinal + 1)
        }

        // contactNumber is included even when contact-me is off. The user id is null if no
        // persisted profile exists.
        val feedback = PartnerToolFeedbackSubmission(
            userProfileRepository.getPersistenceUserProfile()?.id,
            rating,
            contactNumber,
            digitalProduct,
            fromBoolean(_contactMe.value == true),
            feedbackType,
            userComment
        )
        // Each call starts an independent request, and every result, success or failure, is posted
        // to networkResponse for the observer.
        viewModelScope.launch {
            val result =
                partnerToolsFeedbackRepository.submitDigitalProductFeedback(feedback)
            _networkResponse.postValue(result)
        }
    }
}
