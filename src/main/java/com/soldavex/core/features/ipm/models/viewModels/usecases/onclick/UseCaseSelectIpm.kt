/*
 * Builds a new IpmUiInformation whenever the store or a partner is picked, copying the input
 * rather than changing it. Both paths rebuild the partner list with new selection flags, carry
 * over sortOrder unchanged, and clear the flag on whichever side was not chosen. Both also compute
 * the y-axis bounds of the chosen graphPlot through getGraphBounds(). That step throws
 * BusinessLogicError if a value is negative or if the values span more than 98.
 */
package com.soldavex.core.features.ipm.models.viewModels.usecases.onclick

import com.soldavex.core.features.ipm.models.IpmUiInformation
import com.soldavex.core.features.ipm.models.PartnerIpmDetails
import com.soldavex.core.features.ipm.models.PartnerIpmDetailsListInfo
import com.soldavex.core.features.ipm.models.SelectedGraphPlot
import com.soldavex.core.features.ipm.models.StoreIpmDetails
import com.soldavex.core.features.ipm.models.viewModels.usecases.graph.getGraphBounds

/**
 * Changes store and partner ipm selected elements
 */
object UseCaseSelectIpm {

    /**
     * Clears every partner's flag so that the store alone is marked when it takes the selection.
     */
    private fun List<PartnerIpmDetails>.removeOldSelectedPartner() = this.map {
            it.copy(isSelected = false)
    }

    /**
     * The store name fills the title, the store is marked selected, and its graph and y-axis
     * bounds replace the previous selection. The sort order is carried over unchanged.
     */
    fun storeIpmSelected(ipmUiInformation: IpmUiInformation): IpmUiInformation {
        return ipmUiInformation.copy(
                title = ipmUiInformation.storeIpmDetails.storeName,
                partnerIpmDetailsListInfo = PartnerIpmDetailsListInfo(
                        detailsList = ipmUiInformation.partnerIpmDetailsListInfo.detailsList.removeOldSelectedPartner(),
                        sortOrder = ipmUiInformation.partnerIpmDetailsListInfo.sortOrder),
                storeIpmDetails = ipmUiInformation.storeIpmDetails.copy(isSelected = true),
                selectedGraphPlot = SelectedGraphPlot(
                        plotPoints = ipmUiInformation.storeIpmDetails.graphPlot,
                        yValueRange = getGraphBounds().getYAxisBounds(ipmUiInformation.storeIpmDetails.graphPlot.values.toList())
                )
        )
    }

    private fun List<PartnerIpmDetails>.getSelectedPartner(newSelectedPartnerId: String) =
            this.first {
                // first throws NoSuchElementException if no partner has this id. If several
                // partners share the id, the earliest one in list order is chosen.
                it.peoplesoftId == newSelectedPartnerId
            }

    private fun List<PartnerIpmDetails>.updateSelectedPartner(selectedPartnerDetails: PartnerIpmDetails) =
            this.map {
                // Matches by data-class equality, not by id, so any entry equal to the chosen
                // partner is flagged and every other entry is cleared.
                if (it == selectedPartnerDetails) selectedPartnerDetails.copy(isSelected = true)
                else it.copy(isSelected = false)
            }

    fun partnerIpmSelected(ipmUiInformation: IpmUiInformation, newSelectedPartnerId: String): IpmUiInformation {
        val selectedPartner = ipmUiInformation.partnerIpmDetailsListInfo.detailsList.getSelectedPartner(newSelectedPartnerId)
        // The same points feed both the stored plot and the y-axis bounds, so the plot and its
        // range always describe the same data.
        val plottablePoints = selectedPartner.graphPlot
        return ipmUiInformation.copy(
                partnerIpmDetailsListInfo = PartnerIpmDetailsListInfo(
                        detailsList = ipmUiInformation.partnerIpmDetailsListInfo.detailsList.updateSelectedPartner(selectedPartner),
                        sortOrder = ipmUiInformation.partnerIpmDetailsListInfo.sortOrder
                ),
                title = selectedPartner.partnerName,
                storeIpmDetails = ipmUiInformation.storeIpmDetails.copy(isSelected = false),
                selectedGraphPlot = SelectedGraphPlot(
                        plotPoints = plottablePoints,
                        yValueRange = getGraphBounds().getYAxisBounds(plottablePoints.values.toList())
                )
        )
    }

}
