/*
 * Makes the root view a BlurView over the host activity's content area once the view is created,
 * reusing the activity's window background to clear each blurred frame. The root view must be a
 * BlurView or onViewCreated throws. The ARG_ keys name Bundle arguments for subclasses.
 */
package com.soldavex.core.base.fragment

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import eightbitlab.com.blurview.BlurView

open class BaseBlurDialogFragment : BaseDialogFragment() {

    companion object {
        private const val TAG = "BaseBlurDialogFragment"
        private const val RADIUS = 5f

        const val ARG_TITLE = "arg_title"
        const val ARG_MESSAGE = "arg_message"
        const val ARG_NEGATIVE_BUTTON_TEXT = "arg_negative_button_text"
        const val ARG_POSITIVE_BUTTON_TEXT = "arg_positive_button_text"
        const val ARG_CANCELABLE = "arg_dismissible"
        const val ARG_EDIT_TEXT = "arg_edit_text"
        const val ARG_EDIT_TEXT_HINT = "arg_edit_text_hint"
        const val ARG_AUTO_LINK = "arg_auto_link"
        const val ARG_RADIO_BUTTON_GROUP = "arg_radio_button_group"
        const val ARG_DEFAULT_RADIO_SELECTION_INDEX = "arg_default_radio_selection_index"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBlurView(view)
    }

    private fun setupBlurView(blurView: View) {
        val windowBackground = activity?.window?.decorView
        // The cast throws if there is no activity, decor view or ViewGroup content, so this must
        // run while attached.
        val content = windowBackground?.findViewById<View>(android.R.id.content) as ViewGroup
        val background: Drawable? = windowBackground?.background

        if (blurView !is BlurView) {
            throw IllegalStateException("View is not blurView type")
        } else {
            // Uses the content as blur source with radius 5, while setBlurEnabled(false) switches
            // blurring off.
            blurView.setupWith(content)
                .setBlurEnabled(false)
                .setFrameClearDrawable(background)
                .setBlurRadius(RADIUS)
        }
    }

}
