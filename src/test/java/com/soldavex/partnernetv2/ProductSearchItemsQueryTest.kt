/*
 * Checks the Apollo-generated ProductSearchItemsQuery with no server involved: the variables it
 * serialises from its inputs, and how a canned JSON response parses into its typed result.
 */
package com.soldavex.partnernetv2

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.parseJsonResponse
import com.apollographql.apollo3.api.variables
import com.soldavex.partnernetv2.type.ImageSize
import com.soldavex.partnernetv2.type.InventoryState
import com.soldavex.partnernetv2.type.LocationAvailabilityType
import com.soldavex.partnernetv2.type.SearchMode
import com.soldavex.partnernetv2.type.SearchPageLayout
import com.soldavex.partnernetv2.type.SearchPageParamsV2
import com.soldavex.partnernetv2.type.SearchSortBy
import com.soldavex.partnernetv2.type.ShoppingContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ProductSearchItemsQueryTest {
  /**
   * The arguments are the search params, a null search context token, the search mode and the page
   * layout.
   */
  private val query = ProductSearchItemsQuery(
    SearchPageParamsV2("milk", 790, ShoppingContext.EXPLORE_MY_STORE,
        sortBy = Optional.presentIfNotNull(SearchSortBy.SCORE), pageSize = Optional.presentIfNotNull(100)),
    null, SearchMode.BACKUP_SUB_SEARCH, SearchPageLayout.MOBILE_TWO_COLUMN_SEARCH_PAGE_LAYOUT,
  )

  @Test
  fun variablesAndGridItemsGoThroughTheGeneratedAdapters() {
    // Optional.presentIfNotNull puts sortBy and pageSize into params, and enums are written by
    // name. The null token still appears as a key with a null value.
    assertEquals(mapOf(
      "params" to mapOf("query" to "milk", "storeId" to 790, "shoppingContext" to "EXPLORE_MY_STORE",
          "sortBy" to "SCORE", "pageSize" to 100),
      "searchContextToken" to null,
      "searchMode" to "BACKUP_SUB_SEARCH",
      "searchPageLayout" to "MOBILE_TWO_COLUMN_SEARCH_PAGE_LAYOUT",
    ), query.variables(CustomScalarAdapters.Empty).valueMap)

    // Each item's __typename decides which inline fragment is filled: "Product" fills onProduct,
    // while "SponsoredBanner" leaves it null.
    val json = """{"data":{"productSearchItems":{"__typename":"ProductSearchItemsResult","searchGrid":{"items":[
      {"__typename":"Product","id":"1","fullDisplayName":"Whole Milk","isEbtSnapProduct":true,
       "productImageUrls":[null,{"url":"https://img/s.jpg","size":"SMALL"}],
       "inventory":{"inventoryState":"BACKORDERED"},"productLocation":{"availability":"AVAILABLE","location":"Aisle 4"}},
      {"__typename":"SponsoredBanner"}]}}}}"""
    val data = query.parseJsonResponse(json).data!!.productSearchItems
    // Null because the result's __typename is ProductSearchItemsResult.
    assertNull(data.onSearchPageError)
    val items = data.onProductSearchItemsResult!!.searchGrid.items
    val product = items[0].onProduct!!
    assertEquals("Whole Milk", product.fullDisplayName)
    // Uses ?. because the image list holds a null entry before the SMALL one.
    assertEquals("https://img/s.jpg", product.productImageUrls!!.find { it?.size == ImageSize.SMALL }?.url)
    // BACKORDERED is not a value of the generated InventoryState, so it parses to UNKNOWN__ rather
    // than failing the parse.
    assertEquals(InventoryState.UNKNOWN__, product.inventory!!.inventoryState)
    assertEquals(LocationAvailabilityType.AVAILABLE, product.productLocation!!.availability)
    assertNull(items[1].onProduct)
  }
}
