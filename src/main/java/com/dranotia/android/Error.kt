/*
 * Turns each ErrorType constant into the message text reported to callers and written to logs.
 */
package com.dranotia.android

import com.dranotia.android.domain.usecase.killswitch.KillSwitchError

/**
 * The when has no else branch and must cover every enum constant, so adding an ErrorType constant
 * stops compilation until a message is added here.
 */
fun ErrorType.message(): String {
    return when (this) {
        ErrorType.missingURL -> "url is missing"
        ErrorType.jsonEncodingFailed -> "json encoding failed "
        ErrorType.customeEncodingFailed -> "encoding failed"
        ErrorType.invalidToken -> "Mist SDK token either empty or invalid"
        ErrorType.invalidRequest -> "request is invalid"
        ErrorType.hostEnvironmentIsNil -> "environment host url is nil"
        ErrorType.unknownHost -> "unknown environment"
        ErrorType.valueIsMissing -> "Data is missing"
        ErrorType.notConnected -> "Mist SDK is not connected to cloud please make sure SDK is started and the connection status is true before using this feature"
        ErrorType.mapDataNotAvailable -> "Map data is not available please use this feature after you get map info from onMapUpdated"
        ErrorType.clientInformationCallbackMissing -> "Please provide ClientInformationCallback in MistCallback"
        ErrorType.getInstanceNotCalled -> "Please use the latest start(config) method or if you are still using older deprecated method please first call getInstance before calling start"
        ErrorType.jmapConfigMissing -> "Jmap config data missing please check third party integration of your map in mist portal"
        ErrorType.failedToEnroll -> "Enrollment failed"
        ErrorType.noBleFound -> "MistSDK is stopped. No vBLE Beacon found for last 5 minutes. Please restart the sdk after some time."
        // Takes its text from KillSwitchError.OPERATIONALLY_DISABLED instead of a literal, so this
        // message always matches whatever that error defines.
        ErrorType.operationalFileRelated -> KillSwitchError.OPERATIONALLY_DISABLED.errorMessage
        // Like the previous message, this one names a beacon condition found during a precheck
        // rather than a network or data failure.
        ErrorType.noMistBeacon -> "PreCheck - No Mist BLE Beacon found!"
        ErrorType.incorrectOrgId -> "Incorrect Org Id passed"
    }
}
