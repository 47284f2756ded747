package com.soldavex.core.utils

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.soldavex.core.exceptions.exceptionv2.getStringResourceMap
import com.soldavex.core.exceptions.exceptionv2.hebdialoginfo.HebDialogInformation
import com.soldavex.core.ui.HebDialogFragment
import timber.log.Timber

/**
 * The utility class for interacting with and creating the different types of dialogs.
 */
object DialogUtil {

    private const val TAG = "DialogUtil"

    // Falls back to the given name when it is not a known string resource
    private fun resolveString(activity: FragmentActivity, stringName: String): String {
        return try {
            // A name missing from the map makes the non-null assertion throw, and the catch below
            // turns that into the raw name being shown as text.
            val identifier = getStringResourceMap()[stringName]!!
            activity.getString(identifier)
        } catch (e: Exception) {
            // Any failure, including a map entry that points at no resource, falls back to the
            // given name, so callers may pass either a resource key or literal text.
            stringName
        }
    }

    /**
     * Creates a [HebDialogFragment] with the specified [HebDialogInformation]
     * @param hebDialogInformation the content for the dialog specified by [HebDialogInformation]
     * @param activity the [FragmentActivity] to show the dialog
     * @param tag the [String] tag for the dialog
     */
    fun createXmlDialog(hebDialogInformation: HebDialogInformation, activity: FragmentActivity, tag: String) {
        when (hebDialogInformation) {
            // NONE shows nothing; the call is silently a no-op.
            HebDialogInformation.NONE -> {}
            is HebDialogInformation.OneButtonHebDialogInformation -> {
                Builder().let {
                    it.setTitle(resolveString(activity, hebDialogInformation.title))
                    it.setMessage(resolveString(activity, hebDialogInformation.body))
                    it.setPositiveAction(resolveString(activity, hebDialogInformation.positiveButtonText), hebDialogInformation.positiveButtonCallback)
                    // Generated dialogs are never dismissible by touching outside, so the user
                    // must press a button and its callback always runs.
                    it.setDismissible(false)
                    it.show(activity, tag)
                }
            }
            is HebDialogInformation.TwoButtonHebDialogInformation -> {
                Builder().let {
                    it.setTitle(resolveString(activity, hebDialogInformation.title))
                    it.setMessage(resolveString(activity, hebDialogInformation.body))
                    it.setPositiveAction(resolveString(activity, hebDialogInformation.positiveButtonText), hebDialogInformation.positiveButtonCallback)
                    it.setNegativeAction(resolveString(activity, hebDialogInformation.negativeButtonText), hebDialogInformation.negativeButtonCallback)
                    it.setDismissible(false)
                    it.show(activity, tag)
                }
            }
        }
    }

    /**
     * A builder class used to build a [Dialog]
     *
     * @property title The user-facing title for the dialog interface
     * @property message The main content of the dialog interface
     * @property dismissibleBackground If true touching outside the dialog will dismiss it
     * @property selectionItems an array of String selection items
     * @property defaultSelectionIndex the index of the default selected item
     * @property itemSelectedListener the callback to handle a radio item being selected in a radio button group
     * @property negativeActionText custom text to be displayed in negative action button
     * @property negativeActionListener the callback to handle the pressing of negative action button
     * @property positiveActionText custom text to be displayed in positive action button
     * @property positiveActionListener the callback to handle the pressing of positive action button
     * @property autoLink true to automatically turn links in the message into clickable links
     * @property editText true if the dialog should contain an edittext field
     * @property editTextListener the callback to handle the pressing of positive button for edittext fields
     * @property editTextHint the hint text shown in the edittext field
     */
    class Builder {

        companion object {
            /**
             * Shared across every dialog in the process; each built Dialog receives this same
             * list, so a listener registered anywhere fires for whichever dialog is dismissed.
             */
            val dialogDismissListeners: MutableList<() -> Unit> = mutableListOf()

            /**
             * Keeps the listener in the shared list only while the owner is resumed, so a paused
             * or destroyed screen is not called back for dialogs shown by another screen.
             */
            fun onDialogDismissed(lifecycleOwner: LifecycleOwner, listener: () -> Unit) {
                object : DefaultLifecycleObserver {
                    /**
                     * Registration happens on construction; the observer is not stored, and the
                     * lifecycle keeps it alive.
                     */
                    init { lifecycleOwner.lifecycle.addObserver(this) }

                    override fun onResume(owner: LifecycleOwner) {
                        // Guards against double insertion when the owner resumes repeatedly, which
                        // would otherwise fire the listener twice per dismissal.
                        if (!dialogDismissListeners.contains(listener)) dialogDismissListeners.add(listener)
                    }

                    override fun onPause(owner: LifecycleOwner) {
                        // Removal goes by the lambda's equality, so the same lambda instance
                        // passed here must be the one added on resume.
                        if (dialogDismissListeners.contains(listener)) dialogDismissListeners.remove(listener)
                    }
                }
            }
        }

        var title: String = ""
        var message: String? = ""
        var dismissibleBackground = true

        /**
         * -1 means no radio item is preselected.
         */
        var defaultSelectionIndex = -1
        /**
         * An empty array means no radio group is shown.
         */
        var selectionItems = arrayOf<String>()

        var positiveActionText: String = ""
        var positiveActionListener: ((dialog: HebDialogFragment) -> Unit)? = null
        var negativeActionText: String = ""
        var negativeActionListener: ((dialog: HebDialogFragment) -> Unit)? = null

        var autoLink = true

