package com.soldavex.core.usecases

/**
 * Use to create a Salesforce URL String.
 */
class SalesforceUrlUseCase {

    /**
     * These builders belong to the use case, not to each Builder, so every Builder from one
     * instance appends to the same path and query.
     */
    private val pathBuilder = StringBuilder()
    private val queryBuilder = StringBuilder()

    /**
     * Call to use the Salesforce Builder.
     */
    inner class Builder {

        /**
         * Call to use the addPath function to add a path to the url.
         * Each call to addPath creates a new / section to the url.
         *
         * Example url:
         * "/v1/callingPath"
         *
         * @return [Builder] is returned.
         */
        fun addPath(path: String): Builder {
            // No encoding or slash trimming; addPath("v1") then addPath("callingPath") gives
            // "/v1/callingPath".
            pathBuilder.append("/$path")
            return this
        }

        /**
         * Call to use the addQuery function to add a query to the url.
         * Each call to addQuery creates a new ? or & section to the url.
         *
         * Example url:
         * "?queryName=queryValue&anotherQueryName=anotherQueryValue"
         *
         * @return [Builder] is returned.
         */
        fun addQuery(queryName: String, queryValue: String): Builder {
            // The first query gets "?" and later ones "&"; names and values are appended without
            // URL encoding.
            if (queryBuilder.toString().isEmpty()) {
                queryBuilder.append("?$queryName=$queryValue")
            } else {
                queryBuilder.append("&$queryName=$queryValue")
            }
            return this
        }

        /**
         * Call to use the build function to return a string representation of
         * the url.
         *
         * Example return url:
         * "/v1/callingPath?queryName=queryValue&anotherQueryName=anotherQueryValue"
         *
         * @return [String] is returned of the created url.
         */
        fun build(): String {
            // Building does not reset the builders, so a second build() returns the same text plus
            // anything added since.
            return "$pathBuilder$queryBuilder"
        }
    }
}
