/*
 * Runs a feedback form whose title and rating section depend on the feedbackType navigation
 * argument. Each input (comment, star rating, contact-me switch, phone number) is copied into the
 * fragment-scoped form view model and followed by validate(), which enables the submit button only
 * when viewModel.isValid() passes. Submitting shows the base class's loadingDialog and calls
 * submitFeedback. The networkResponse observer dismisses the dialog, then either shows a snackbar
 * and pops back to the history screen or hands the error to exceptionHandler. The selected tool's
 * name comes from a view model shared across the partner-tools navigation graph.
 */
package com.soldavex.partnertoolsfeedback.view

import android.content.Context
import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.RatingBar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.navigation.fragment.navArgs
import com.soldavex.core.base.fragment.BaseFormFragment
import com.soldavex.core.exceptions.ExceptionHandler
import com.soldavex.core.sharedmodels.networkResponse.NetworkResult
import com.soldavex.core.utils.DialogUtil
import com.soldavex.core.utils.HEBMessageUtil
import com.soldavex.core.utils.KeyboardUtils
import com.soldavex.partnertoolsfeedback.R
import com.soldavex.partnertoolsfeedback.databinding.FragmentPartnerToolsFeedbackFormBinding
import com.soldavex.partnertoolsfeedback.models.DigitalProductFeedback
import com.soldavex.partnertoolsfeedback.models.FeedbackType
import com.soldavex.partnertoolsfeedback.models.PartnerToolsFeedbackFormViewModel
import com.soldavex.partnertoolsfeedback.models.PartnerToolsFeedbackViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import timber.log.Timber

class PartnerToolsFeedbackFormFragment : BaseFormFragment() {

    private lateinit var binding: FragmentPartnerToolsFeedbackFormBinding

    @Inject
    lateinit var exceptionHandler: ExceptionHandler

    private lateinit var viewModel: PartnerToolsFeedbackFormViewModel

    val args: PartnerToolsFeedbackFormFragmentArgs by navArgs()

    /**
     * Scoped to the navigation graph rather than this fragment, so partnerTool is whatever other
     * destinations in that graph stored there.
     */
    private val sharedViewModel: PartnerToolsFeedbackViewModel by navGraphViewModels(R.id.navgraph_partner_tools_feedback) {
        viewModelFactory
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so exceptionHandler is populated before any view or
        // observer code can use it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentPartnerToolsFeedbackFormBinding.inflate(inflater, container, false)
        // Scoped to this fragment, so the form's rating, comment and number survive configuration
        // changes but are not shared with other screens.
        viewModel = ViewModelProvider(this, viewModelFactory).get(PartnerToolsFeedbackFormViewModel::class.java)
        // subscribe runs first and disables the submit button before initView wires the listeners
        // that call validate().
        subscribe()
        initView()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The window belongs to the activity, so this keyboard mode is set on every resume and
        // reset in onPause to avoid affecting other screens.
        requireActivity().window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        )

        // This runs on every resume. ratingRequired is only ever set to true, for OVERALL, so
        // every other type keeps the view model's default and has its rating bar hidden.
        when (args.feedbackType) {
            FeedbackType.OVERALL -> {
                viewModel.ratingRequired = true
                binding.feedbackTypeTitle.text =
                    getString(R.string.partner_tools_feedback_submit_overall_feedback_title)
                binding.ratingBarConstraintLayout.visibility = View.VISIBLE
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
                // Any feedback type not matched above gets the digital app feedback title.
                binding.feedbackTypeTitle.text =
                    getString(R.string.partner_tools_feedback_digital_app_feedback_title)
                binding.ratingBarConstraintLayout.visibility = View.GONE
            }
        }

