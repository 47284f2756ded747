/*
 * Checks a generated Apollo query's variable map and its response parsing.
 */
package com.soldavex.centralmarket

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.parseJsonResponse
import com.apollographql.apollo3.api.variables
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class ProductSearchQueryTest {
  @Test
  fun absentPagingIsLeftOutAndProductsParse() {
    // Optional.Absent leaves its variable out of the map entirely. Optional.present(50) becomes
    // per_page, and a plain null for sort is still sent as an explicit null.
    val query = ProductSearchQuery(61, "brisket", Optional.Absent, Optional.present(50), null)
    assertEquals(mapOf("storeId" to 61, "q" to "brisket", "per_page" to 50, "sort" to null),
        query.variables(CustomScalarAdapters.Empty).valueMap)

    // The first product is null, to show that list entries are nullable. The ${'$'} template puts
    // a literal dollar sign into the raw string.
    val json = """{"data":{"productSearch":{"products":[null,{"product_id":"p9","title":"Brisket",
      "ebt_eligible":false,"upc":4011.0,"product_components":[{"name":"Rub","component_product_id":7,
      "component_product":{"title":"Rub","restrictions":{"dates":[{"start":"2024-01-01","end":null}]},
      "price":{"on_sale":true,"sale_price":{"amount":3.5,"price":"${'$'}3.50","uom":"ea"}}}}]}]}}}"""
    // parseJsonResponse uses the default scalar adapters, so the number and string fields map
    // straight onto the generated model.
    val products = query.parseJsonResponse(json).data!!.productSearch.products!!
    assertNull(products[0])
    val brisket = products[1]!!
    assertEquals("Brisket", brisket.title)
    val component = brisket.product_components!!.single()!!.component_product!!
    assertTrue(component.price!!.on_sale)
    assertEquals(3.5, component.price!!.sale_price!!.amount!!, 0.0)
    assertEquals("2024-01-01", component.restrictions!!.dates!!.single()!!.start)
  }
}
