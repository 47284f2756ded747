/*
 * Models the stages of clock-in as a sealed hierarchy, so a when over it can be exhaustive.
 * Failure and GetDetails carry the callbacks the UI calls for retry, submit and onAtoClick.
 */
package com.soldavex.myschedule3.models.timesheetsviewmodel

sealed class ClockInStep {
    object None : ClockInStep()
    object Loading : ClockInStep()
    object Success : ClockInStep()
    class Failure(val errorMessage: String, val onRetry: () -> Unit) : ClockInStep()
    class GetDetails(
        val legalNotice: String,
        val onAtoClick: () -> Unit,
        val onSubmit: (punchType: Int) -> Unit,
        val defaultPunchType: String?,
        val defaultPunchTypeIndex: Int?,
        val storeName: String,
    ) : ClockInStep()
    class AwaitingBiometricAuth(val punchType: Int) : ClockInStep()
}
