package com.salesforce.androidsdk.rest

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * This class models the SFAP API generations request body.
 *
 * @property prompt The prompt to send.
 */
@Serializable
internal data class SfapApiGenerationsRequestBody(
  val prompt: String
) {
    /**
     * Encodes the data class instance to a JSON string.
     *
     * @return A JSON string representation of this object.
     */
    fun toJson(): String {
        // Uses the default Json configuration, so a call like
        // SfapApiGenerationsRequestBody("Hi").toJson() yields {"prompt":"Hi"}.
        return Json.encodeToString(serializer(), this)
    }
  }
