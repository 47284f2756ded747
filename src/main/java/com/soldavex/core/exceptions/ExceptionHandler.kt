/*
 * Turns errors from network calls and the DIS detector into dialogs for the user. Each
 * handleException overload turns its input into a Throwable, logs it, and asks isKnownNetworkError
 * whether it is a host, connection, timeout or Apollo failure. Those go to showNetworkErrorDialog,
 * which picks an OK, try-again or save-failure dialog from the caller's NetworkErrorDialogType.
 * Anything else shows a generic dialog carrying the error text. Every dialog is built with
 * DialogUtil.Builder and shown on the given activity under one tag, and the class keeps no state
 * between calls.
 */
package com.soldavex.core.exceptions

import androidx.fragment.app.FragmentActivity
import com.apollographql.apollo3.exception.ApolloHttpException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.talbemex.dis.DMSDetectorView
import com.soldavex.core.R
import com.soldavex.core.utils.DialogUtil
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.inject.Inject
import timber.log.Timber

class ExceptionHandler @Inject constructor() {

    companion object {
        /**
         * Passed as the tag to every DialogUtil show call in this class.
         */
        private const val TAG = "ExceptionHandler"
    }

    /**
     * Used by DMS/DIS
     */
    fun handleException(
        activity: FragmentActivity?,
        e: DMSDetectorView.DISError,
        errorDescription: String,
        networkErrorDialogType: NetworkErrorDialogType = NetworkErrorDialogType.OkDialog(),
        unknownExceptionCallback: (() -> Unit)? = null
    ) {
        // Only Network_Error becomes a ConnectException, so it reaches the network dialog. Every
        // other DIS error becomes a plain Throwable and gets the generic dialog showing
        // errorDescription.
        val exception = when (e) {
            DMSDetectorView.DISError.Network_Error -> ConnectException(errorDescription)
            else -> Throwable(errorDescription)
        }

        handleException(activity, exception, networkErrorDialogType, unknownExceptionCallback)
    }

    /**
     * Use for receiving throwable as string
     */
    fun handleException(
        activity: FragmentActivity?,
        message: String,
        networkErrorDialogType: NetworkErrorDialogType = NetworkErrorDialogType.OkDialog(),
        unknownExceptionCallback: (() -> Unit)? = null
    ) {
        // A plain Throwable matches none of the types checked in isKnownNetworkError, so this
        // overload goes to the generic dialog with the message. Unlike the Throwable overload, it
        // does not pass the error to Timber.e.
        val exception = Throwable(message)
        Timber.i("handleException called for: ${exception.message}")

        if (isKnownNetworkError(exception)) {
            showNetworkErrorDialog(activity, networkErrorDialogType)
        } else {
            showGenericException(activity, message, unknownExceptionCallback)
        }
    }


    fun handleException(
        activity: FragmentActivity?,
        e: Throwable,
        networkErrorDialogType: NetworkErrorDialogType = NetworkErrorDialogType.OkDialog(),
        unknownExceptionCallback: (() -> Unit)? = null
    ) {
        Timber.i("handleException called for: ${e.message}")

        if (isKnownNetworkError(e)) { // Custom Exception Handling e.g. network errors, etc.
            showNetworkErrorDialog(activity, networkErrorDialogType)
        } else { // Otherwise show a generic exception dialog:
            // localizedMessage may be null, and showGenericException then falls back to the
            // generic message resource. The full throwable, with its stack trace, reaches Timber.e
            // only on this non-network path.
            showGenericException(activity, e.localizedMessage, unknownExceptionCallback)
            Timber.e(e)
        }
    }

    /**
     * Checks for common network errors:
     *  - [UnknownHostException] - returned when the server cannot be reached.
     *  - [ConnectException] - returned when the app cannot connect to the server.
     *  - [SocketTimeoutException] - returned when the app times out trying to reach the server.
     */
    private fun isKnownNetworkError(error: Throwable): Boolean {
        // Matching is by runtime type, so subclasses also count. ApolloHttpException is included,
        // so Apollo responses with a non-success HTTP status get the no-network dialog instead of
        // the generic one.
        return when (error) {
            is UnknownHostException -> true
            is ConnectException -> true
            is SocketTimeoutException -> true
            is ApolloNetworkException -> true
            is ApolloHttpException -> true
            else -> false
        }
    }

    /**
     * Determines the type of network error dialog based on the given [NetworkErrorDialogType].
     */
    private fun showNetworkErrorDialog(
        activity: FragmentActivity?,
        networkErrorDialogType: NetworkErrorDialogType
    ) {
        // Chooses a dialog from the runtime subclass and passes the typed instance on, so each
        // helper can reach that subclass's own callbacks.
        when (networkErrorDialogType) {
            is NetworkErrorDialogType.OkDialog -> showOkDialog(activity, networkErrorDialogType)
            is NetworkErrorDialogType.TryAgainDialog -> showRetryNetworkCallDialog(
                activity,
                networkErrorDialogType
            )
            is NetworkErrorDialogType.SaveFailureDialog -> showNetworkSaveFailureDialog(
                activity,
                networkErrorDialogType
            )
        }
    }

