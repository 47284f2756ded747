package com.soldavex.myproducts.repository

import com.apollographql.apollo3.api.ApolloResponse
import com.soldavex.centralmarket.ProductSearchQuery
import com.soldavex.myproducts.network.GraphqlWebService

//retrieves product data from the JVSS graphqlApi for the filterQuery passed in
suspend fun MyProductsRepository.graphqlResponseJVSS(
    filterQuery: ProductSearchQuery,
): ApolloResponse<ProductSearchQuery.Data> {
    // A new GraphqlWebService is built from userProfileRepository on every call, then runs one
    // JVSS query.
    val graphqlWebService = GraphqlWebService(userProfileRepository)
    return graphqlWebService.graphqlApiJVSS.query(filterQuery).execute()
}
