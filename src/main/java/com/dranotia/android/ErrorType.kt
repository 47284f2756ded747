/*
 * Lists the error kinds sent to callers in MistEvent.OnError; each constant gets its text from the
 * message() extension.
 */
package com.dranotia.android

enum class ErrorType {
    missingURL,
    jsonEncodingFailed,
    customeEncodingFailed,
    invalidToken,
    invalidRequest,
    hostEnvironmentIsNil,
    unknownHost,
    valueIsMissing,
    notConnected,
    mapDataNotAvailable,
    clientInformationCallbackMissing,
    getInstanceNotCalled,
    jmapConfigMissing,
    failedToEnroll,
    noBleFound,
    operationalFileRelated,
    noMistBeacon,
    incorrectOrgId
}
