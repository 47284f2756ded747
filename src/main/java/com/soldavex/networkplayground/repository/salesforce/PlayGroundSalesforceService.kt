/*
 * Ties the playground to the shared Salesforce base service and passes the injected debug tool
 * preferences straight to its constructor.
 */
package com.soldavex.networkplayground.repository.salesforce

import com.soldavex.core.network.BaseSalesforceService
import com.soldavex.core.sharedprefsUtil.DebugToolPreferences
import javax.inject.Inject

class PlayGroundSalesforceService @Inject constructor(
    debugToolPreferences: DebugToolPreferences
) : BaseSalesforceService(debugToolPreferences)
