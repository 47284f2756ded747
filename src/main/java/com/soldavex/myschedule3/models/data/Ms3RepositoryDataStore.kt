/*
 * Serializable wrapper that holds a list of configuration items.
 */
package com.soldavex.myschedule3.models.data

import kotlinx.serialization.Serializable

@Serializable
data class Ms3RepositoryDataStore(
    val items: List<ConfigurationItem>
)
