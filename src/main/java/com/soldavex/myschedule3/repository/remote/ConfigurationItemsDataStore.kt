/*
 * Wraps a fetched list of configuration items in an Ms3RepositoryDataStore by passing the list
 * unchanged to its constructor.
 */
package com.soldavex.myschedule3.repository.remote

import com.soldavex.myschedule3.models.data.ConfigurationItem
import com.soldavex.myschedule3.models.data.Ms3RepositoryDataStore

fun MySchedule3Repository.configurationItemsDataStore(response: List<ConfigurationItem>) = Ms3RepositoryDataStore(response)
