/*
 * Pairs partner rows with an IpmSort order, though nothing here makes the list follow that order.
 */
package com.soldavex.core.features.ipm.models

import com.soldavex.core.features.ipm.models.viewModels.usecases.onclick.UseCaseSortIpm

data class PartnerIpmDetailsListInfo (
    val detailsList: List<PartnerIpmDetails>,
    val sortOrder: UseCaseSortIpm.IpmSort
)
