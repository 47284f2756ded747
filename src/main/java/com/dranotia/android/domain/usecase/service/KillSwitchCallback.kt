/*
 * Three outcomes of a kill switch fetch, each carrying the kill switch URL; only onSuccess
 * delivers a KillSwitch.
 */
package com.dranotia.android.domain.usecase.service

import com.dranotia.android.data.model.response.KillSwitch

interface KillSwitchCallback {
    fun onSuccess(killSwitch: KillSwitch, killSwitchUrl: String)

    fun onFailure(failureMessage: String, killSwitchUrl: String)

    fun onError(errorMessage: String, killSwitchUrl: String)
}
