/*
 * Function object that returns a null content type for any partner index within the list.
 */
package com.soldavex.core.features.ipm.ipmsReporting

import com.soldavex.core.features.ipm.models.PartnerIpmDetails

class ItemsIndexedContentType(val items: List<PartnerIpmDetails>) :
    (Int) -> Any? {
    override fun invoke(it: Int): Any? {
        items[it]
        return null
    }
}
