/*
 * Builds a blurred dialog from its arguments bundle: title, optional text input, message, a radio
 * list and up to two buttons each appear only when their argument is present and non-empty.
 * onCreateView sets the binding before initView reads the bundle, so the binding exists before any
 * showWithContent overload runs. Callers assign the public listener properties after creating the
 * fragment. They are read only when events fire, so assigning them any time before the user acts
 * takes effect. Both buttons, and a scrim tap when dismissible, go through dismiss(), which then
 * runs every dismiss listener in list order.
 */
package com.soldavex.core.ui

import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.Spanned
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import com.google.android.material.button.MaterialButton
import com.soldavex.core.R
import com.soldavex.core.base.fragment.BaseBlurDialogFragment
import com.soldavex.core.databinding.FragmentBlurDialogBinding

/**
 * Flexible Dialog - title, message, edit text, single choice items, positive and negative buttons, and dismissal actions
 *
 * Content is passed as arguments and listeners are defined after creation.
 */
open class HebDialogFragment : BaseBlurDialogFragment() {
    private lateinit var binding: FragmentBlurDialogBinding

    /**
     * Called with this dialog before dismiss() when the positive button is clicked; when null, the
     * click only dismisses.
     */
    var positiveActionListener: ((HebDialogFragment) -> Unit)? = null
    var negativeActionListener: ((HebDialogFragment) -> Unit)? = null
    /**
     * Receives the zero-based child index of the checked radio button, e.g. 1 for the second item.
     */
    var itemSelectedListener: ((HebDialogFragment, Int) -> Unit)? = null
    var editTextListener: ((HebDialogFragment, String) -> Unit)? = null
    var dismissListeners: List<() -> Unit>? = null
    /**
     * Holds the latest edit text content after every change and stays null until the text first
     * changes.
     */
    var editTextInput: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBlurDialogBinding.inflate(inflater, container, false)

        initView()

        return binding.root
    }

    private fun initView() {
        // With no arguments there is no content to show, so the fragment navigates up instead.
        arguments?.run {
            showWithContent(getString("arg_title"), getBoolean("arg_auto_link"), binding.dialogTitle)

            showEditText(this)

            showWithContent(getString("arg_message"), getBoolean("arg_auto_link"), binding.dialogMessage)

            showWithContent(
                getStringArray("arg_radio_button_group"),
                getInt("arg_default_radio_selection_index", DEFAULT_SELECTION_NOT_SET),
                binding.singleChoiceItemRadioGroup
            )

            // The positive button falls back to the positive_action string when no text is given,
            // so it shows by default; the negative button below is hidden unless text is supplied.
            showWithContent(
                getString("arg_positive_button_text", getString(R.string.positive_action)),
                binding.positiveActionButton
            )
            showWithContent(
                getString("arg_negative_button_text"),
                binding.negativeActionButton
            )

            // Defaults to true; false both turns off back-press cancellation through isCancelable
            // and makes scrim taps do nothing.
            val isDismissible = getBoolean("arg_dismissible", true)

            isCancelable = isDismissible

            binding.blurViewScrim.setOnClickListener {
                if (isDismissible) dismiss()
            }
            binding.positiveActionButton.setOnClickListener {
                positiveActionListener?.invoke(this@HebDialogFragment)
                dismiss()
            }
            binding.negativeActionButton.setOnClickListener {
                negativeActionListener?.invoke(this@HebDialogFragment)
                dismiss()
            }
        } ?: findNavController().navigateUp()
    }

    private fun showEditText(
        arguments: Bundle
    ) {
        // The edit text is hidden unless the flag is explicitly true.
        val showEditText = arguments.getBoolean("arg_edit_text", false)
        if (showEditText) {
            binding.dialogEditText.setHint(arguments.getString("arg_edit_text_hint", ""))
            binding.dialogEditText.visibility = View.VISIBLE

            binding.dialogEditText.addTextChangedListener(object: TextWatcher{
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { /*No-op*/ }
                override fun afterTextChanged(s: Editable?) { /*No-op*/ }

                // Each change updates editTextInput before notifying editTextListener, so the
                // listener sees the same value in either place.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    editTextInput = s.toString()
                    editTextListener?.invoke(this@HebDialogFragment, s.toString())
                }
            })

        }else {
            binding.dialogEditText.visibility = View.GONE
        }
    }

    private fun showWithContent(content: Array<String>?, defaultSelection: Int, view: RadioGroup) {
        if (content.isNullOrEmpty()) {
            view.visibility = View.GONE
        } else {
            view.visibility = View.VISIBLE
            // One RadioButton is created per string in array order, so a child index equals its
            // array index.
            content.forEach { item ->
                val radioButton = RadioButton(requireContext())
                radioButton.text = item

                view.addView(radioButton)
            }
            // A negative index, including DEFAULT_SELECTION_NOT_SET, leaves nothing checked. The
            // default is checked before the listener is attached, so it does not reach
            // itemSelectedListener.
            if (defaultSelection >= 0){
                view.check(view.getChildAt(defaultSelection).id)
            }
            view.setOnCheckedChangeListener{ radioGroup, selectedRadioButtonId ->
                val selectedIndex = radioGroup.indexOfChild(radioGroup.findViewById(selectedRadioButtonId))
                itemSelectedListener?.invoke(this, selectedIndex)
            }
        }
    }

    private fun showWithContent(content: String?, view: MaterialButton) {
        if (content.isNullOrEmpty()) {
            view.visibility = View.GONE
        } else {
            view.text = content
            view.visibility = View.VISIBLE
            // Showing either button also reveals the shared button row, and this method never
            // hides that row again.
            binding.actionButtonLayout.visibility = View.VISIBLE
        }
    }

    private fun showWithContent(content: String?, autoLink: Boolean, view: TextView) {
        // Link clickability is applied even when the view ends up hidden.
        view.linksClickable = autoLink

        if (content.isNullOrEmpty()) {
            view.visibility = View.GONE
        } else {
            view.text = formatContent(content)
            view.visibility = View.VISIBLE
        }
    }

    private fun formatContent(content: String?): Spanned {
        // Compact mode parses the text as HTML, so markup in the title or message renders as
        // styled text.
        val flags = Html.FROM_HTML_MODE_COMPACT
        return Html.fromHtml(content, flags)
    }

    override fun dismiss() {
        super.dismiss()
        // Listeners run only after the base dismissal has been requested.
        dismissListeners?.forEach { it.invoke() }
    }

    companion object {
        private const val TAG = "HebDialogFragment"
        private const val DEFAULT_SELECTION_NOT_SET = -1
    }
}