        // Re-applies the stored switch state to the recreated view. If the LiveData has no value
        // yet, the call is skipped.
        viewModel.contactMeEnabled.value?.let { setContactMeEnabled(it) }
    }

    override fun onPause() {
        super.onPause()
        requireActivity().window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses the base class dialog so it does not outlive the fragment if a submission is
        // still pending.
        loadingDialog.dismiss()
    }

    private fun subscribe() {
        binding.buttonFeedbackformSubmit.isEnabled = false
        viewModel.ratingLiveData.observe(viewLifecycleOwner, Observer {
            // The first rating replaces the "choose a rating" prompt with that rating's
            // description.
            binding.selectedRatingDescription.visibility = View.VISIBLE
            binding.chooseARatingTitle.visibility = View.GONE
            binding.selectedRatingDescription.text = viewModel.getRatingDescription(it)
            validate()
        })

        viewModel.contactMeEnabled.observe(viewLifecycleOwner, Observer {
            // setContactMeEnabled already calls validate, so validation runs twice per emission
            // with the same result.
            setContactMeEnabled(it)
            validate()
        })

        viewModel.networkResponse.observe(viewLifecycleOwner, Observer {
            // The dialog is dismissed for every result. Result types other than Success and
            // Failure leave the screen unchanged.
            loadingDialog.dismiss()
            when (it) {
                is NetworkResult.Success -> onSubmitSuccess()
                is NetworkResult.Failure -> exceptionHandler.handleException(requireActivity(), it.error)
            }
        })
    }

    private fun onSubmitSuccess() {
        HEBMessageUtil.SnackbarBuilder()
            .setMessage(getString(R.string.partner_tools_feedback_submission_complete))
            .setMessageDuration(0)
            .show(requireActivity())

        // inclusive = false keeps the history destination and removes this form and anything
        // stacked between them.
        findNavController().popBackStack(R.id.partner_tools_feedback_history_destination, false)
    }

    private fun validate() {
        binding.buttonFeedbackformSubmit.isEnabled = viewModel.isValid()
    }

    private fun initView() {
        binding.buttonFeedbackformSubmit.setOnClickListener {
            submitPartnerToolsFeedback()
        }

        // The product title is set only when both the tool and its name are non-null. Otherwise
        // the layout's own text stays.
        sharedViewModel.partnerTool?.let { digitalProductBase ->
            digitalProductBase.toolName?.let { productName ->
                binding.digitalProductTitle.text = productName
            }
        }

        // A raw text class without the multi-line flag makes the keyboard show a Done action. That
        // action is handled by the base class's editActionListener.
        binding.commentsField.setRawInputType(InputType.TYPE_CLASS_TEXT)
        binding.commentsField.imeOptions = EditorInfo.IME_ACTION_DONE
        binding.commentsField.setOnEditorActionListener(editActionListener)

        binding.commentsField.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.userComment = s.toString()
                validate()
            }

            override fun afterTextChanged(s: Editable?) {
                // No-op
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // No-op
            }
        })

        binding.ratingBar.onRatingBarChangeListener = RatingBar.OnRatingBarChangeListener { _, rating, _ ->
            val ratingInt = (rating.toInt()) - 1

            if (ratingInt >= 0 && ratingInt < DigitalProductFeedback.Rating.entries.size) {
                viewModel.setRating(DigitalProductFeedback.Rating.entries[ratingInt])
            } else {
                viewModel.setRating(DigitalProductFeedback.Rating.entries[0])
                Timber.e("Partner tools feedback form star rating out of index: $ratingInt")
            }
        }

        binding.contactMe.contactMeSwitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setContactMeEnabled(isChecked)
            // Posting delays the scroll until after layout, so the newly shown contact fields are
            // within the scroll range.
            binding.scrollviewRating.post {
                binding.scrollviewRating.fullScroll(View.FOCUS_DOWN)
            }
            validate()
        }

        // The formatting watcher is added first and rewrites the text as the user types. The next
        // watcher copies whatever text is current, so contactNumber holds the formatted form.
        binding.contactMe.contactNumberField.addTextChangedListener(PhoneNumberFormattingTextWatcher())
        binding.contactMe.contactNumberField.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.contactNumber = s.toString()
                validate()
            }

            override fun afterTextChanged(s: Editable?) {
                // No-op
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // No-op
            }
        })
    }

    private fun setContactMeEnabled(enabled: Boolean) {
        // Setting isChecked triggers the switch listener only when the state actually changes. The
        // round trip through the view model therefore stops once the value matches.
        binding.contactMe.contactMeSwitch.isChecked = enabled
        binding.contactMe.groupContactMe.visibility = if (enabled) View.VISIBLE else View.GONE
        validate()
    }

    override fun onBackOrUpButtonPressed() {
        //Check if user has entered anything before discarding
        if (viewModel.ratingLiveData.value != null || viewModel.userComment.isNotEmpty() || viewModel.contactNumber.isNotEmpty()) {
            DialogUtil
                .Builder()
                .setTitle(getString(R.string.partner_tools_feedback_discard_feedback_title))
                .setMessage(getString(R.string.partner_tools_feedback_discard_feedback_message))
                .setPositiveAction(getString(com.soldavex.core.R.string.discard)) { findNavController().navigateUp() }
                .setNegativeAction(getString(com.soldavex.core.R.string.keep))
                .show(requireActivity(), TAG)
        } else {
            // The keyboard is hidden only on this direct exit. The dialog's discard action
            // navigates up without hiding it.
            KeyboardUtils.hideKeyboard(requireView())
            findNavController().navigateUp()
        }
    }

    fun submitPartnerToolsFeedback() {
        loadingDialog.show()
        // When the shared view model has no tool or no tool name, the submission falls back to a
        // fixed product name.
        val digitalProduct = sharedViewModel.partnerTool?.toolName ?: "PNet Mobile App"
        viewModel.submitFeedback(args.feedbackType, digitalProduct)
    }

    companion object {
        /**
         * Used as the fragment tag for the discard confirmation dialog.
         */
        private const val TAG = "PartnerToolsFeedbackFormFragment"
    }
}
