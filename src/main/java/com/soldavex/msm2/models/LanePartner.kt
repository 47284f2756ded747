/*
 * Holds one lane partner's id, names, image URL and history text, plus two display strings derived
 * from the nullable name fields.
 */
package com.soldavex.msm2.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LanePartner(
	@Json(name = "employeeId") val employeeId: Int,
	@Json(name = "firstName") val firstName: String?,
	@Json(name = "lastName") val lastName: String?,
	@Json(name = "profileImageURL") var profileImageURL: String?,
	@Json(name = "partnerLaneHistory") val partnerLaneHistory: String?
) {
	/**
	 * For "Ana" and "Lopez" this gives "Ana L.". With a null lastName it gives "Ana .".
	 */
	val firstNameLastInitial: String
		get() = "$firstName ${lastName?.firstOrNull() ?: ""}."

	/**
	 * For "Ana" and "Lopez" this gives "AL".
	 */
	val initials: String
		get() = "${firstName?.firstOrNull()}${lastName?.firstOrNull()}"

	companion object
}
