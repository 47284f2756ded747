/*
 * Turns Salesforce RestResponse bodies and Retrofit responses into typed Kotlin objects and lists
 * with Moshi, and wraps the outcomes in NetworkResult. Most functions build a fresh Moshi through
 * createMoshi unless the caller passes one. The reified functions take the raw class from T and
 * fetch either a plain adapter or a List-parameterized adapter for it. List results then pass
 * through parseListOrNull or filterOrThrow, which reject lists holding elements that are not T.
 * The suspend variants parse on a dispatcher and turn exceptions into NetworkResult.Failure, while
 * the org.json helpers log failures with Timber and return null or an empty string.
 */
package com.soldavex.core.utils

import com.soldavex.core.sharedmodels.networkResponse.NetworkResult
import com.salesforce.androidsdk.rest.RestResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response
import timber.log.Timber
import java.util.Scanner

/**
 * Provides utility functions to convert a JSON String into JSONObjects and JSONArrays.
 */
object JSONUtil {
    /**
     * Custom adapters are registered in list order, and Moshi checks them before its built-in
     * adapters. A null list gives a Moshi with only the built-ins.
     */
    fun createMoshi(adapters: List<Any>? = null): Moshi {
        val builder = Moshi.Builder()
        adapters?.forEach { adapter -> builder.add(adapter) }
        return builder.build()
    }

    /**
     * The adapter is looked up by T's erased class, so the type arguments of a generic T such as
     * List<X> are not available to Moshi. A JSON null body yields null.
     */
    inline fun <reified T> convertRestResponseToObject(response: RestResponse, moshi: Moshi = createMoshi()): T? =
        moshi.adapter(T::class.java).fromJson(response.asString()) as T?

    inline fun <reified T> convertSoqlResponseToList(response: RestResponse, moshi: Moshi = createMoshi()): List<T> {
        // The parameterized RestSoqlResponse<T> type tells Moshi the element type of the records
        // it holds.
        val mapper = moshi.adapter<RestSoqlResponse<T>>(
            Types.newParameterizedType(RestSoqlResponse::class.java, T::class.java)
        )
        // A JSON null body makes this cast throw; parseSoqlResponse catches that as a Failure.
        val data = mapper.fromJson(response.asString()) as RestSoqlResponse<T>
        return data.records
    }

    inline fun <reified T> convertRestResponseToList(response: RestResponse, moshi: Moshi = createMoshi()): List<T> {
        // The whole body must be a JSON array. filterOrThrow throws JsonDataException if it parses
        // to null or if any element is not a T.
        val result = getListTypeAdapter(T::class.java, moshi).fromJson(response.asString())
        return filterOrThrow(result)
    }

    fun getTypeAdapter(clazz: Class<out Any>, moshi: Moshi = createMoshi()): JsonAdapter<out Any> =
        moshi.adapter(clazz)

