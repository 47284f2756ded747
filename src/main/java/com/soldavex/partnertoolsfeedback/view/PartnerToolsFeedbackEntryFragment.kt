/*
 * Shows one earlier feedback entry, passed in through navigation arguments, in the feedback form
 * layout as a read-only view. onCreateView inflates the binding and runs initView. initView sets
 * titles and visibility first, fills the rating only for overall feedback, then fills the
 * description and the contact section. Every value comes from args.feedbackEntry and nothing is
 * collected: text fields get InputType.TYPE_NULL, the rating bar is an indicator and the contact
 * switch ignores taps. Injection happens in onAttach before super is called.
 */
package com.soldavex.partnertoolsfeedback.view

import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.navigation.fragment.navArgs
import com.soldavex.core.base.fragment.BaseFragment
import com.soldavex.partnertoolsfeedback.R
import com.soldavex.partnertoolsfeedback.databinding.FragmentPartnerToolsFeedbackFormBinding
import com.soldavex.partnertoolsfeedback.models.FeedbackType
import com.soldavex.partnertoolsfeedback.models.PartnerToolFeedbackSubmission.AppRating
import com.soldavex.partnertoolsfeedback.models.PartnerToolFeedbackSubmission.ResponseRequired
import dagger.android.support.AndroidSupportInjection

class PartnerToolsFeedbackEntryFragment : BaseFragment() {

    companion object {
        private val TAG = "PartnerToolsFeedbackEntryFragment"
    }

    /**
     * Set in onCreateView; touching it before inflation throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentPartnerToolsFeedbackFormBinding
    /**
     * Resolved from the fragment arguments on first access; feedbackEntry supplies every value
     * shown.
     */
    private val args: PartnerToolsFeedbackEntryFragmentArgs by navArgs()

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach, so members are set before the rest of attach
        // runs.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view returned by the base class is discarded; the binding root is returned instead.
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        binding = FragmentPartnerToolsFeedbackFormBinding.inflate(inflater, container, false)
        initView()
        return binding.root
    }

    private fun initView() {
        setViewVisibility()
        // Other feedback types hide the rating container, so they skip filling it.
        if (args.feedbackEntry.feedbackType == FeedbackType.OVERALL) initRatingView()
        initDescriptionView()
        initContactMeView()
    }

    private fun initRatingView() {
        // Null when no rating was stored; the bar then keeps its layout default and only indicator
        // mode is applied.
        val rating = args.feedbackEntry.appRating?.rating
        binding.ratingBar.apply {
            rating?.let {
                this.rating = it.toFloat()
            }
            // Indicator mode makes the bar display-only, so the stored rating cannot be changed.
            setIsIndicator(true)
        }
        binding.selectedRatingDescription.apply {
            // Maps each rating to a label; for example, AppRating.FOUR shows the good-rating
            // string. Null or any other value falls to else and shows an empty label.
            text = when (args.feedbackEntry.appRating) {
                AppRating.ONE -> getString(R.string.partner_tools_feedback_unsable_rating)
                AppRating.TWO -> getString(R.string.partner_tools_feedback_neutral_rating)
                AppRating.THREE -> getString(R.string.partner_tools_feedback_fair_rating)
                AppRating.FOUR -> getString(R.string.partner_tools_feedback_good_rating)
                AppRating.FIVE -> getString(R.string.partner_tools_feedback_love_rating)
                else -> ""
            }
        }
    }

    private fun initDescriptionView() {
        binding.commentsField.apply {
            // TYPE_NULL keeps the soft keyboard from opening, so the comments cannot be edited.
            inputType = InputType.TYPE_NULL
            val issueDescription = args.feedbackEntry.issueDescription
            // This check guards the !! below; a null or empty description leaves the field as
            // inflated. Stored text is parsed as HTML, so markup shows as formatted text rather
            // than raw tags.
            if (issueDescription.isNullOrEmpty().not()) {
                setText(
                    HtmlCompat.fromHtml(
                        issueDescription!!,
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                )
            }
        }
    }

    private fun initContactMeView() {
        binding.contactMe.apply {
            // Enabled but not clickable, so the switch is drawn as enabled while taps do not
            // toggle it.
            contactMeSwitch.isEnabled = true
            contactMeSwitch.isClickable = false
            // Only YES fills the number and checks the switch; NO or null just unchecks it.
            if (args.feedbackEntry.responseRequired == ResponseRequired.YES) {
                contactNumberField.inputType = InputType.TYPE_NULL
                contactNumberField.setText(args.feedbackEntry.phoneNumber)
                contactMeSwitch.isChecked = true
            } else {
                contactMeSwitch.isChecked = false
            }
        }
    }

    private fun setViewVisibility() {
        // Each branch sets the title for its type. Only OVERALL shows the rating container and its
        // description and hides the choose-a-rating prompt. Every other type, including null
        // through else, hides the whole rating container.
        when (args.feedbackEntry.feedbackType) {
            FeedbackType.OVERALL -> {
                binding.feedbackTypeTitle.text =
                    getString(R.string.partner_tools_feedback_submit_overall_feedback_title)
                binding.ratingBarConstraintLayout.visibility = View.VISIBLE
                binding.selectedRatingDescription.visibility = View.VISIBLE
                binding.chooseARatingTitle.visibility = View.GONE
            }
            FeedbackType.SUGGESTION -> {
                binding.feedbackTypeTitle.text =
                    getString(R.string.partner_tools_feedback_submit_suggestion_title)
                binding.ratingBarConstraintLayout.visibility = View.GONE
            }
            FeedbackType.HELP_NEEDED -> {
                binding.feedbackTypeTitle.text =
                    getString(R.string.partner_tools_feedback_help_needed_title)
                binding.ratingBarConstraintLayout.visibility = View.GONE
            }
            FeedbackType.ACCESS_REQUEST -> {
                binding.feedbackTypeTitle.text =
                    getString(R.string.partner_tools_feedback_access_request_title)
                binding.ratingBarConstraintLayout.visibility = View.GONE
            }
            else -> {
                binding.feedbackTypeTitle.text =
                    getString(R.string.partner_tools_feedback_digital_app_feedback_title)
                binding.ratingBarConstraintLayout.visibility = View.GONE
            }
        }
        binding.digitalProductTitle.text = args.feedbackEntry.toolName
        // Hides the contact group unless a response was requested, matching initContactMeView,
        // which fills the number only for YES.
        if (args.feedbackEntry.responseRequired == ResponseRequired.YES) {
            binding.contactMe.groupContactMe.visibility = View.VISIBLE
        } else {
            binding.contactMe.groupContactMe.visibility = View.GONE
        }
    }
}
