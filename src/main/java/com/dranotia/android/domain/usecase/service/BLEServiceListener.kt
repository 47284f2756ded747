/*
 * Callbacks reporting whether an org beacon is held or still awaited.
 */
package com.dranotia.android.domain.usecase.service

interface BLEServiceListener {
    fun waitingForOrgBeacon()
    fun onOrgBeaconDetected()
}
