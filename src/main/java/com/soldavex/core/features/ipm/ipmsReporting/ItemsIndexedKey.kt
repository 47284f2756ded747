/*
 * Adapts an (index, partner) key function to an index-only lookup: index 2 yields key(2,
 * items[2]).
 */
package com.soldavex.core.features.ipm.ipmsReporting

import com.soldavex.core.features.ipm.models.PartnerIpmDetails

class ItemsIndexedKey(val key: (Int, PartnerIpmDetails) -> String?, val items: List<PartnerIpmDetails>) :
    (Int) -> Any? {
    override fun invoke(it: Int): Any? {
        return key(it, items[it])
    }
}
