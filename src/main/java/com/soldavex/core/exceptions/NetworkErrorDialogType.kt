package com.soldavex.core.exceptions

/**
 * Sealed so ExceptionHandler can match every dialog variant exhaustively.
 */
sealed class NetworkErrorDialogType {
    /**
     * Network error dialog with a try-again action and an optional cancel action.
     */
    class TryAgainDialog(
        val cancelButtonCallback: (() -> Unit)? = null,
        val tryAgainButtonCallback: () -> Unit
    ) : NetworkErrorDialogType()

    /**
     * Network error dialog with a single OK action.
     */
    class OkDialog(
        val okButtonCallback: (() -> Unit)? = null
    ) : NetworkErrorDialogType()

    /**
     * Used for notifying the user that a save has failed and changes will be discarded if the dialog is cancelled.
     */
    class SaveFailureDialog(
        val cancelButtonCallback: (() -> Unit)? = null,
        val tryAgainButtonCallback: () -> Unit
    ) : NetworkErrorDialogType()
}
