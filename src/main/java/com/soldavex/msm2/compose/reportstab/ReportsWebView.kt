/*
 * Shows a report page in an embedded WebView, with a loading animation layered on top until a page
 * finishes loading. The factory creates the WebView once, with JavaScript, DOM storage and
 * third-party cookies enabled. Its client clears the shared isLoading state from onPageFinished,
 * and the update block loads the current url again on recomposition.
 */
package com.soldavex.msm2.compose.reportstab

import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.soldavex.core.compose.LoadingAnimation

@Composable
fun ReportsWebView(url: String) {
    // Remembered so the flag survives recomposition. It starts true and nothing here sets it back
    // to true, so the loader shows only until the first qualifying page finishes.
    val isLoading = remember { mutableStateOf(true) }
    Box(modifier = Modifier.fillMaxSize()) {
        AndroidView(
            modifier = Modifier.fillMaxSize(),
            factory = { context ->
                WebView(context).apply {
                    settings.javaScriptEnabled = true
                    settings.domStorageEnabled = true
                    CookieManager.getInstance().setAcceptThirdPartyCookies(this, true)
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    this.webViewClient = object : WebViewClient() {
                        override fun onPageFinished(view: WebView?, url: String?) {
                            super.onPageFinished(view, url)
                            // keep the loader visible while the finished page is a "returl" one
                            if (url == null || url.contains("returl", true).not()) {
                                isLoading.value = false
                            }
                        }
                    }
                    loadUrl(url)
                }
            },
            update = {
                it.loadUrl(url)
            }
        )
        if (isLoading.value) {
            LoadingAnimation()
        }
    }
}
