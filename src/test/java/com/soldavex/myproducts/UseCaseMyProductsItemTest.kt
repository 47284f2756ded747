/*
 * Checks that merging nearby stores with unit-on-hand responses keeps the store list's order and
 * pairs each store only with the response carrying its own number.
 */
package com.soldavex.myproducts

import com.soldavex.core.sharedmodels.stores.StoreInformation
import com.soldavex.myproducts.models.NearbyStoreInformation
import com.soldavex.myproducts.models.StoreUnitsOnHandResponse
import com.soldavex.myproducts.models.UnitsOnHand
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class UseCaseMyProductsItemTest {
    private fun store(number: Int) = NearbyStoreInformation(
        "1.50", StoreInformation(number, "S$number", "Store $number", "1 Main", "Austin", "TX", "78701", "555", 30.0, -97.0, true)
    )

    @Test
    fun nearbyStoresKeepTheirOrderAndPairWithTheirOwnStock() {
        // There is one response, for store 7 only. The package field "3.0E0" must read "3" through
        // getUnitsOnHand(true), and the reply quantity must read "2" through
        // getUnitsOnHand(false).
        val stock = StoreUnitsOnHandResponse(7, listOf(UnitsOnHand.StoreOnHand(packageUnitsOnHand = "3.0E0", replyQuantity = "2")))

        val rows = UseCaseMyProductsItem.mergeNearbyStoresAndUnitsOnHandLists(listOf(store(61), store(7)), listOf(stock))

        assertEquals(listOf(61, 7), rows.map { it.first.location.storeNumber })
        // Store 61 has no response, so its pair holds null rather than store 7's stock.
        assertNull(rows[0].second)
        assertEquals("3", rows[1].second!!.storeOnHandQuantity!!.single().getUnitsOnHand(true))
        assertEquals("2", rows[1].second!!.storeOnHandQuantity!!.single().getUnitsOnHand(false))
    }
}
