/*
 * Turns a thrown error into a description of a dialog with one or two buttons, where the title,
 * body and button texts are string tags rather than display text, unless the raw exception message
 * is chosen. A caller fills a Builder with the throwable and any callbacks, calls build, then
 * handleException. ExceptionHandler picks the error category, and a private method for that
 * category picks the tags and callbacks. Each of the four button callbacks stored by the Builder
 * finishes by calling dialogDismissCallback, so pressing any button also dismisses the dialog.
 */
package com.soldavex.core.exceptions.exceptionv2

import com.soldavex.core.exceptions.exceptionv2.hebdialoginfo.HebDialogInformation

/**
 * Default class responsible for showing a dialog with a user readable error based on an exception being thrown
 * There is a default implementation that shows a subset of exceptions and shows a "generic" error for others.
 *
 * The custom instance of the exception can and should handle how the app should respond to them and what dialog should get presented.
 * Note: the app must add it's custom R.strings to the map that is used to map string tags in the exception to R.string values in the app
 */
class DefaultExceptionHandlerRemote(val builder: Builder) {

  fun handleException(): HebDialogInformation {
    // The category comes from ExceptionHandler, which catches only Exception. A Throwable that is
    // not an Exception, and is not a known network error, propagates out of this call.
    return when (ExceptionHandler.handleException(builder.throwable)) {
      ExceptionHandler.ErrorType.NETWORK_ERROR -> handleNetworkError()
      ExceptionHandler.ErrorType.BUSINESS_LOGIC_ERROR -> handleBusinessLogicError()
      ExceptionHandler.ErrorType.UNKNOWN_ERROR -> handleUnknownError()
    }
  }

  private fun handleNetworkError(): HebDialogInformation {
    // With shouldShowExceptionMessage set, the body is the throwable's own message, or an empty
    // string when that message is null. Otherwise the body is the body tag.
    val message = if (builder.shouldShowExceptionMessage) {
      builder.throwable.message ?: ""
    } else {
      NETWORK_ERROR_BODY
    }
    val positiveNetworkErrorButtonCallback = builder.positiveNetworkErrorButtonCallback
    // The one-button OK layout is used only while neither network callback setter has been called.
    // For example, calling only setPositiveNetworkErrorButtonCallback gives the Try again and
    // Cancel layout, and its Cancel button keeps the default callback that just dismisses.
    return if (builder.isDefaultNetworkDialog) {
      HebDialogInformation.OneButtonHebDialogInformation(
        title = NETWORK_ERROR_TITLE,
        body = message,
        positiveButtonText = NETWORK_ERROR_POSITIVE_TEXT_OK,
        positiveButtonCallback = positiveNetworkErrorButtonCallback
      )
    } else {
      HebDialogInformation.TwoButtonHebDialogInformation(
        title = NETWORK_ERROR_TITLE,
        body = message,
        negativeButtonText = NETWORK_ERROR_CANCEL_TEXT,
        positiveButtonText = NETWORK_ERROR_POSITIVE_TEXT_TRY_AGAIN,
        negativeButtonCallback = builder.negativeNetworkErrorButtonCallback,
        positiveButtonCallback = positiveNetworkErrorButtonCallback
      )
    }
  }

  private fun handleBusinessLogicError(): HebDialogInformation {
    val positiveButtonCallback = builder.positiveBusinessLogicErrorCallback

    // Unlike the other two categories, the body is always the fixed tag, whatever
    // shouldShowExceptionMessage says.
    return HebDialogInformation.OneButtonHebDialogInformation(
      title = BUSINESS_LOGIC_ERROR_TITLE,
      body = BUSINESS_LOGIC_ERROR_BODY,
      positiveButtonText = BUSINESS_LOGIC_ERROR_POSITIVE_TEXT,
      positiveButtonCallback = positiveButtonCallback
    )
  }

  private fun handleUnknownError(): HebDialogInformation {
    val positiveButtonCallback = builder.positiveUnknownErrorLogicErrorCallback

    // Both branches share the title, the button text and the callback; only the body differs.
    return if (builder.shouldShowExceptionMessage) {
      HebDialogInformation.OneButtonHebDialogInformation(
        title = UNKNOWN_NETWORK_ERROR_TITLE,
        body = builder.throwable.message ?: "",
        positiveButtonText = UNKNOWN_NETWORK_ERROR_POSITIVE_TEXT,
        positiveButtonCallback = positiveButtonCallback
      )
    } else {
      HebDialogInformation.OneButtonHebDialogInformation(
        title = UNKNOWN_NETWORK_ERROR_TITLE,
        body = UNKNOWN_NETWORK_ERROR_BODY,
        positiveButtonText = UNKNOWN_NETWORK_ERROR_POSITIVE_TEXT,
        positiveButtonCallback = positiveButtonCallback
      )
    }
  }

  class Builder(
    val throwable: Throwable,
    val shouldShowExceptionMessage: Boolean,
    val dialogDismissCallback: () -> Unit = {}
  ) {

    // Every default callback ignores its argument and only dismisses.
    var negativeNetworkErrorButtonCallback: (Any?) -> Unit = { dialogDismissCallback() }
      private set

    var positiveNetworkErrorButtonCallback: (Any?) -> Unit = { dialogDismissCallback() }
      private set

    var positiveBusinessLogicErrorCallback: (Any?) -> Unit = { dialogDismissCallback() }
      private set

    var positiveUnknownErrorLogicErrorCallback: (Any?) -> Unit = { dialogDismissCallback() }
      private set

    var isDefaultNetworkDialog: Boolean = true
      private set

    // Each later call replaces the earlier callback. The caller's callback runs first, then the
    // dismiss.
    fun setNegativeNetworkErrorButtonCallback(callback: (Any?) -> Unit): Builder {
      isDefaultNetworkDialog = false

      this.negativeNetworkErrorButtonCallback = {
        callback(it)
        dialogDismissCallback()
      }
      return this
    }

    fun setPositiveNetworkErrorButtonCallback(callback: (Any?) -> Unit): Builder {
      isDefaultNetworkDialog = false

      this.positiveNetworkErrorButtonCallback = {
        callback(it)
        dialogDismissCallback()
      }
      return this
    }

    // The business and unknown setters leave isDefaultNetworkDialog unchanged, so they never
    // change the network dialog's layout.
    fun setPositiveBusinessLogicErrorCallback(callback: (Any?) -> Unit): Builder {
      this.positiveBusinessLogicErrorCallback = {
        callback(it)
        dialogDismissCallback()
      }
      return this
    }

    fun setPositiveUnknownErrorLogicErrorCallback(callback: (Any?) -> Unit): Builder {
      this.positiveUnknownErrorLogicErrorCallback = {
        callback(it)
        dialogDismissCallback()
      }
      return this
    }

    fun build(): DefaultExceptionHandlerRemote {
      // The handler keeps this Builder rather than a copy of its values, so setters called after
      // build still affect handleException.
      return DefaultExceptionHandlerRemote(this)
    }
  }
}
