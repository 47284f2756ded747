/*
 * Fetches configuration items of one type and returns the raw Retrofit response, leaving status
 * checks to callers.
 */
package com.soldavex.myschedule3.repository.remote

import com.soldavex.myschedule3.models.data.ConfigurationItem

import retrofit2.Response

suspend fun MySchedule3Repository.fetchConfigurationItems(configType: String): Response<List<ConfigurationItem>> {
    return logileWebService.api.getConfigurationItems(configType)
}
