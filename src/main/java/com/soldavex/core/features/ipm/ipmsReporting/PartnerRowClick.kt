/*
 * Click handler that passes the captured partner's peoplesoftId to onPartnerSelected each time it
 * is invoked.
 */
package com.soldavex.core.features.ipm.ipmsReporting

import com.soldavex.core.features.ipm.models.PartnerIpmDetails

class PartnerRowClick(val onPartnerSelected: (String) -> Unit, val partnerDetails: PartnerIpmDetails) :
    () -> Unit {
    override fun invoke() {
        onPartnerSelected(partnerDetails.peoplesoftId)
    }

}
