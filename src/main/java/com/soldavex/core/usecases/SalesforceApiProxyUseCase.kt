package com.soldavex.core.usecases

import com.soldavex.core.utils.JSONUtil
import com.salesforce.androidsdk.rest.RestResponse
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import org.json.JSONObject
import javax.inject.Inject

class SalesforceApiProxyUseCase @Inject constructor(
    val defaultDispatcher: CoroutineDispatcher,
    val ioDispatcher: CoroutineDispatcher
) {
    companion object {
        private const val REQUEST_BODY = "requestBody"
        private const val REQUEST_METHOD_KEY = "requestMethod"
        private const val REQUEST_PATH_KEY = "requestPath"
        private const val REST_RESPONSE_BODY_FIELD = "body"
    }

    sealed class RestRequestType(val asString: String) {
        class Get : RestRequestType("GET")
        class Post private constructor(val body: String) : RestRequestType("POST") {
            companion object {
                fun <T> create(body: T, requestType: Class<T>): Post {
                    // Serializes with a default Moshi adapter, then swaps quotes: existing single
                    // quotes become ’ and every double quote becomes a single quote, so
                    // {"a":"it's"} is sent as {'a':'it’s'}.
                    val json = Moshi.Builder().build().adapter(requestType).toJson(body)
                        .replace("'", "’") //escape any single quotes so we can wrap the request body in them safely and preserve contents
                        .replace("\"", "'") //swap the double quotes (characters that break the API call) for safe single quotes
                    return Post(json)
                }
            }
        }
    }

    /**
     * Invoke the use case
     *
     * @param path API path of the endpoint to call
     * @param type The HTTP Request Type
     * @param webServiceCall the suspend function to invoke to make the actual REST call through Salesforce SDK
     * @param outputType optional class of the object type that the JSON response will become, if null then will return null
     *
     * @return The response to the API call
     */
    suspend operator fun <T> invoke(
        path: String,
        type: RestRequestType,
        webServiceCall: suspend (JSONObject) -> RestResponse,
        outputType: Class<T>? = null
    ): T? {

        val jsonRequest = withContext(defaultDispatcher) {

            // GET requests always send an empty string as the body, never a missing key.
            val requestBody = when (type) {
                is RestRequestType.Get -> ""
                is RestRequestType.Post -> type.body
            }

            // The proxy request is a JSON envelope holding path, method and body; the caller's
            // webServiceCall receives it as is.
            JSONObject().apply {
                put(REQUEST_PATH_KEY, path)
                put(REQUEST_METHOD_KEY, type.asString)
                put(REQUEST_BODY, requestBody)
            }
        }

        //the actual API call
        val response = withContext(ioDispatcher) {
            webServiceCall(jsonRequest)
        }

        //this is the object which is actually returned, the response body from calling the desired endpoint
        val responseBody = withContext(defaultDispatcher) {
            // The whole RestResponse is re-parsed from its string form, so the endpoint's reply
            // must sit under the "body" attribute.
            val parsedResponse = JSONObject(response.toString())
            val parsedBody = JSONUtil.parseStringFromAttribute(parsedResponse, REST_RESPONSE_BODY_FIELD)

            // With no outputType the call is still made but null is returned; a non-null
            // type can also yield null if Moshi parses a JSON null.
            outputType?.let {
                moshi.adapter(outputType).fromJson(parsedBody)
            }
        }

        return responseBody
    }

    /**
     * Declared after invoke but initialized at construction, so it is ready before any call runs.
     */
    private val moshi = Moshi.Builder().build()
}
