/*
 * Sealed deep-link target whose only case is an argument-free singleton.
 */
package com.soldavex.core.utils.implicitdeeplinkutils.myproducts

sealed class MyProductsDeepLinkInfo {
    object ProductItemDetailsFrag : MyProductsDeepLinkInfo()
}