        var editText = false
        var editTextHint: String? = ""
        var editTextListener: ((dialog: HebDialogFragment, editTextValue: String?) -> Unit)? = null

        var itemSelectedListener: ((dialog: HebDialogFragment, index: Int) -> Unit)? = null

        /**
         * Sets the title of the dialogue builder
         * @param title the title to be set
         */
        fun setTitle(title: String): Builder {
            this.title = title
            return this
        }

        /**
         * Sets the body/message of the dialogue builder
         * @param message the message to be set
         */
        fun setMessage(message: String?): Builder {
            this.message = message
            return this
        }

        /**
         * Sets whether clicking the background will dismiss the dialog
         */
        fun setDismissible(dismissible: Boolean): Builder {
            this.dismissibleBackground = dismissible
            return this
        }

        /**
         * Sets the text and listener of the positive button click
         * @param buttonText the text for the button
         * @param listener the listener for the button
         */
        fun setPositiveAction(buttonText: String, listener: ((dialog: HebDialogFragment) -> Unit)? = null): Builder {
            this.positiveActionText = buttonText
            this.positiveActionListener = listener
            return this
        }

        /**
         * Sets the text and listener of the negative button click
         * @param buttonText the text for the button
         * @param listener the listener for the button
         */
        fun setNegativeAction(buttonText: String, listener: ((dialog: HebDialogFragment) -> Unit)? = null): Builder {
            this.negativeActionText = buttonText
            this.negativeActionListener = listener
            return this
        }

        /**
         * Sets the dialog fragment to display a radio group containing an array of item selections
         * @param defaultSelectionIndex the index of the selection to be selected by default
         * @param selectionItems an [Array] of items to be shown in the radio group
         * @param listener a callback to handle the selection of a radio button. This may be called again if multiple radio buttons are selected in sequence.
         */
        fun setSelectionItems(defaultSelectionIndex: Int, selectionItems: Array<String>, listener: ((dialog: HebDialogFragment, index: Int) -> Unit)? = null): Builder {
            this.defaultSelectionIndex = defaultSelectionIndex
            this.selectionItems = selectionItems
            this.itemSelectedListener = listener
            return this
        }

        /**
         * Sets the dialog fragment to display an edit text field
         * @param editTextHint the hint to be shown in the field
         * @param listener the callback to handle the pressing of the positive button
         */
        fun setEditTextListener(editTextHint: String, listener: ((dialog: HebDialogFragment, editTextValue: String?) -> Unit)? = null): Builder {
            // Calling this is what enables the text field; setting the hint alone does not.
            this.editText = true
            this.editTextHint = editTextHint
            this.editTextListener = listener
            return this
        }

        /**
         * Disables automatic linking
         * @return the builder
         */
        fun disableLinks(): Builder {
            autoLink = false
            return this
        }

        /**
         * Build the dialog using the given builder
         * @param activity the activity to build the dialog on
         * @param tag the tag to be associated with the dialog
         * @return the built dialog
         */
        fun build(activity: FragmentActivity, tag: String) = Dialog(this, activity, tag)

        /**
         * Displays the dialog using the given builder
         * @param activity the activity to build the dialog on
         * @param tag the tag to be associated with the dialog
         * @return the built dialog
         */
        fun show(activity: FragmentActivity, tag: String) = Dialog(this, activity, tag, true)

    }

    /**
     * A dialog that has been built using a Builder and can be shown using [Dialog.show]
     *
     * @property builder The [Builder] that this [Dialog] was built from
     *
     * @constructor You should not invoke this constructor directly.  Instead, use [Builder] to create this object.
     */
    class Dialog(builder: Builder, activity: FragmentActivity, tag: String, show: Boolean = false) : HebDialogFragment() {

        /**
         * All builder state is copied into arguments here, so later changes to the builder do not
         * affect this dialog.
         */
        init {
            val args = Bundle()
            args.putString("arg_title", builder.title)
            args.putString("arg_message", builder.message)
            args.putBoolean("arg_dismissible", builder.dismissibleBackground)
            args.putString("arg_positive_button_text", builder.positiveActionText)
            args.putString("arg_negative_button_text", builder.negativeActionText)
            args.putInt("arg_default_radio_selection_index", builder.defaultSelectionIndex)
            args.putStringArray("arg_radio_button_group", builder.selectionItems)
            args.putBoolean("arg_edit_text", builder.editText)
            args.putString("arg_edit_text_hint", builder.editTextHint)
            args.putBoolean("arg_auto_link", builder.autoLink)

            // When shown here, a separate inner fragment is displayed; when only built, this
            // Dialog instance is configured so the caller can show it.
            val dialogFragment = (if (show) HebDialogFragment() else this).apply { this.arguments = args }
            // Listeners are set directly rather than through the arguments, so they are not
            // restored if the fragment is recreated from its saved state.
            dialogFragment.positiveActionListener = builder.positiveActionListener
            dialogFragment.negativeActionListener = builder.negativeActionListener
            dialogFragment.itemSelectedListener = builder.itemSelectedListener
            dialogFragment.editTextListener = builder.editTextListener
            dialogFragment.dismissListeners = Builder.dialogDismissListeners
            if (show)
                try {
                    // Showing after the activity has saved its state throws IllegalStateException;
                    // the dialog is then logged and dropped instead of crashing.
                    dialogFragment.show(activity.supportFragmentManager, tag)
                } catch (e: IllegalStateException) {
                    Timber.e(e)
                }
        }
    }
}
