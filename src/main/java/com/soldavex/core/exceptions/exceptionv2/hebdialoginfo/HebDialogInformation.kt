/*
 * Describes the content of a dialog as a closed set of shapes: one with a single positive button,
 * one with negative and positive buttons, and NONE for no dialog. A `when` over this sealed type
 * must handle all three cases.
 */
package com.soldavex.core.exceptions.exceptionv2.hebdialoginfo

sealed class HebDialogInformation {

    data class OneButtonHebDialogInformation(
        val title: String,
        val body: String,
        val positiveButtonText: String,
        val positiveButtonCallback: (Any?) -> Unit
    ) : HebDialogInformation()

    /**
     * The callbacks take an untyped argument, so each handler has to check or cast what it
     * receives.
     */
    data class TwoButtonHebDialogInformation(
        val title: String,
        val body: String,
        val negativeButtonText: String,
        val positiveButtonText: String,
        val negativeButtonCallback: (Any?) -> Unit,
        val positiveButtonCallback: (Any?) -> Unit

    ) : HebDialogInformation()

    /**
     * A singleton, so it can be matched by identity and carries no data.
     */
    object NONE : HebDialogInformation()
}
