/*
 * Carries ConfigurationItem's four fields plus a formattedDescription, with no JSON mapping.
 */
package com.soldavex.myschedule3.models.data

data class LocalConfigurationItem(
    val id: Int,
    val code: String,
    val description: String,
    val configType: String,
    val formattedDescription: String
)
