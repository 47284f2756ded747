/*
 * Declares the Retrofit call that fetches one store's in-store map as SVG. Every rendering option
 * is fixed in the path, and only the location number varies per call.
 */
package com.soldavex.myproducts.network.instoremap

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface InStoreMapApi {
    @GET(
            "/atlas/v1.0/image" +
                    "?drawPsas=false" +
                    "&label=false" +
                    "&style=default" +
                    "&drawAisleMarkers=true" +
                    "&drawCombinedFixtures=true" +
                    "&drawDepartmentLabels=true" +
                    "&landmarks=all" +
                    "&format=svg"
    )
    suspend fun getStoreMap(
            @Query("locationNumber") locationNumberParam: String
    ) : Response<String>
}
