/*
 * Shows the review screen for an availability request. Hilt builds a ReviewRequestViewModel from
 * the shared view model, and the screen picks one state in priority order: loading animation,
 * error dialog, request details, or a placeholder with a logged error when no request info exists.
 */
package com.soldavex.myschedule3.compose.availability.requests.newrequest

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.hilt.navigation.compose.hiltViewModel

import com.soldavex.core.compose.ErrorPlaceHolder
import com.soldavex.core.compose.LoadingAnimation
import com.soldavex.core.compose.alertDialog.ErrorDialog
import com.soldavex.core.exceptions.exceptionv2.hebdialoginfo.HebDialogInformation
import com.soldavex.core.extensions.UnexpectedDataError
import com.soldavex.myschedule3.compose.availability.requests.requestdetails.AvailabilityRequest
import com.soldavex.myschedule3.models.availabilityviewmodel.reviewrequestviewmodel.ReviewRequestViewModel
import com.soldavex.myschedule3.models.sharedviewmodel.SharedViewModel

import timber.log.Timber

/**
 * Review Availability Composable
 */
@Composable
fun ReviewAvailabilityRequest(
    sharedViewModel: SharedViewModel,
) {
    // The assisted factory passes the sharedViewModel into the screen's view model when Hilt
    // creates it.
    val model =
        hiltViewModel<ReviewRequestViewModel, ReviewRequestViewModel.Factory>(
            creationCallback = { factory -> factory.create(sharedViewModel) },
        )

    val reviewRequestInfo by model.reviewRequestInfo.collectAsState()
    // isLoading is LiveData with a starting value of false, so the screen does not show loading
    // before the first value arrives.
    val isLoading by model.isLoading.observeAsState(initial = false)
    val dialog by model.dialog.collectAsState(initial = HebDialogInformation.NONE)
    // Feature flags that are null, or a null ms3PartnerPreferencesV2 flag, both count as false.
    val ms3PartnerPreferencesV2 =
        sharedViewModel.ms3FeatureFlags.collectAsState().value?.ms3PartnerPreferencesV2 ?: false

    // Loading takes priority over any pending dialog, and a dialog takes priority over the request
    // content.
    if(isLoading) {
        LoadingAnimation()
    } else if(dialog !is HebDialogInformation.NONE) {
        ErrorDialog(dialog)
    } else {
        // The delegated state is copied to a local value so the null check smart-casts info for
        // the call below.
        val info = reviewRequestInfo
        if (info != null) {
            // The partner-preferences flag decides whether the details are drawn as a preview
            // screen.
            AvailabilityRequest(availabilityRequestCardInfo = info, isPreviewScreen = ms3PartnerPreferencesV2)
        } else {
            ErrorPlaceHolder()
            Timber.e(UnexpectedDataError("Was expecting object of type ${Unit::class.java.simpleName}, but was null instead"))
        }
    }
}
