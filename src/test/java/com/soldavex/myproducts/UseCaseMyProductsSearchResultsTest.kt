/*
 * Parses a hand-written GraphQL response through the generated ProductSearchQuery parser. It then
 * checks how formatMyProductsSearchResults turns each product into a search record, including a
 * product whose fields are all null.
 */
package com.soldavex.myproducts

import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.parseJsonResponse
import com.soldavex.centralmarket.ProductSearchQuery
import com.soldavex.partnernet.type.ImageSize
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class UseCaseMyProductsSearchResultsTest {
    @Test
    fun centralMarketProductsBecomeSearchRecords() {
        // Every field of the second product is null, to show which defaults the formatting picks.
        val json = """{"data":{"productSearch":{"products":[{"product_id":"p9","title":"Brisket",
          "ebt_eligible":true,"base_image_url":"https://img.example/p9.jpg"},
          {"product_id":null,"title":null,"ebt_eligible":null,"base_image_url":null}]}}}"""
        val products = ProductSearchQuery(61, "brisket", Optional.Absent, Optional.Absent, null)
            .parseJsonResponse(json).data!!.productSearch.products

        val records = UseCaseMyProductsSearchResults.formatMyProductsSearchResults(products)!!

        val brisket = records[0].product
        assertEquals("p9", brisket.id)
        assertEquals("Brisket", brisket.fullDisplayName)
        assertEquals(true, brisket.isEbtSnapProduct)
        assertEquals("https://img.example/p9.jpg", brisket.productImageUrls!!.single()!!.url)
        // The single base image URL becomes one image entry tagged SMALL.
        assertEquals(ImageSize.SMALL, brisket.productImageUrls!!.single()!!.size)
        // A null title becomes an empty display name, while a null EBT flag stays null.
        assertEquals("", records[1].product.fullDisplayName)
        assertNull(records[1].product.isEbtSnapProduct)
    }
}
