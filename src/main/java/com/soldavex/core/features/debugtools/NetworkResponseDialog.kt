/*
 * A debug dialog that shows a request string and then either a formatted REST response or an
 * exception message, with a copy-to-clipboard button. Callers must use one of the two show
 * overloads, which store the data in fields and then call super.show(). On the first show, that
 * call runs onCreate, which reads those fields into the inflated views.
 */
package com.soldavex.core.features.debugtools

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import com.soldavex.core.R
import com.soldavex.core.databinding.DialogNetworkRequestBinding
import com.soldavex.core.network.BaseSalesforceService
import com.soldavex.core.sharedprefsUtil.DebugToolPreferences
import com.soldavex.core.utils.JSONUtil
import com.salesforce.androidsdk.rest.RestResponse
import timber.log.Timber

class NetworkResponseDialog(
    context: Context,
    private val debugToolPreferences: DebugToolPreferences,
    private val baseSalesforceService: BaseSalesforceService
) : Dialog(context, R.style.AppTheme_DebugDialog) {

    /**
     * When this is non-null, onCreate shows the formatted response; when it is null, onCreate
     * shows exceptionMessage.
     */
    private var restResponse: RestResponse? = null
    private var request: String = "Request was null"
    private var exceptionMessage = "exception message was null"

    override fun show() {
        super.show()
        // The throw comes only after super.show() has run, so the dialog is already on screen when
        // the caller gets the exception.
        throw IllegalAccessException("You need to call show(request, restResponse)")
    }

    fun show(request: String? = "Request was null", response: RestResponse) {
        this.request = request ?: "Request was null"
        this.restResponse = response
        try {
            super.show()
        } catch (badTokenException: WindowManager.BadTokenException) {
            Timber.e(badTokenException)
        }
        // This runs after super.show(), so on a first show onCreate has already passed the
        // response to JSONUtil.formatResponse.
        response.consumeQuietly()
    }

    fun show(request: String?, exception: Exception) {
        this.request = request ?: "Request was null"
        // A null exception message leaves the current text in place.
        exception.message?.let { exceptionMessage = it }
        try {
            super.show()
        } catch (badTokenException: WindowManager.BadTokenException) {
            Timber.e(badTokenException)
        }
        return
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setBackgroundDrawableResource(android.R.color.transparent)

        val binding = DialogNetworkRequestBinding.inflate(layoutInflater)

        setContentView(binding.root)

        val dialog = this

        binding.apply {
            userMessageRequest.text = request

            restResponse?.let {
                responseText.text = (JSONUtil.formatResponse(it))
            } ?: run {
                responseText.text = (exceptionMessage)
            }

            buttonNegative.setOnClickListener {
                dialog.dismiss()
            }

            buttonPositive.setOnClickListener {
                // This hides the request view and reveals the response view, a one-way switch
                // inside the same dialog.
                userMessageLayout.visibility = View.GONE
                responseInformationLayout.visibility = View.VISIBLE
            }

            buttonClose.setOnClickListener {
                dialog.dismiss()
            }

            // This copies whatever responseText holds, which is the exception message when no
            // response was given.
            buttonCopy.setOnClickListener {
                Toast.makeText(it.context, "Copying network response ...", Toast.LENGTH_SHORT).show()
                val clipboard =
                    it.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setPrimaryClip(
                    ClipData.newPlainText(
                        "Response: ",
                        responseText.text
                    )
                )
            }
        }
    }

    companion object {
        private const val TAG = "NetworkResponseDialog"
    }
}
