/*
 * Gathers the data behind the product screens: the chosen location and search term kept in shared
 * preferences, plus Salesforce, ApiHub, PALS, GraphQL, in-store map and shelf-label calls. Each
 * outcome is wrapped in NetworkResult, so callers branch on Success, Failure or ConversionFailure
 * instead of catching exceptions. Most network work is switched onto the injected IO dispatcher,
 * while merging product details runs on the default dispatcher. User location resolution turns
 * profile ids into store numbers with the companion helpers and picks a matching profile location.
 * Web service objects are built per call, so the shared preferences are the only state that lives
 * between calls.
 */
package com.soldavex.myproducts.repository

import android.app.Application
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Optional
import com.soldavex.centralmarket.ProductSearchQuery
import com.soldavex.core.base.repository.BaseDatabaseRepository
import com.soldavex.core.exceptions.exceptionv2.ProductNotFoundException
import com.soldavex.core.features.common.ProductScanCode
import com.soldavex.core.features.home.repository.UserProfileRepository
import com.soldavex.core.sharedmodels.location.Location
import com.soldavex.core.sharedmodels.networkResponse.NetworkResult
import com.soldavex.core.sharedmodels.products.ApiHubPriceLocation
import com.soldavex.core.sharedmodels.products.ApiHubProduct
import com.soldavex.core.sharedprefsUtil.SharedPrefsUtil
import com.soldavex.core.utils.JSONUtil
import com.soldavex.myproducts.UseCaseMyProductsSearchResults
import com.soldavex.myproducts.models.GetStoreUnitsOnHandQtyByUPCRequest
import com.soldavex.myproducts.models.MyProductsMergedData
import com.soldavex.myproducts.models.ProductLocationList
import com.soldavex.myproducts.models.StoreUnitsOnHandResponse
import com.soldavex.myproducts.models.esl.EslTagResponseForLocation
import com.soldavex.myproducts.models.esl.EslUpdateParameters
import com.soldavex.myproducts.network.ApiHubWebService
import com.soldavex.myproducts.network.GraphqlWebService
import com.soldavex.myproducts.network.MyProductsSalesforceService
import com.soldavex.myproducts.network.PalsWebService
import com.soldavex.myproducts.network.esl.EslWebService
import com.soldavex.myproducts.network.instoremap.InstoreMapWebService
import com.soldavex.partnernet.ProductSearchV2Query
import com.soldavex.partnernetv2.ProductSearchItemsQuery
import com.soldavex.partnernetv2.type.SearchMode
import com.soldavex.partnernetv2.type.SearchPageLayout
import com.soldavex.partnernetv2.type.SearchPageParamsV2
import com.soldavex.partnernetv2.type.SearchSortBy
import com.soldavex.partnernetv2.type.ShoppingContext
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import timber.log.Timber

