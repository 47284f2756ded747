/*
 * Keeps three Apollo clients that share one host and differ only in path: graphql,
 * centralmarket/graphql and jvss/graphql.
 */
package com.soldavex.myproducts.network

import com.apollographql.apollo3.ApolloClient
import com.soldavex.core.features.home.repository.UserProfileRepository
import javax.inject.Inject

/**
 * Apollo clients of the product searches: the store search (partnernetv2 `ProductSearchItems`)
 * and the Central Market and JVSS catalogues (`ProductSearch`). The profile is what the Hilt
 * factory hands in; the searches take the store id as a query variable instead.
 */
@Suppress("UNUSED_PARAMETER")
class GraphqlWebService @Inject constructor(userProfileRepository: UserProfileRepository) {
    /**
     * The host is read once, when the service is built, and the built-in host is used when the
     * property is unset. All three server URLs are formed from it, for example the host followed
     * by /jvss/graphql.
     */
    private val host = System.getProperty(GRAPHQL_URL_PROPERTY) ?: "https://api.example"
    val graphqlApi: ApolloClient = ApolloClient.Builder().serverUrl("$host/graphql").build()
    val graphqlApiCM: ApolloClient = ApolloClient.Builder().serverUrl("$host/centralmarket/graphql").build()
    val graphqlApiJVSS: ApolloClient = ApolloClient.Builder().serverUrl("$host/jvss/graphql").build()

    companion object {
        // a setting that points the fixed GraphQL host elsewhere (the local backend stand-in); the paths are kept
        const val GRAPHQL_URL_PROPERTY = "partnernet.graphqlUrl"
    }
}
