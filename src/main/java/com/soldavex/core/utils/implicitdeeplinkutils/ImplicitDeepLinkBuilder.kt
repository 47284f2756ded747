/*
 * Builds Uri values for in-app navigation, each with the scheme module, an authority naming the
 * target area and a path segment naming the screen. Query parameters carry whatever inputs the
 * screen needs. Typed info objects choose the path through when blocks, while the other builders
 * take plain strings or nothing. Callers get the text form with toString.
 */
package com.soldavex.core.utils.implicitdeeplinkutils

import android.net.Uri
import com.soldavex.core.utils.implicitdeeplinkutils.myproducts.MyProductsDeepLinkInfo
import com.soldavex.core.utils.implicitdeeplinkutils.productfeedback.ProductFeedbackDeepLinkInfo
import com.soldavex.core.utils.implicitdeeplinkutils.web.WebFragQueryParams

object ImplicitDeepLinkBuilder {
  //The scheme name every implicit deep link starts with.
  private const val IMPLICIT_DL_SCHEME_NAME ="module"

  //Various URIs representing the corresponding deeplinks are constructed below via Uri.Builder. usages:
  // uri string representation = myUri.toString()

  public fun buildWebModuleDeepLink(queryParams: WebFragQueryParams) : Uri {
    val builder = Uri.Builder()
      .scheme(IMPLICIT_DL_SCHEME_NAME)
      .authority("web")
      .appendPath("webFragment")
    // Uri.Builder percent-encodes each value, so a full URL can go into url. The keys scrollx and
    // scrolly take the xScroll and yScroll fields.
    builder.appendQueryParameter("url", queryParams.url)
    builder.appendQueryParameter("title", queryParams.title)
    builder.appendQueryParameter("scrollx", queryParams.xScroll)
    builder.appendQueryParameter("scrolly", queryParams.yScroll)
    return builder.build()
  }

  public fun buildProductFeedbackModuleDeepLink(deepLinkInfo: ProductFeedbackDeepLinkInfo) : Uri {
      val builder = Uri.Builder()
      .scheme(IMPLICIT_DL_SCHEME_NAME)
      .authority("productFeedback")
    // For ProductHistoryFrag this adds the history screen path, the scan code and a fixed
    // startDestination of myproducts. Any other value leaves only the scheme and authority.
    when (deepLinkInfo) {
      is ProductFeedbackDeepLinkInfo.ProductHistoryFrag -> {
        builder.appendPath("productFeedbackHistoryFragment")
          .appendQueryParameter("productFeedbackScanCode", deepLinkInfo.scanCode)
          .appendQueryParameter("startDestination", "myproducts")
      }
    }
    return builder.build()
  }

  public fun buildMyProductsModuleDeepLink(deepLinkInfo: MyProductsDeepLinkInfo) : Uri {
    val builder = Uri.Builder()
      .scheme(IMPLICIT_DL_SCHEME_NAME)
      .authority("myproducts")
    when (deepLinkInfo) {
      is MyProductsDeepLinkInfo.ProductItemDetailsFrag -> {
        builder.appendPath("myProductsItemDetailFragment")
      }
    }
    return builder.build()
  }

  public fun buildToolsImplicitDeepLink () : Uri {
    return Uri.Builder()
      .scheme(IMPLICIT_DL_SCHEME_NAME)
      .authority("app")
      .appendPath("toolsFragment")
      .build()
  }

  public fun buildNewServiceDeskTicketImplicitDeepLink() : Uri {
    return Uri.Builder()
      .scheme(IMPLICIT_DL_SCHEME_NAME)
      .authority("servicenow")
      .appendPath("newServiceNowRequestFragment")
      .build()
  }

  fun buildNetworkPlaygroundImplicitDeepLink(): Uri {
    return Uri.Builder()
      .scheme(IMPLICIT_DL_SCHEME_NAME)
      .authority("networkplayground")
      .appendPath("NetworkPlaygroundFragment")
      .build()
  }

  fun buildMyProductsScannerImplicitDeepLink(scanCode: String, scanType: String) : Uri {
    return Uri.Builder()
      .scheme(IMPLICIT_DL_SCHEME_NAME)
      .authority("myProducts")
      .appendPath("myProductsFragment")
      .appendQueryParameter("myProductsScanCode", scanCode)
      .appendQueryParameter("myProductsScanType", scanType)
      .build()
  }

  /**
   * requestId becomes the one query parameter, encoded, so any text can be passed.
   */
  fun buildMs3NotificationImplicitDeepLink(requestId: String) : Uri {
    return Uri.Builder()
      .scheme(IMPLICIT_DL_SCHEME_NAME)
      .authority("ms3")
      .appendPath("ms3MainFragment")
      .appendQueryParameter("requestId", requestId)
      .build()
  }

}
