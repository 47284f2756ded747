/*
 * Bundles the kill switch, session, Mist client and central services so they can be passed as a
 * single value.
 */
package com.dranotia.android.domain.usecase

import com.dranotia.android.domain.usecase.service.CentralService
import com.dranotia.android.domain.usecase.service.KillSwitchService
import com.dranotia.android.domain.usecase.service.MistClientService
import com.dranotia.android.domain.usecase.service.SessionService

/**
 * As a data class, equality compares all four services.
 */
data class ServicesContainer(
    val killSwitchService: KillSwitchService,
    val sessionService: SessionService,
    val mistClient: MistClientService,
    val centralService: CentralService
)
