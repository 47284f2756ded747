/*
 * Fetches configuration items from the remote API, always with the type argument fixed to payType.
 */
package com.soldavex.myschedule3.repository.remote

suspend fun MySchedule3Repository.configurationItemsResponse() = logileWebService.api.getConfigurationItems(type = "payType")
