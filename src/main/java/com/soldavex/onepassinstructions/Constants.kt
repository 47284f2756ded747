/*
 * Shared MIME type and charset strings for loading HTML into a WebView.
 */
package com.soldavex.onepassinstructions

const val ENCODING_UTF_8 = "UTF-8"
const val MIME_TYPE_HTML = "text/html"