    fun <T> getListTypeAdapter(clazz: Class<T>, moshi: Moshi = createMoshi()): JsonAdapter<List<T>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, clazz))

    @Deprecated(message = "Use convertRestResponseToObject() instead")
    inline fun <reified T : Any> handleRetrofitResponse(response: Response<T>): NetworkResult<T> =
        response.body()?.let {
            // Both a missing body and a non-successful code give ConversionFailure, so no error
            // detail reaches the caller.
            if (response.isSuccessful) NetworkResult.Success(it)
            else NetworkResult.ConversionFailure()
        } ?: NetworkResult.ConversionFailure()

    inline fun <reified T> handleSoqlQueryResponse(
        response: NetworkResult<RestResponse>,
        moshi: Moshi = createMoshi()
    ) =
        when (response) {
            is NetworkResult.Success -> {
                // The records array is serialized back to text and parsed again into List<T>. A
                // missing attribute gives null, which ends in ConversionFailure, as does an
                // element of the wrong type.
                parseStringFromAttribute(response.data, "records")
                    .let { data ->
                        try {
                            parseListOrNull<T>(data, moshi)
                        } catch (exception: JsonDataException) {
                            Timber.e(exception, "Failed convert JSON to list")
                            null
                        }
                    }
                    ?.let { NetworkResult.Success(it) }
                    ?: NetworkResult.ConversionFailure()
            }
            is NetworkResult.Failure -> NetworkResult.Failure(response.error)
        }

    inline fun <reified T> getListFromJson(
        records: String?,
        moshi: Moshi = createMoshi()
    ): List<T>? =
        try {
            // A null records string returns null without logging; only a JsonDataException is
            // caught here.
            parseListOrNull(records, moshi)
        } catch (exception: JsonDataException) {
            Timber.e(exception, "Failed convert JSON to list")
            null
        }

    inline fun <reified T : Any> convertListToJson(items: List<T>, moshi: Moshi = createMoshi()): String {
        return try {
            // Any serialization exception is logged and yields an empty string, not "[]".
            getListTypeAdapter(T::class.java, moshi).toJson(items)
        } catch (e: Exception) {
            Timber.e(e, "Failed to convert list to JSON")
            ""
        }
    }

    /** Returns the JSONArray in the specified attribute converted to a String or null if it can't be read */
    fun parseStringFromAttribute(response: RestResponse, attribute: String): String? {
        response.consumeQuietly()
        return try {
            // A missing attribute or a value that is not an array throws JSONException, which is
            // logged and mapped to null.
            response.asJSONObject().getJSONArray(attribute).toString()
        } catch (e: JSONException) {
            Timber.e(e)
            null
        } catch (e: NullPointerException) {
            Timber.e(e)
            null
        }
    }

    /**
     * Attempts to safely extract the value of the specified [attribute] from the [responseString]
     * and return it as a [String]. An empty String is returned if the [responseString] does not contain
     * the specified [attribute].
     */
    fun parseStringFromAttribute(responseString: JSONObject, attribute: String): String {
        return try {
            // Values that are not strings are rendered with toString: 5 becomes "5", and a nested
            // object becomes its JSON text. Only a missing attribute gives "".
            responseString.get(attribute).toString()
        } catch (e: JSONException) {
            Timber.e(e)
            ""
        } catch (e: NullPointerException) {
            Timber.e(e)
            ""
        }
    }

    fun parseBooleanFromAttribute(responseString: JSONObject, attribute: String): Boolean? =
        try {
            // toBoolean is true only for "true" in any case. So "yes" or 1 returns false rather
            // than null; null comes only from a missing attribute or a caught exception.
            responseString.get(attribute).toString().toBoolean()
        } catch (e: JSONException) {
            Timber.e(e)
            null
        } catch (e: NullPointerException) {
            Timber.e(e)
            null
        } catch (e: ClassCastException) {
            Timber.e(e)
            null
        }

    /** Converts a Response to a formatted String */
    fun formatResponse(restResponse: RestResponse): String {
        // The plain toString is the fallback. An object body is replaced by two-space indented
        // JSON, and the array attempt overwrites that when the body parses as an array.
        var formatted = restResponse.toString()
        try {
            formatted = restResponse.asJSONObject().toString(2)
        } catch (e: JSONException) {
            // NO-OP
        } catch (e: NullPointerException) {
            // NO-OP
        }

        try {
            formatted = restResponse.asJSONArray().toString(2)
        } catch (e: JSONException) {
            // NO-OP
        } catch (e: NullPointerException) {
            // NO-OP
        }

        // Rejoining line by line ends every line with "\n", including the last, so "{}" becomes
        // "{}\n".
        val sb = StringBuilder()
        val scanner = Scanner(formatted)
        while (scanner.hasNextLine()) {
            sb.append(scanner.nextLine()).append("\n")
        }
        scanner.close()

        return sb.toString()
    }

    /**
     * Executes the following request and process the result.
     */
    inline fun <reified T> handleRetrofitResponse(requestFunc: () -> Response<T>): NetworkResult<T> {
        // Exceptions thrown by requestFunc itself, such as I/O errors, become Failure as well.
        return try {
            val response = requestFunc()
            if (response.isSuccessful) {
                val body = response.body()
                if (body != null) {
                    NetworkResult.Success(body)
                } else if (T::class == Unit::class) {
                    NetworkResult.Success(Unit as T)
                } else {
                    NetworkResult.Failure(RuntimeException("Missing response body"))
                }
            } else {
                // The failure message carries the error body text, or response.toString() when
                // there is no error body.
                val errorBodyString = response.errorBody()?.string() ?: response.toString()
                NetworkResult.Failure(RuntimeException("Unsuccessful response code, message: $errorBodyString"))
            }
        } catch (e: Exception) {
            NetworkResult.Failure(e)
        }
    }

    /**
     * Parses a SOQL response by extracting the "records"
     * attribute into a list of items of type [T].
     */
    suspend inline fun <reified T> parseSoqlResponse(
        response: NetworkResult<RestResponse>,
        dispatcher: CoroutineDispatcher = Dispatchers.Default
    ): NetworkResult<List<T>> = withContext(dispatcher) {
        // The parsing runs on the given dispatcher, Dispatchers.Default unless one is passed,
        // instead of the caller's context. A Failure input is passed through with its original
        // error.
        when (response) {
            is NetworkResult.Success -> {
                try {
                    val data = response.data
                    val moshi = createMoshi()
                    // Any exception from parsing, including the cast of a null body, is returned
                    // as Failure rather than thrown.
                    NetworkResult.Success(convertSoqlResponseToList<T>(data, moshi))
                } catch (e: Exception) {
                    NetworkResult.Failure(e)
                }
            }
            is NetworkResult.Failure -> NetworkResult.Failure(response.error)
        }
    }

    /**
     * Parses a response by reading its body
     * into an object of type [T].
     */
    suspend inline fun <reified T> parseSalesforceApiResponse(
        response: NetworkResult<RestResponse>,
        dispatcher: CoroutineDispatcher = Dispatchers.Default
    ): NetworkResult<T> = withContext(dispatcher) {
        when (response) {
            is NetworkResult.Success -> {
                try {
                    val data = response.data
                    val moshi = createMoshi()

                    val content = moshi.adapter(T::class.java).fromJson(data.asString()) as T
                    NetworkResult.Success(content)
                } catch (e: Exception) {
                    NetworkResult.Failure(e)
                }
            }
            is NetworkResult.Failure -> NetworkResult.Failure(response.error)
        }
    }

    /**
     * Parses a response as a [List] of items of type [T].
     */
    suspend inline fun <reified T> parseSalesforceApiResponseAsList(
        response: NetworkResult<RestResponse>,
        dispatcher: CoroutineDispatcher = Dispatchers.Default
    ): NetworkResult<List<T>> = withContext(dispatcher) {
        when (response) {
            is NetworkResult.Success -> {
                try {
                    val data = response.data
                    val moshi = createMoshi()
                    // A null result or an element that is not a T makes filterOrThrow throw, and
                    // the catch below maps that to Failure.
                    val result = getListTypeAdapter(T::class.java, moshi).fromJson(data.asString())
                    NetworkResult.Success(filterOrThrow<T>(result))
                } catch (e: Exception) {
                    NetworkResult.Failure(e)
                }
            }
            is NetworkResult.Failure -> NetworkResult.Failure(response.error)
        }
    }

    /**
     * This throws instead of returning a NetworkResult.
     */
    inline fun <reified T> handleSoqlQueryListResponse(response: RestResponse, moshi: Moshi = JSONUtil.createMoshi()): List<T> {
        return try {
            // A missing records attribute gives null, and the !! below then throws.
            parseStringFromAttribute(response, "records")?.let { records ->

                try {
                    parseListOrNull<T>(records, moshi)
                } catch (exception: JsonDataException) {
                    Timber.e(exception, "Failed convert JSON to list")
                    null
                }
            }!!

        } catch (e: Exception) {
            // Every failure, including a type mismatch and the !! on null, is rethrown as
            // IllegalArgumentException with the raw body text, and the original exception is not
            // attached as its cause.
            throw IllegalArgumentException("Couldn't convert response to list: ${response.asString()}")
        }
    }

    /**
     * The value must be a JSON string literal including its quotes, for example "\"a\\nb\"", which
     * gives a, a newline, then b. A JSON null literal gives null.
     */
    fun unescapeString(value: String, moshi: Moshi = JSONUtil.createMoshi()): String? =
        moshi.adapter(String::class.java).fromJson(value)

    /** Parses [json] as a list, returning null if any element isn't of type [T]. */
    @PublishedApi
    internal inline fun <reified T> parseListOrNull(json: String?, moshi: Moshi): List<T>? =
        json?.let { getListTypeAdapter(T::class.java, moshi).fromJson(it) }
            ?.let { list -> if (list.all { element -> element is T }) list as List<T> else null }

    @PublishedApi
    internal inline fun <reified T> filterOrThrow(list: List<Any?>?): List<T> {
        val filteredList = list?.filterIsInstance<T>()
        if (list != null && filteredList != null && filteredList.size == list.size) {
            return filteredList
        }
        throw JsonDataException("Unable to parse JSON response as list")
    }
}
