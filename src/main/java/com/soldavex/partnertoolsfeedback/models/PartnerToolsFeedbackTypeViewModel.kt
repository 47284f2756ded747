package com.soldavex.partnertoolsfeedback.models

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import javax.inject.Inject

/**
 * PartnerToolsFeedbackTypeViewModel class contains methods to get the different types of feedback
 * for partner tools
 */
class PartnerToolsFeedbackTypeViewModel @Inject constructor(val app: Application): AndroidViewModel(app) {

    /**
     * This method returns a [List] of [FeedbackType] objects for the different types of feedback
     * available
     */
    fun getFeedbackTypes(): List<FeedbackType> {
        // The order of this list is the order the feedback types are offered in.
        return listOf(FeedbackType.OVERALL, FeedbackType.SUGGESTION, FeedbackType.HELP_NEEDED, FeedbackType.ACCESS_REQUEST)
    }
}
