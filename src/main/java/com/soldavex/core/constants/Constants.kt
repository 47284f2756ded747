package com.soldavex.core.constants

/**
 * Ids of the native tools the app can open itself (ToolUtils.navigateForTool maps each one to a
 * screen). A native tool from the tools list that is not here is left out of the list.
 */
val NATIVE_TOOL_LIST = listOf(
    "ipms", "ipmsleads", "myschedule2", "myschedulemanager2", "myschedulemanager2shared", "myschedule3",
    "servicedesk2", "myproducts", "qrscanner", "AssetTransfer", "MyFacility", "MyFacility2", "MySupplies",
    "ProductReturn", "ProductFeedback"
)

/** Hosts whose https links (https://<host>/<target>/<feature>) the app opens itself. */
val DEEP_LINKING_HOSTS = listOf("https://pn.shop.example", "https://partnernet.shop.example")

/** Every native deep link prefix: each deep linking host with each DeepLinkTarget path. */
val ALL_NATIVE_DEEP_LINKS = DEEP_LINKING_HOSTS.flatMap { host ->
    listOf("tab", "tool", "menu", "brightcove", "msnoti").map { "$host/$it" }
}

/** OnePass sign-in / password links; they open the login host, or the reset page when it is unreachable. */
val ONEPASS_DEEP_LINKS = listOf("https://login.company.example", "https://signin.partner.example")

/** Hosts of the app's own OkHttp/Retrofit backends, traced by Datadog as first party. */
val ALL_FIRST_PARTY_OKHTTP_HOSTS = listOf(
    "api.example", "api.instore-maps.example", "openapi.example", "status-api.example", "store.example"
) + LogileEnv.values().map { it.url.substringAfter("://").substringBefore("/") }
