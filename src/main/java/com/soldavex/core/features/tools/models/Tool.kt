/*
 * Holds one tool record as parsed from JSON, with a local creation time and favorite flag added on
 * top of the server fields.
 */
package com.soldavex.core.features.tools.models

import com.squareup.moshi.JsonClass

/**
 * Moshi's generated adapter matches the snake_case property names to JSON keys directly, fails
 * when id, display_name, tool_type or show_web_navigation is missing, and uses the defaults for an
 * absent time_created or is_favorite.
 */
@JsonClass(generateAdapter = true)
data class Tool(val id: String,
                val display_name: String,
                val description: String?,
                val status: String?,
                val icon_url: String?,
                val icon_name: String?,
                val tool_type: String,
                val url: String?,
                val show_web_navigation: Boolean,
                val is_front_door: Boolean?,
                val is_user_refreshable: Boolean?,
                val disable_in_assigned_mode: Boolean?,
                val disable_in_shared_mode: Boolean?,
                val biometric_auth: String?,
                // time the tool was created, defaults to now
                val time_created: Long = System.currentTimeMillis(),
                val category: String?,
                // store if the tool is a favorite tool
                var is_favorite: Boolean = false,
                val salesforce_id: String?,
                val favorite_sequence_number: Int?
)
