/*
 * Holds the injected Salesforce service as one shared singleton instance and adds no logic of its
 * own.
 */
package com.soldavex.networkplayground.repository

import com.soldavex.networkplayground.repository.salesforce.PlayGroundSalesforceService
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NetworkPlaygroundRepository @Inject constructor(
    val salesforceService: PlayGroundSalesforceService
)
