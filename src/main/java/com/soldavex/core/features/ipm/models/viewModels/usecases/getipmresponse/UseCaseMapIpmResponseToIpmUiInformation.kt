/*
 * Builds the IpmUiInformation screen state from an IPM response and a list of partner names. The
 * state has a store summary, one row per cashier with a name matched by ID, and an initial graph
 * showing the store plot with y-axis bounds computed from that plot's values. The store starts
 * selected and every partner row starts unselected. Missing IPM figures and unmatched names
 * display as "-". mergePartnerNameAndPhotoResponses concatenates the chunked name responses in
 * order, producing the flat list that map takes.
 */
package com.soldavex.core.features.ipm.models.viewModels.usecases.getipmresponse

import com.soldavex.core.features.ipm.models.CashierDetail
import com.soldavex.core.features.ipm.models.IpmResponse
import com.soldavex.core.features.ipm.models.IpmUiInformation
import com.soldavex.core.features.ipm.models.PartnerIpmDetails
import com.soldavex.core.features.ipm.models.PartnerIpmDetailsListInfo
import com.soldavex.core.features.ipm.models.SalesforcePartnerNameAndPhotoResponse
import com.soldavex.core.features.ipm.models.SelectedGraphPlot
import com.soldavex.core.features.ipm.models.StoreDetails
import com.soldavex.core.features.ipm.models.StoreIpmDetails
import com.soldavex.core.features.ipm.models.viewModels.usecases.graph.UseCaseGetIpmGraphMap
import com.soldavex.core.features.ipm.models.viewModels.usecases.graph.getGraphBounds
import com.soldavex.core.features.ipm.models.viewModels.usecases.onclick.UseCaseSortIpm

object UseCaseMapIpmResponseToIpmUiInformation {
    fun map(ipm: IpmResponse, partnerNameAndPhotoList: List<SalesforcePartnerNameAndPhotoResponse>, partnerListSort: UseCaseSortIpm.IpmSort): IpmUiInformation {
        val storeDetails = ipm.itemsPerMinuteByStore.storeDetails
        val partnerList = ipm.itemsPerMinuteByStore.cashierDetailList
        val storeIpmDetails = getStoreIpmDetails(storeDetails)

        return IpmUiInformation(
            storeIpmDetails.storeName,
            PartnerIpmDetailsListInfo(
                getPartnerIpmDetails(partnerList, partnerNameAndPhotoList),
                partnerListSort
            ),
            storeIpmDetails,
            SelectedGraphPlot(
                storeIpmDetails.graphPlot,
                getGraphBounds().getYAxisBounds(storeIpmDetails.graphPlot.values.toList())
            )
        )
    }

    private fun getPartnerIpmDetails(list: List<CashierDetail>, list1: List<SalesforcePartnerNameAndPhotoResponse>): List<PartnerIpmDetails> {
        return list.mapIndexed { index, detail ->
            val firstName = list1.firstOrNull { detail.employeeId.toInt().toString().let { id -> id == it.peoplesoftId || (id.length > 7 && id.drop(2) == it.peoplesoftId) } }
            PartnerIpmDetails(
                partnerName = formatPartnerName(firstName),
                todayIpm = detail.dailyIpm?.toString() ?: "-",
                wtdIpm = detail.weekToDateIpm?.toString() ?: "-",
                lcwIpm = detail.historicIpm.avgIpmWeekOne?.toString() ?: "-",
                isDarkBackground = index % 2 == 0,
                isSelected = false,
                peoplesoftId = detail.employeeId.toString(),
                graphPlot = UseCaseGetIpmGraphMap.getGraphMap(detail.historicIpm, detail.weekToDateIpm)
            )
        }
    }

    private fun formatPartnerName(firstName: SalesforcePartnerNameAndPhotoResponse?) = when (firstName) {
        null -> "-"
        else -> "${firstName.firstName} ${firstName.lastName[0]}."
    }

    private fun getStoreIpmDetails(storeDetails: StoreDetails) =
            StoreIpmDetails(
                storeName = "Store #${storeDetails.storeId}",
                todayIpm = storeDetails.dailyIpm?.toString() ?: "-",
                wtdIpm = storeDetails.weekToDateIpm?.toString() ?: "-",
                lcwIpm = storeDetails.historicIpm.avgIpmWeekOne?.toString() ?: "-",
                isSelected = true,
                graphPlot = UseCaseGetIpmGraphMap.getGraphMap(storeDetails.historicIpm, storeDetails.weekToDateIpm)
            )

    fun mergePartnerNameAndPhotoResponses(partnerNameAndPhotoResponses: List<List<SalesforcePartnerNameAndPhotoResponse>>): List<SalesforcePartnerNameAndPhotoResponse> {
        val mergedList = mutableListOf<SalesforcePartnerNameAndPhotoResponse>()
        for (responses in partnerNameAndPhotoResponses) {
            mergedList.addAll(responses)
        }
        return mergedList
    }
}
