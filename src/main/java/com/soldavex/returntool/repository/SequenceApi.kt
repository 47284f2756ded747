package com.soldavex.returntool.repository

import com.soldavex.returntool.models.SequenceList
import com.soldavex.returntool.models.SequenceValidate

import io.reactivex.Single

import java.math.BigDecimal

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Exposes methods for sequence retrieval, sequence image retrieval and sequence validation
 */
internal interface SequenceApi {

	/**
	 * Gets the sequence for the specified store and items.
	 *
	 * @param strategy The sequencing strategy, "customer" by default
	 * @param locationNumber The store number for which to generate the path
	 * @param productIds A comma-separated list of UPC codes/aisle ids/call points to include in the path.
	 * @param psas A list of PSAs to include in the path.
	 * @param effectiveTimestamp A date/time string for the sequence to be generated.
	 * @param startPSA PSA to start the path at.
	 * @param endPSA PSA to end the path at.
	 * @param tspEngineOptions Options passed to the routing engine.
	 * @param requestId An identifier for the request.
	 */
	@Headers("X-Operation-ID: get_sequence_for_store",
		"APIKEY: YOUR_API_KEY")
	/**
	 * The leading slash resolves this path from the host root, so any path segment in the base URL
	 * is dropped. Null query arguments are left out of the URL, and each list element is sent as
	 * its own repeated key, e.g. psas=A&psas=B.
	 */
	@GET("/pyxis/v1.0/sequence/{strategy}/store/{locationNumber}")
	fun getSequenceForStore(
		@Path(value = "strategy") strategy:String = "customer",
		@Path(value = "locationNumber") locationNumber: Int,
		@Query(value = "productIds") productIds: String? = null,
		@Query(value = "psas") psas: List<String>? = null,
		@Query(value = "effectiveTimestamp") effectiveTimestamp: String? = null,
		@Query(value = "startPSA") startPSA: String? = null,
		@Query(value = "endPSA") endPSA: String? = null,
		@Query(value = "tspEngineOptions") tspEngineOptions: List<String>? = null,
		@Query(value = "requestId") requestId: String? = null): Single<SequenceList>

	/**
	 * Gets the sequence image for the specified store and items.
	 *
	 * @param strategy The sequencing strategy, "customer" by default
	 * @param locationNumber The store number for which to generate the path
	 * @param productIds A comma-separated list of UPC codes/aisle ids/call points to include in the path.
	 * @param psas A list of PSAs to include in the path.
	 * @param effectiveTimestamp A date/time string for the sequence to be generated.
	 * @param startPSA PSA to start the path at.
	 * @param endPSA PSA to end the path at.
	 * @param tspEngineOptions Options passed to the routing engine.
	 * @param width The requested width of the image
	 * @param format The file format for the produced image. Ex. png
	 * @param drawPsas whether to render PSA boundaries
	 * @param drawEndcaps whether to render PSA endcap details
	 * @param showIcons Whether to render call point icons
	 */
	@Headers("X-Operation-ID: get_sequence_image_for_store",
		"APIKEY: YOUR_API_KEY")
	/**
	 * This returns a raw Call rather than a Single, so the caller must execute or enqueue it and
	 * close the response body. label and path are non-null, so they are always sent. width is
	 * written through BigDecimal.toString, so the default sends width=900.
	 */
	@GET("/pyxis/v1.0/sequence/{strategy}/store/{locationNumber}/image")
	fun getSequenceImageForStore(
		@Path(value = "strategy") strategy:String = "customer",
		@Path(value = "locationNumber") locationNumber:Int,
		@Query(value = "productIds") productIds: String? = null,
		@Query(value = "psas") psas: List<String>? = null,
		@Query(value = "effectiveTimestamp") effectiveTimestamp: String? = null,
		@Query(value = "startPSA") startPSA: String? = null,
		@Query(value = "endPSA") endPSA: String? = null,
		@Query(value = "tspEngineOptions") tspEngineOptions: List<String>? = null,
		@Query(value = "width") width: BigDecimal? = BigDecimal(900),
		@Query(value = "format") format: String? = "png",
		@Query(value = "label") label: Boolean = false,
		@Query(value = "path") path: Boolean = true,
		@Query(value = "drawPsas") drawPsas: Boolean = true,
		@Query(value = "drawEndcaps") drawEndcaps: Boolean? = null,
		@Query(value = "showIcons") showIcons: Boolean? = null): Call<ResponseBody>

	/**
	 * Validate a sequence for the specified store and items.
	 *
	 * @param strategy The sequencing strategy, "customer" by default
	 * @param locationNumber The store number for which to generate the path
	 * @param productIds A comma-separated list of UPC codes/aisle ids/call points to include in the path.
	 * @param tspEngineOptions Options passed to the routing engine.
	 */
	@Headers("X-Operation-ID: validate_sequence_for_store",
		"APIKEY: YOUR_API_KEY")
	/**
	 * This uses the same strategy and store path as the sequence call, but only productIds and
	 * tspEngineOptions are forwarded for validation.
	 */
	@GET("/pyxis/v1.0/sequence/{strategy}/store/{locationNumber}/validate")
	fun validateSequenceForStore(
		@Path(value = "strategy") strategy:String = "customer",
		@Path(value = "locationNumber") locationNumber:Int,
		@Query(value = "productIds") productIds: String? = null,
		@Query(value = "tspEngineOptions") tspEngineOptions: List<String>? = null): Single<SequenceValidate>
}
