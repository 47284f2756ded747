/*
 * Groups a title, partner list info, store details and the selected graph plot into one value.
 */
package com.soldavex.core.features.ipm.models

data class IpmUiInformation(
        val title: String,
        val partnerIpmDetailsListInfo: PartnerIpmDetailsListInfo,
        val storeIpmDetails: StoreIpmDetails,
        val selectedGraphPlot: SelectedGraphPlot
)
