package com.soldavex.core.utils

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar
import com.soldavex.core.R

/**
 * The utility class for interacting with and creating the different types of messages.
 */
object HEBMessageUtil {

    private const val TAG = "HEBMessageUtil"

    /**
     * A builder class used to build a [Snackbar]
     *
     * @property message The user-facing message for the snackbar interface
     * @property messageDuration The length of time to display the message
     * @property actionText text to be displayed in action button
     * @property actionListener the callback to handle the pressing of button
     */
    class SnackbarBuilder {
        var message: String? = ""
        /**
         * -1 is Snackbar.LENGTH_SHORT, the default when no duration is set.
         */
        var messageDuration: Int = -1
        var actionText: String = ""
        var actionListener: View.OnClickListener? = null

        fun setMessage(message: String) = apply { this.message = message }

        fun setMessageDuration(messageDuration: Int) = apply { this.messageDuration = messageDuration }

        fun setAction(buttonText: String, listener: View.OnClickListener) = apply {
            this.actionText = buttonText
            this.actionListener = listener
        }

        /**
         * Build the Snackbar using the given builder
         * @param activity the activity to build the Snackbar on
         * @return the built Snackbar
         */
        fun build(activity: FragmentActivity): Snackbar {
            // Anchors to the activity content root so the snackbar appears regardless of which
            // fragment calls.
            val viewGroup = activity.findViewById<ViewGroup>(android.R.id.content)!!
            // A null message is shown as empty text rather than failing.
            return Snackbar.make(viewGroup, message ?: "", messageDuration)
                .setAnchorView(getBottomNavigationView(viewGroup))
                .setTextColor(activity.getColor(R.color.white))
                .setBackgroundTint(activity.getColor(R.color.dark_grey)).also {
                    // The action button is added only when a listener was given; text set without
                    // a listener is ignored.
                    actionListener?.let { listener -> it.setAction(actionText, listener) }
                }
        }

        /**
         * Displays the Snackbar using the given builder
         * @param activity the activity to build the Snackbar on
         * @return the built Snackbar
         */
        fun show(activity: FragmentActivity) = build(activity).also { it.show() }

        /**
         * Only direct children of the content view are searched; when none is found, a null anchor
         * leaves the snackbar at the bottom edge.
         */
        private fun getBottomNavigationView(view: ViewGroup): BottomNavigationView? =
            view.children.lastOrNull { it is BottomNavigationView } as BottomNavigationView?
    }
}