@Suppress("TooManyFunctions")
class MyProductsRepository @Inject constructor(
	private val myProductsSalesforceService: MyProductsSalesforceService,
	private val sharedPrefsUtil: SharedPrefsUtil,
	private val ioDispatcher: CoroutineDispatcher,
	internal val defaultDispatcher: CoroutineDispatcher,
	private val app: Application,
	internal val userProfileRepository: UserProfileRepository,
) : BaseDatabaseRepository() {
	/**
	 * Reads back what saveLocation stored, so both must keep using the same key and the same Moshi
	 * adapter. A null or empty stored string yields null without trying to parse.
	 */
	fun getSavedLocation(): Location? =
		sharedPrefsUtil.getString(PREFS_MY_PRODUCTS_LOCATION_KEY, "")
			.takeUnless {
				// Without this check an empty string would reach fromJson and fail, which would
				// log nothing but still cost a parse attempt.
				it.isNullOrEmpty()
			}?.let { locationJson ->
				try {
					// The return inside the catch below is a non-local return from the inline let,
					// so it exits getSavedLocation itself with null.
					JSONUtil.getTypeAdapter(Location::class.java).fromJson(locationJson) as Location
				} catch (e: Exception) {
					// Unparsable JSON, such as a location saved in an older shape, is treated as
					// no saved location rather than thrown to the caller. (The shared Location
					// model now carries "LocationNumber_Formatted__c", so that key no longer marks
					// an old save.)
					return null
				}
			}


	/**
	 * Overwrites any earlier saved location under the same key; there is one saved location at a
	 * time.
	 */
	fun saveLocation(location: Location) {
		@Suppress("UNCHECKED_CAST")
		val locationAdapter = JSONUtil.getTypeAdapter(Location::class.java) as JsonAdapter<Location>
		locationAdapter.toJson(location).let { locationJson ->
			sharedPrefsUtil.save(PREFS_MY_PRODUCTS_LOCATION_KEY, locationJson)
		}
	}

	suspend fun getLocations(): NetworkResult<List<Location>> =
		withContext(ioDispatcher) {

			// Salesforce result arrives as raw JSON text; the Location list sits under its
			// "records" attribute.
			val response = myProductsSalesforceService.getProductReturnLocations()
			var convertedLocations: List<Location>? = null
			val moshi = JSONUtil.createMoshi()

			// ConversionFailure covers three cases: no "records" attribute, a JsonDataException
			// while parsing, or a parsed list holding a non-Location element. Other exceptions
			// from fromJson are not caught here and reach the caller.
			when (response) {
				is NetworkResult.Success -> {
					JSONUtil.parseStringFromAttribute(response.data, "records")
						?.let { responseData ->
							try {
								val converterResponse =
									JSONUtil.getListTypeAdapter(Location::class.java, moshi)
										.fromJson(responseData)

								// Smart Cast guaranteed to be valid; Moshi does not enforce static
								// type resolution, and type/thus null-safety of the output cannot
								// be trusted otherwise.
								val convertSafetyCheck = converterResponse?.all { it is Location }
								// A null list gives a null check result, which also falls through
								// to ConversionFailure.
								if (convertSafetyCheck == true) {
									@Suppress("UNCHECKED_CAST")
									convertedLocations = converterResponse as List<Location>
								}
							} catch (e: JsonDataException) {
								Timber.e(e, "Failed convert JSON to list")
							}
						}

					// An empty records array parses to an empty list and is still a Success, not a
					// failure.
					convertedLocations?.let { NetworkResult.Success(it) } ?: NetworkResult.ConversionFailure()
				}
				is NetworkResult.Failure -> NetworkResult.Failure(response.error)
			}
		}

	/**
	 * A null stored value is turned into an empty string, so callers never see null.
	 */
	fun getSearchTerm(): String = sharedPrefsUtil.getString(MY_PRODUCTS_SEARCH_TERM,"") ?: ""
	fun saveSearchTerm(searchTerm: String) = sharedPrefsUtil.save(MY_PRODUCTS_SEARCH_TERM,searchTerm)

	/**
	 * Example: "0042" and "123.0" become 42 and 123, then the profile locations are searched for
	 * store 42 first and store 123 only if no 42 exists.
	 */
	suspend fun getUserLocation(alternateLocationId: String, payLocationId: String): NetworkResult<Location> =
		withContext(ioDispatcher) {
			handleLocationResponse(
				getStoreNumber(alternateLocationId),
				getStoreNumber(payLocationId),
				userProfileRepository.getUserLocations()
			)
		}

	@Suppress("TooGenericExceptionCaught")
	private suspend fun <T : Operation.Data> handleApolloResponse(requestFunc: suspend () -> ApolloResponse<T>): NetworkResult<T> {
		return try {
			val response = requestFunc()
			if (response.hasErrors()) {
				val graphqlErrorMessage =
					response.errors?.first()?.message ?: "Unknown Graphql conversion error"
				NetworkResult.Failure(Throwable(graphqlErrorMessage))
			} else {
				// No errors and no data is still treated as a failure, so Success always carries
				// non-null data.
				response.data?.let {
					NetworkResult.Success(it)
				} ?: NetworkResult.Failure(Throwable("Graphql had no errors, but data was null"))
			}
		} catch (exception: Exception) {
			NetworkResult.Failure(exception)
		}
	}
	/***
	 * Looks up the units on hand for a product in a store
	 *
	 * @param storeId - A string for the store number
	 * @param upc - The product code to look up
	 * @return NetworkResult.Success with the units on hand, or with an empty response when none are found,
	 * NetworkResult.Failure for any other error
	 *
	 */
	suspend fun getStoreUnitsOnHandQtyByUpc(storeId: String, upc: String):
		NetworkResult<StoreUnitsOnHandResponse> {
			val request = GetStoreUnitsOnHandQtyByUPCRequest(storeId, upc)
			return withContext(ioDispatcher) {
			 // Builds a call object for the request and invokes it on the IO dispatcher; the
			 // NoSuchElementException mapping below runs after returning to the caller's
			 // dispatcher.
			 StoreUnitsOnHandQtyByUpcCall(request)()
			}.getUohOrEmpty()
	}

	// A NoSuchElementException means the store has no on-hand record for the product
	private fun NetworkResult<StoreUnitsOnHandResponse>.getUohOrEmpty(): NetworkResult<StoreUnitsOnHandResponse> {
		// Only this one exception type is mapped; every other Failure, and every Success, is
		// returned unchanged.
		return if (this is NetworkResult.Failure && this.error is NoSuchElementException) {
			NetworkResult.Success(StoreUnitsOnHandResponse())
		} else {
			this
		}
	}

	suspend fun getPriceLocation(productId: String, storeNumber: String): NetworkResult<ApiHubPriceLocation> {
		// The IO dispatcher moves the blocking network call and the body read off the caller's
		// thread.
		return withContext(ioDispatcher) {
			try {
				// A non-2xx response becomes Failure with the error body text, or the response's
				// toString when there is no error body; network and parsing exceptions are caught
				// below.
				val response = ApiHubWebService().apiHub.getProductPriceLocation(productId, storeNumber)
				if (response.isSuccessful) {
					response.body()?.let {
						NetworkResult.Success(it)
					} ?: if (ApiHubPriceLocation::class == Unit::class) {
						@Suppress("UNCHECKED_CAST")
						NetworkResult.Success(Unit as ApiHubPriceLocation)
					} else {
						NetworkResult.Failure(RuntimeException("Missing response body"))
					}
				} else {
					val errorMsg = response.errorBody()?.string() ?: response.toString()
					NetworkResult.Failure(RuntimeException("Unsuccessful response code, message: $errorMsg"))
				}
			} catch (e: Exception) {
				NetworkResult.Failure(e)
			}
		}
	}

	// For Barcode Search
	suspend fun getProductDetailsByUpc(upc: String): NetworkResult<ApiHubProduct?> {
		return withContext(ioDispatcher) {
			try {
				val response = ApiHubWebService().apiHub.getProductDetailsByUpc(upc)
				if (response.isSuccessful) {
					response.body()?.let {
						NetworkResult.Success(it)
					} ?: if (ApiHubProduct::class == Unit::class) {
						@Suppress("UNCHECKED_CAST")
						NetworkResult.Success(Unit as ApiHubProduct)
					} else {
						NetworkResult.Success(null)
					}
				} else {
					val errorMsg = response.errorBody()?.string() ?: response.toString()
					NetworkResult.Failure(RuntimeException("Unsuccessful response code, message: $errorMsg"))
				}
			} catch (e: Exception) {
				NetworkResult.Failure(e)
			}
		}
	}

	// For Product Id Search
	suspend fun getProductDetailsByProductId(productId: String): NetworkResult<ApiHubProduct?> {
		return withContext(ioDispatcher) {
			try {
				val response = ApiHubWebService().apiHub.getProductDetailsById(productId)
				if (response.isSuccessful) {
					response.body()?.let {
						NetworkResult.Success(it)
					} ?: if (ApiHubProduct::class == Unit::class) {
						@Suppress("UNCHECKED_CAST")
						NetworkResult.Success(Unit as ApiHubProduct)
					} else {
						NetworkResult.Success(null)
					}
				} else {
					val errorMsg = response.errorBody()?.string() ?: response.toString()
					NetworkResult.Failure(RuntimeException("Unsuccessful response code, message: $errorMsg"))
				}
			} catch (e: Exception) {
				NetworkResult.Failure(e)
			}
		}
	}

	suspend fun getProductLocationInfo(productIds: List<String>, locationNumber: String): NetworkResult<ProductLocationList>  {
		return withContext(ioDispatcher) {
			// Ids go to the PALS call as one comma-separated string, e.g. ["101","202"] becomes
			// "101,202"; an empty list sends an empty string.
			val idString = productIds.joinToString(",")

			try {
				val response = PalsWebService().palsApi.getLocationsForProductsInStore(locationNumber, idString)
				if (response.isSuccessful) {
					response.body()?.let {
						NetworkResult.Success(it)
					} ?: if (ProductLocationList::class == Unit::class) {
						@Suppress("UNCHECKED_CAST")
						NetworkResult.Success(Unit as ProductLocationList)
					} else {
						// A 2xx without a body is a Failure here, so Success always carries a
						// ProductLocationList.
						NetworkResult.Failure(RuntimeException("Missing response body"))
					}
				} else {
					val errorMsg = response.errorBody()?.string() ?: response.toString()
					NetworkResult.Failure(RuntimeException("Unsuccessful response code, message: $errorMsg"))
				}
			} catch (e: Exception) {
				NetworkResult.Failure(e)
			}
		}
	}

	/**
	 * A Failure from the detail lookup is returned as is; only a found product is merged, on the
	 * default dispatcher, with the repository passed in for the merge step's own lookups at
	 * storeId.
	 */
	suspend fun getProductInformationByProductId(productId: String, storeId: String): NetworkResult<MyProductsMergedData> {
		val productDetails = getProductDetailsByProductId(productId)
		return when (productDetails) {
			is NetworkResult.Failure -> productDetails
			is NetworkResult.Success -> productDetails.data?.let {
				withContext(defaultDispatcher) { getMergedDataFromProduct(it, this@MyProductsRepository, storeId) }
			} ?: NetworkResult.Failure(ProductNotFoundException("Missing product details for product id"))
		}
	}

	/**
	 * Mirrors getProductInformationByProductId but starts from a scanned UPC and words the
	 * not-found message for UPCs.
	 */
	suspend fun getProductInformationByUpc(code: String, storeId: String): NetworkResult<MyProductsMergedData> {
		val productDetails = getProductDetailsByUpc(code)
		return when (productDetails) {
			is NetworkResult.Failure -> productDetails
			is NetworkResult.Success -> productDetails.data?.let {
				withContext(defaultDispatcher) { getMergedDataFromProduct(it, this@MyProductsRepository, storeId) }
			} ?: NetworkResult.Failure(ProductNotFoundException("Missing product details for UPC"))
		}
	}

	/**
	 * Item code to UPC: the first product ApiHub lists for the item code. No product gives a
	 * Failure carrying NoSuchElementException, which the screens show as "item not found".
	 */
	suspend fun getUpcFromItemCode(itemCode: String): NetworkResult<String> {
		// Only the lookup runs on the IO dispatcher; picking the first UPC runs on the caller's
		// dispatcher afterwards.
		val response = withContext(ioDispatcher) {
			Timber.d("itemCode: $itemCode")
			ProductUpcLookup(itemCode)()
		}
		return try {
			// Only NoSuchElementException is converted; any other exception from this step
			// propagates to the caller.
			FirstUpcOfProduct(response)()
		} catch (e: NoSuchElementException) {
			NetworkResult.Failure(e)
		}
	}

	/**
	 * Returns Success(null) when the search result is not the items-result variant or has no grid,
	 * so callers must handle null as well as an empty list.
	 */
	suspend fun getProductDetails(searchTerm: String, storeId: Int): NetworkResult<List<ProductSearchItemsQuery.Item>?> {
		val graphQLQuery = ProductSearchItemsQuery(
			SearchPageParamsV2(
				searchTerm,
				storeId,
				ShoppingContext.EXPLORE_MY_STORE,
				Optional.Absent,
				Optional.presentIfNotNull(SearchSortBy.SCORE),
				Optional.Absent,
				Optional.Absent,
				Optional.Absent,
				Optional.Absent,
				Optional.Absent,
				Optional.Absent,
				Optional.Absent,
				Optional.Absent,
				Optional.presentIfNotNull(true),
				Optional.Absent,
				Optional.presentIfNotNull(null),
				Optional.Absent,
				Optional.presentIfNotNull(100),
				Optional.Absent,
			),
			"",
			SearchMode.BACKUP_SUB_SEARCH,
			SearchPageLayout.MOBILE_TWO_COLUMN_SEARCH_PAGE_LAYOUT,
		)
		// handleApolloResponse catches what newGraphQLResponse throws, so failures from the query
		// surface here as Failure.
		return withContext(ioDispatcher) {
			val newGraphQLResponse = handleApolloResponse { newGraphQLResponse(
				graphQLQuery
				)
			}
			when (newGraphQLResponse) {
				is NetworkResult.Success -> NetworkResult.Success(
					newGraphQLResponse.data.productSearchItems.onProductSearchItemsResult?.searchGrid?.items
				)
				is NetworkResult.Failure -> newGraphQLResponse
			}
		}
	}

	/**
	 * Unlike the other calls, this runs execute() on the caller's dispatcher with no
	 * withContext(ioDispatcher) and no try/catch, so failures are thrown to the caller.
	 */
	suspend fun newGraphQLResponse(graphQLQuery: ProductSearchItemsQuery) = GraphqlWebService(userProfileRepository)
		.graphqlApi.query(graphQLQuery).execute()

	/**
	 * Both this and getJVSSProductDetails build the same ProductSearchQuery and format products
	 * with the same use case; they differ only in which GraphQL call runs the query.
	 */
	suspend fun getCentralMarketProductDetails(
		searchTerm: String,
		storeId: Int
	): NetworkResult<List<ProductSearchV2Query.Record>?> {
		val query = ProductSearchQuery(storeId, searchTerm, Optional.Absent, Optional.Absent, "")
		return withContext(ioDispatcher) {
			val graphqlResponseCM = handleApolloResponse { graphqlResponseCM(
				query
				)
			}
			// Formatting happens inside the IO context, right after the response is unwrapped.
			when (graphqlResponseCM) {
				is NetworkResult.Success -> {
					val products = graphqlResponseCM.data.productSearch.products
					NetworkResult.Success(UseCaseMyProductsSearchResults.formatMyProductsSearchResults(products))
				}
				is NetworkResult.Failure -> graphqlResponseCM
			}
		}
	}

	/**
	 * Same flow as getCentralMarketProductDetails; only the executing call differs.
	 */
	suspend fun getJVSSProductDetails(
        searchTerm: String,
        storeId: Int
    ): NetworkResult<List<ProductSearchV2Query.Record>?> {
		val query = ProductSearchQuery(storeId, searchTerm, Optional.Absent, Optional.Absent, "")
		return withContext(ioDispatcher) {
            val graphqlResponseJVSS = handleApolloResponse { graphqlResponseJVSS(
                query
            ) }
			when (graphqlResponseJVSS) {
				is NetworkResult.Success -> {
					val products = graphqlResponseJVSS.data.productSearch.products
					NetworkResult.Success(UseCaseMyProductsSearchResults.formatMyProductsSearchResults(products))
				}
				is NetworkResult.Failure -> graphqlResponseJVSS
			}
		}
	}

	/**
	 * Follows the getLocations pattern: store number as a string to Salesforce, "records" parsed
	 * into FinancialDivisionIdResponse, and ConversionFailure for missing or unparsable records.
	 */
	suspend fun getStoreType(storeId: Int): NetworkResult<List<FinancialDivisionIdResponse>> = withContext(ioDispatcher){
		val response = myProductsSalesforceService.getStoreTypeFromStoreNumber(storeId.toString())
		var convertedStoreTypeList: List<FinancialDivisionIdResponse>? = null
		val moshiCreator = JSONUtil.createMoshi()

		when (response) {
			is NetworkResult.Success -> {
				// An empty records array gives Success with an empty list, so callers must check
				// for no store type themselves.
				JSONUtil.parseStringFromAttribute(response.data, "records")
					?.let { responseData ->
						try {
							val converterResponse =
								JSONUtil.getListTypeAdapter(FinancialDivisionIdResponse::class.java, moshiCreator)
									.fromJson(responseData)

							// Smart Cast guaranteed to be valid; Moshi does not enforce static
							// type resolution, and type/thus null-safety of the output cannot
							// be trusted otherwise.
							val convertSafetyCheck = converterResponse?.all { it is FinancialDivisionIdResponse }
							if (convertSafetyCheck == true) {
								@Suppress("UNCHECKED_CAST")
								convertedStoreTypeList = converterResponse as List<FinancialDivisionIdResponse>
							}
						} catch (e: JsonDataException) {
							Timber.e(e, "Failed convert JSON to list")
						}
					}

				convertedStoreTypeList?.let { NetworkResult.Success(it) } ?: NetworkResult.ConversionFailure()
			}
			is NetworkResult.Failure -> NetworkResult.Failure(response.error)
		}
	}

	/**
	 * The map service is built with the app cache directory on each call. Only the request runs
	 * inside withContext; the body and error body are read after returning to the caller's
	 * dispatcher, and any exception from either part becomes Failure.
	 */
	suspend fun getStoreMap(locationNumber: String): NetworkResult<String> {
		return try {
			val response = withContext(ioDispatcher) {
					app.cacheDir.let { cacheDir ->
						InstoreMapWebService(cacheDir).instoreMapApi.getStoreMap(
							locationNumber
						)
					}
				}

			if (response.isSuccessful) {
				response.body()?.let { NetworkResult.Success(it) } ?: NetworkResult.Failure(
					RuntimeException("Missing response body")
				)
			} else {
				NetworkResult.Failure(
					RuntimeException("Unsuccessful response code, message: "
						+ (response.errorBody()?.string() ?: response.toString()))
				)
			}
		} catch (e: Exception) {
			NetworkResult.Failure(e)
		}
	}

	/**
	 * Same records-parsing rules as getLocations, but with no withContext, so the Salesforce call
	 * and the parsing run on whatever dispatcher the caller uses.
	 */
	suspend fun getProductByScanCode(scanCode: String): NetworkResult<List<ProductScanCode>?> {
		val response = myProductsSalesforceService.getProductByScanCode(scanCode)
		var convertedProductByScanCode: List<ProductScanCode>? = null
		val moshi = JSONUtil.createMoshi()
		return when (response) {
			is NetworkResult.Success -> {
				JSONUtil.parseStringFromAttribute(response.data, "records")
					?.let { responseData ->
						try {
							val converterResponse =
								JSONUtil.getListTypeAdapter(ProductScanCode::class.java, moshi)
									.fromJson(responseData)

							// Smart Cast guaranteed to be valid; Moshi does not enforce static
							// type resolution, and type/thus null-safety of the output cannot
							// be trusted otherwise.
							val convertSafetyCheck = converterResponse?.all { it is ProductScanCode }
							if (convertSafetyCheck == true) {
								@Suppress("UNCHECKED_CAST")
								convertedProductByScanCode =
									converterResponse as List<ProductScanCode>
							}
						} catch (e: JsonDataException) {
							Timber.e(e, "Failed convert JSON to list")
						}
					}
				convertedProductByScanCode?.let { NetworkResult.Success(it) } ?: NetworkResult.ConversionFailure()
			}
			is NetworkResult.Failure -> NetworkResult.Failure(response.error)
		}
	}

	/**
	 * The electronic shelf label tags showing a product at a store location.
	 */
	suspend fun getEslforLocation(locationId: String, productId: String): NetworkResult<EslTagResponseForLocation> =
		withContext(ioDispatcher) {
			// handleRetrofitResponse turns the Retrofit response into a NetworkResult; a new
			// EslWebService is built for each call.
			JSONUtil.handleRetrofitResponse { EslWebService().eslApi.getEslforLocation(locationId, productId) }
		}

	/**
	 * Lights (or turns off) one shelf label's LED in the given colour for the given time.
	 */
	suspend fun updateEslTag(
		tagId: String,
		color: EslUpdateParameters.Color,
		power: EslUpdateParameters.Power,
		duration: EslUpdateParameters.Duration,
	): NetworkResult<Unit> =
		withContext(ioDispatcher) {
			JSONUtil.handleRetrofitResponse {
				// Colour, power and duration are sent as the strings their asString values give.
				EslWebService().eslApi.updateEslTag(tagId, color.asString, power.asString, duration.asString)
			}
		}

	companion object {
		/**
		 * Parses through Float so decimal-looking ids work: "123.0" gives 123 and "12.9" truncates
		 * to 12. Text such as "N/A" throws NumberFormatException and gives INVALID_STORE_NUMBER
		 * (-1).
		 */
		fun getStoreNumber(location: String): Int =
			try {
				location.toFloat().toInt()
			} catch (e: NumberFormatException) {
				Timber.v("Store can't be converted to a number")
				INVALID_STORE_NUMBER
			}

		/**
		 * The sentinel check stops an unparsable id from matching a location whose own number also
		 * failed to parse, since both would be -1.
		 */
		private fun doesLocationMatch(locationToMatch: Int, location: Location): Boolean =
			getStoreNumber(location.locationNumberFormatted) == locationToMatch &&
				locationToMatch != INVALID_STORE_NUMBER

		/**
		 * The whole list is searched for the alternate location before the pay location is tried,
		 * so an alternate match always wins even if a pay match comes earlier in the list. No
		 * match gives Failure; an upstream Failure passes through unchanged.
		 */
		fun handleLocationResponse(
			alternateLocationId: Int,
			payLocationId: Int,
			response: NetworkResult<List<Location>>,
		): NetworkResult<Location> =
			when (response) {
				is NetworkResult.Success -> (response.data
					.firstOrNull { location ->
						doesLocationMatch(alternateLocationId, location)
					}
					?: response.data
						.firstOrNull { location ->
							doesLocationMatch(payLocationId, location)
						})
					?.let { locationToReturn ->
						NetworkResult.Success(locationToReturn)
					}
					?: NetworkResult.Failure(Throwable("Couldn't find matching location"))
				is NetworkResult.Failure -> response
			}

		const val MY_PRODUCTS_SEARCH_TERM = "my_products_search_term"
		private const val TAG = "MyProductsRepository"
		const val PREFS_MY_PRODUCTS_LOCATION_KEY = "myProductsLocation"
		const val CM_FINANCIAL_ID = 6.0
		const val JVSS_FINANCIAL_ID = 23.0
		const val JVSS_FINANCIAL_ID_2 = 26.0
		/**
		 * Returned by getStoreNumber for unparsable input and never treated as a real store.
		 */
		private const val INVALID_STORE_NUMBER = -1
	}
}
