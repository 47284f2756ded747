/*
 * Loads the partner's latest paycheck from the repository and exposes it as a single
 * MyPaycheckUiState through LiveData. getPaycheckInfo writes each result into the private paycheck
 * LiveData. The mediator turns a success into formatted currency rows, a pay date and a linked
 * alert message, and turns a failure into networkError. A second source, runningJobs, sets
 * isLoading by copying the current state. A separate background launch reads the paystub URL from
 * app settings for downloadPaystub.
 */
package com.soldavex.partnerprofile.models

import android.app.Application
import android.content.Context

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.soldavex.core.compose.theme.DlsColorV2
import com.soldavex.core.extensions.addToLoadingUtilUntilComplete
import com.soldavex.core.sharedmodels.networkResponse.NetworkResult
import com.soldavex.core.utils.ViewModelLoadingUtil
import com.soldavex.core.utils.WebContentUtil
import com.soldavex.partnerprofile.repository.PartnerProfileRepository

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MyPaycheckViewModel @Inject constructor(
    private val repository: PartnerProfileRepository,
    private val webContentUtil: WebContentUtil,
    private val loadingUtil: ViewModelLoadingUtil,
    private val app: Application,
    val defaultDispatcher: CoroutineDispatcher
) : ViewModel() {

    private val _uiState = MediatorLiveData<MyPaycheckUiState>()
    val uiState: LiveData<MyPaycheckUiState>
        get() = _uiState

    /**
     * Starts as a success holding an empty Paycheck, so an active observer first gets a
     * placeholder state built from it before the repository answers.
     */
    private val paycheck = MutableLiveData<NetworkResult<Paycheck>>(NetworkResult.Success(Paycheck()))
    private val runningJobs = MutableLiveData<List<Job>>(mutableListOf())
    /**
     * Stays empty until the settings call launched in init returns.
     */
    private var paycheckLinkUrl: String = ""

    init {
        _uiState.value = MyPaycheckUiState()

        viewModelScope.launch(defaultDispatcher) {
            paycheckLinkUrl = repository.getAppSettings().mobileAppSettings.paycheckUrl.orEmpty()
        }

        // A failure only sets networkError and keeps the earlier rows and date, while a success
        // rebuilds the rows and clears the flag.
        _uiState.addSource(paycheck) { payResult ->
            when (payResult) {
                is NetworkResult.Failure ->
                    _uiState.value = _uiState.value?.copy(
                        networkError = true
                    )

                is NetworkResult.Success -> {
                    // The callback receives the link URL from formatAlertMessage and opens it
                    // using the application context.
                    _uiState.value = updateUiState(payResult.data) {
                        webContentUtil.startExternalBrowser(
                            app.applicationContext,
                            it,
                            false
                        )
                    }
                }
            }
        }

        _uiState.addSource(runningJobs) {
            _uiState.value = _uiState.value?.copy(isLoading = it.isNotEmpty())
        }

        // The fetch starts as soon as the ViewModel is created, and callers can invoke
        // getPaycheckInfo again to refresh.
        getPaycheckInfo()
    }

    fun downloadPaystub(context: Context) {
        webContentUtil.startExternalBrowser(
            context, paycheckLinkUrl
        )
    }

    fun getPaycheckInfo() {
        // viewModelScope launches on the main dispatcher, so the setValue calls below run on the
        // main thread as LiveData requires.
        viewModelScope.launch {
            val paycheckResult = repository.getPaycheckInfo()
            when (paycheckResult) {
                is NetworkResult.Failure -> {
                    paycheck.setValue(paycheckResult)
                }

                is NetworkResult.Success -> {
                    // Only the first entry of the returned list is shown, and an empty list is
                    // reported as a failure rather than an empty success.
                    val paycheckData = paycheckResult.data.firstOrNull()
                    when (paycheckData) {
                        null -> paycheck.setValue(NetworkResult.Failure(Throwable("Unable to retrieve paycheck information")))
                        else -> paycheck.setValue(NetworkResult.Success(paycheckData))
                    }
                }
            }
        }.addToLoadingUtilUntilComplete(loadingUtil)
    }

    private fun formatCurrency(amountString: String): String {
        // For example, "1234.5" becomes "1234.50", while an empty or non-numeric string makes
        // toFloat throw and yields "0".
        val amount = try {
            String.format("%.2f", amountString.toFloat())
        } catch (e: Exception) {
            "0"
        }
        // The first dollar sign is literal and the second starts the template, giving "$1234.50"
        // or "$0".
        return "$$amount"
    }

    private fun updateUiState(
        paycheckInfo: Paycheck,
        onEITLinkClicked: (urlPath: String) -> Unit
    ): MyPaycheckUiState {
        // The order of these rows is the display order: gross, taxes, deductions, net.
        val payType = arrayListOf<Pair<String, String>>()
        payType.add(
            Pair(
                "Total gross pay",
                formatCurrency(paycheckInfo.totalGrossPay.orEmpty())
            )
        )
        payType.add(
            Pair(
                "Total Taxes",
                formatCurrency(paycheckInfo.totalTaxes.orEmpty())
            )
        )
        payType.add(
            Pair(
                "Total Deductions",
                formatCurrency(paycheckInfo.totalDeduction.orEmpty())
            )
        )
        payType.add(
            Pair(
                "Net Pay",
                formatCurrency(paycheckInfo.netPay.orEmpty())
            )
        )
        // Copying keeps the current isLoading flag and clears an earlier networkError; the fallback
        // state is only used if no state has been set yet.
        return _uiState.value?.copy(
            networkError = false,
            payDate = paycheckInfo.checkDate.orEmpty(),
            payTypeList = payType,
            alertMessage = formatAlertMessage(
                paycheckInfo.paycheckTxt.orEmpty(),
                paycheckInfo.paycheckTxtLink.orEmpty(),
                paycheckInfo.paycheckTxtLinkURL.orEmpty(),
                onEITLinkClicked
            )
        ) ?: MyPaycheckUiState(
            payDate = paycheckInfo.checkDate.orEmpty(),
            payTypeList = payType,
            isLoading = false,
            networkError = false,
            alertMessage = formatAlertMessage(
                paycheckInfo.paycheckTxt.orEmpty(),
                paycheckInfo.paycheckTxtLink.orEmpty(),
                paycheckInfo.paycheckTxtLinkURL.orEmpty(),
                onEITLinkClicked
            )
        )
    }

    fun formatAlertMessage(
        alertMessage: String,
        policyLinkText: String,
        policyLink: String,
        onPolicyLinkClicked: (urlString: String) -> Unit
    ): AnnotatedString {
        // For example, message "See the policy" with link text "here" yields "See the policy
        // here", where only " here" (leading space included) carries the URL annotation and
        // primary colour.
        return buildAnnotatedString {
            append(alertMessage)
            pushLink(
                LinkAnnotation.Url(policyLink, TextLinkStyles(
                    SpanStyle(color = DlsColorV2.PrimaryBase.toComposeColor()))) {
                    // The cast holds because the annotation passed back is the Url pushed here, so
                    // the callback receives policyLink.
                    onPolicyLinkClicked((it as LinkAnnotation.Url).url)
                }
            )
            append(" $policyLinkText")
            // Closes the link span, so any text appended later would not be linked.
            pop()
        }
    }


}
