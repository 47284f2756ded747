/*
 * ViewModel behind a new-request screen: it submits an incident built from the persisted user
 * profile, loads the location list and picks a default for the user, and builds a service desk
 * alert whose last word is a clickable phone number. Results reach the view through LiveData and a
 * StateFlow. Every coroutine launched here shares exceptionHandler, so any thrown error, from
 * submitting, loading locations or loading the alert, ends up as a failure in networkResult.
 */
package com.soldavex.servicenow.models

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.soldavex.core.compose.theme.DlsColorV2
import com.soldavex.core.exceptions.exceptionv2.BusinessLogicError
import com.soldavex.core.features.home.repository.UserProfileRepository
import com.soldavex.servicenow.repository.ServiceNowRepository

import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

import timber.log.Timber

class ServiceNowNewRequestViewModel @Inject constructor(
    val userProfileRepository: UserProfileRepository,
    private val serviceNowRepository: ServiceNowRepository,
    private val defaultDispatcher: CoroutineDispatcher
) : ViewModel() {
    companion object {
        private const val USER_DEVICE_LANGUAGE_EN = "en"
        private const val TAG = "ServiceNowNewRequestViewModel"
    }

    private val _description = MutableLiveData<String>()
    private val _defaultLocation = MutableLiveData<String>()

    /**
     * Stays null until getServiceDeskAlertMessage assigns the built alert.
     */
    var serviceDeskAlertMessage = MutableStateFlow<AnnotatedString?>(null)

    /**
     * Gets success("success") or a failure from submitTicket, and also receives failures from any
     * coroutine that throws.
     */
    val networkResult = MutableLiveData<Result<String>>()

    /**
     * Logs the error and posts it as a failed network result
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        Timber.e(throwable)
        // postValue is used because the handler can run on a background thread of the injected
        // dispatcher.
        networkResult.postValue(Result.failure(throwable))
    }

    /**
     * The description from the user
     */
    val description: LiveData<String>
        get() = _description

    /**
     * The default location matched from the user's profile
     */
    val defaultLocation: LiveData<String>
        get() = _defaultLocation

    /**
     * Sets the description live data from the view
     *
     * @param description String
     */
    fun setDescription(description: String?) {
        // A null description is stored as an empty string.
        _description.value = description ?: ""
    }

    /**
     * Gets the user's name
     */
    fun getUserName() = userProfileRepository.getPersistenceUserProfile()?.name

    /**
     * Submits the ticket info to serviceNow Repository
     *
     * @param location String
     * @param fullDescription String
     */
    fun submitTicket(location: String, fullDescription: String) {
        // Runs on the injected dispatcher; a BusinessLogicError thrown below for a missing id goes
        // to exceptionHandler rather than the if/else at the end.
        viewModelScope.launch(exceptionHandler + defaultDispatcher) {
            val peopleSoftId = userProfileRepository.getPersistenceUserProfile()?.employeeId
                ?: throw BusinessLogicError("PeoplesoftId was null")

            val onePassId = userProfileRepository.getPersistenceUserProfile()?.onePassId
                ?: throw BusinessLogicError("OnepassId was null")

            val createServiceNowIncident = ServiceNowResponseItem.createDefaultServiceNowIncident(
                peopleSoftId,
                onePassId,
                location,
                fullDescription
            )
            val response = serviceNowRepository.submitIncident(createServiceNowIncident)
            // Success needs an incident number in the response; a null response, result or number
            // is posted as a failure.
            if (response?.result?.number != null) {
                networkResult.postValue(Result.success("success"))
            } else {
                networkResult.postValue(Result.failure(Throwable("Failed to create incident")))
            }
        }
    }

    /**
     * Fetches the locations
     */
    fun fetchLocations() {
        // Without a dispatcher this runs on viewModelScope's main-thread dispatcher.
        viewModelScope.launch(exceptionHandler) {
            // Names are sorted alphabetically, then any containing "CLOSED" in any letter case are
            // dropped.
            val locations = serviceNowRepository.getLocations()
                .map { it.name }
                .sortedBy {
                    it
                }.filter {
                    !it.contains("CLOSED", ignoreCase = true)
                }

            _defaultLocation.postValue(findLocationInLocationsList(locations))
        }
    }

    /**
     * Finds the user's location (alternate location number, else pay location) in the locations list
     * so the drop down can default to it
     *
     * @param locationsSorted List<String>
     * @return String
     */
    private fun findLocationInLocationsList(locationsSorted: List<String>): String {
        val locationBinaryMap = mutableListOf<Pair<String, String>>()

        // Only names whose first space-separated token is all digits are kept; a name with no
        // space yields " ", which is blank and skipped. For "0123 Main", the token "0123" becomes
        // 123 and then "1111011", so leading zeros do not affect matching. A digit token too large
        // for Int throws and ends the coroutine through exceptionHandler.
        locationsSorted.forEach { location ->
            val locationNumberString = location.substringBefore(" ", " ")
            if (locationNumberString.isBlank()) return@forEach
            if (locationNumberString.all { it.isDigit() }) {
                val binaryString = locationNumberString.toInt().toString(2)
                locationBinaryMap.add(binaryString to location)
            }
        }
        // The alternate location number wins; payLocation is used only when it is null, and an
        // empty string when both are null.
        val employeeLocation = userProfileRepository.getPersistenceUserProfile()?.alternateLocationNumber
            ?: userProfileRepository.getPersistenceUserProfile()?.payLocation
            ?: ""
        // An empty string means the drop down has no default.
        if (locationBinaryMap.isEmpty() || employeeLocation.isBlank()) {
            return ""
        }

        // A non-numeric employee location becomes "0", which only matches a location numbered
        // zero, such as "000 Main".
        val employeeBinaryLocation = if (employeeLocation.all { it.isDigit() }) {
            employeeLocation.toInt().toString(2)
        } else "0"

        // When several names share a number, the first one in sorted order is returned.
        val matchingValue =
            locationBinaryMap.firstOrNull { it.first == employeeBinaryLocation }?.let { it.second }

        return matchingValue ?: ""
    }

    /**
     * English devices get serviceDeskAlert; every other language gets serviceDeskAlertSpanish, and
     * a null text becomes empty.
     */
    fun getServiceDeskAlertMessage(locale: Locale, callServiceDesk: (String) -> Unit) {
        viewModelScope.launch(exceptionHandler) {
            val appSettings = serviceNowRepository.getAppSettings()
            val alertString = if (locale.language == USER_DEVICE_LANGUAGE_EN) {
                getServiceDeskMessageAnnotatedString(
                    appSettings.mobileAppSettings.serviceDeskAlert.orEmpty(),
                    callServiceDesk
                )
            } else {
                getServiceDeskMessageAnnotatedString(
                    appSettings.mobileAppSettings.serviceDeskAlertSpanish.orEmpty(),
                    callServiceDesk
                )
            }

            serviceDeskAlertMessage.value = alertString
        }
    }

    fun getServiceDeskMessageAnnotatedString(
        serviceDeskAlert: String,
        onPolicyLinkClicked: (String) -> Unit
    ): AnnotatedString {
        // Splits on single spaces and treats the last word as the phone number, so "Call us at X"
        // becomes the message "Call us at" plus the link "X". An empty alert gives an empty
        // message and a link holding only a space.
        val splitServiceDeskAlert = serviceDeskAlert.split(" ").toMutableList()

        // remove phone number from list
        val phoneNumber = splitServiceDeskAlert.removeAt(splitServiceDeskAlert.size - 1)
        val continuedServiceDeskMessage = splitServiceDeskAlert.joinToString(" ")

        return buildAnnotatedString {
            append(continuedServiceDeskMessage)

            val serviceDeskMessageStyles = SpanStyle(
                color = DlsColorV2.PrimaryBase.toComposeColor(),
                textDecoration = TextDecoration.Underline
            )

            // A click passes the phone number, without the leading space, to the callback.
            val messageAnnotation = LinkAnnotation.Clickable(
                tag = "phone number",
                styles = TextLinkStyles(
                    style = serviceDeskMessageStyles
                ),
                linkInteractionListener = {
                    onPolicyLinkClicked(phoneNumber)
                }
            )

            // only the phone number is clickable
            withLink(link = messageAnnotation) {
                // The leading space restores the separator that split removed, and it is part of
                // the underlined link.
                append(" $phoneNumber")
            }
        }
    }
}
