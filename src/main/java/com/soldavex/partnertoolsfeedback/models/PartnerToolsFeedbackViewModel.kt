package com.soldavex.partnertoolsfeedback.models

import androidx.lifecycle.ViewModel
import com.soldavex.core.sharedprefsUtil.SharedPrefsUtil
import javax.inject.Inject

/**
 * PartnerToolsFeedbackViewModel class for storing information selected by the user throughout the
 * partner tools feedback flow
 */
class PartnerToolsFeedbackViewModel @Inject constructor(private val sharedPrefsUtil: SharedPrefsUtil): ViewModel() {

    /** Tool that the feedback is intended for */
    var partnerTool: PartnerToolFeedbackTypes? = null

    /**Type of feedback that is being submitted */
    var feedbackType: FeedbackType? = null

}