    /**
     * Shows an [NetworkErrorDialogType.OkDialog].
     */
    private fun showOkDialog(
        activity: FragmentActivity?,
        okDialog: NetworkErrorDialogType.OkDialog
    ) {
        // The dialog helpers here all follow this pattern: when activity is null, nothing is shown
        // or logged and no callback is ever run.
        activity?.let {
            DialogUtil.Builder()
                .setTitle(it.getString(R.string.error_dialog_no_network_title))
                .setMessage(it.getString(R.string.error_dialog_no_network_message))
                .setDismissible(true)
                .setPositiveAction(it.getString(R.string.error_dialog_generic_exception_positive)) {
                    okDialog.okButtonCallback?.invoke()
                }
                .show(it, TAG)

            Timber.v("Network error dialog shown")
        }
    }

    /**
     * Shows an [NetworkErrorDialogType.SaveFailureDialog].
     */
    private fun showNetworkSaveFailureDialog(
        activity: FragmentActivity?,
        saveFailureDialog: NetworkErrorDialogType.SaveFailureDialog
    ) {
        activity?.let {
            // This dialog cannot be dismissed, so the user must choose either retry or discard.
            // tryAgainButtonCallback is required, while the discard callback may be null.
            DialogUtil.Builder()
                .setTitle(it.getString(R.string.exception_handler_save_failure_title))
                .setMessage(it.getString(R.string.exception_handler_save_failure_body))
                .setPositiveAction(it.getString(R.string.exception_handler_save_failure_try_again_button)) {
                    saveFailureDialog.tryAgainButtonCallback.invoke()
                }
                .setNegativeAction(it.getString(R.string.exception_handler_save_failure_discard_button)) {
                    saveFailureDialog.cancelButtonCallback?.invoke()
                }
                .setDismissible(false)
                .show(it, TAG)
        }
    }

    /**
     * Shows an [NetworkErrorDialogType.TryAgainDialog].
     */
    private fun showRetryNetworkCallDialog(
        activity: FragmentActivity?,
        tryAgainDialog: NetworkErrorDialogType.TryAgainDialog
    ) {
        activity?.let {
            // Reuses the no-network title and message from the OK dialog, but adds retry and
            // cancel buttons and turns off dismissal.
            DialogUtil.Builder()
                .setTitle(it.getString(R.string.error_dialog_no_network_title))
                .setMessage(it.getString(R.string.error_dialog_no_network_message))
                .setPositiveAction(it.getString(R.string.error_try_again_button_text)) {
                    tryAgainDialog.tryAgainButtonCallback.invoke()
                }
                .setNegativeAction(it.getString(R.string.negative_action)) {
                    tryAgainDialog.cancelButtonCallback?.invoke()
                }
                .setDismissible(false)
                .show(it, TAG)
        }
    }

    /**
     * Displays an generic exception error dialog with a dismiss button.
     */
    private fun showGenericException(
        activity: FragmentActivity?,
        message: String?,
        errorDialogCallback: (() -> Unit)?
    ) {
        activity?.let {
            // A null message falls back to the generic exception message resource. The button
            // reuses the same positive label as the OK dialog.
            DialogUtil.Builder()
                .setTitle(it.getString(R.string.error_dialog_generic_exception_title))
                .setMessage(message ?: it.getString(R.string.error_dialog_generic_exception_message))
                .setPositiveAction(it.getString(R.string.error_dialog_generic_exception_positive)) {
                    errorDialogCallback?.invoke()
                }
                .show(it, TAG)

            Timber.v("Generic error dialog shown")
        }
    }

    /**
     * Displays an error dialog with a dismiss button. This top level function is used for UI
     * elements that need to pass in their own specific error message or title that those UI
     * elements want to display.
     */
    fun showErrorMessage(
        activity: FragmentActivity?,
        title: String,
        message: String?,
        dismissible: Boolean = true,
        errorDialogCallback: (() -> Unit)? = null
    ) {
        // Unlike showGenericException, this passes a null message through unchanged, and the log
        // line records both the title and the message.
        activity?.let {
            DialogUtil.Builder()
                .setTitle(title)
                .setMessage(message)
                .setDismissible(dismissible)
                .setPositiveAction(it.getString(R.string.error_dialog_generic_exception_positive)) {
                    errorDialogCallback?.invoke()
                }
                .show(it, TAG)

            Timber.v("Error dialog shown with: title = $title, message = $message")
        }
    }
}
