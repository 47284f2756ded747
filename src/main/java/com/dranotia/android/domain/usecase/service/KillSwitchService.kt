/*
 * Single-method contract for requesting kill switch data, with results delivered to the given
 * callback.
 */
package com.dranotia.android.domain.usecase.service

interface KillSwitchService {
    fun fetchKillSwitchData(killSwitchCallback: KillSwitchCallback)
}
