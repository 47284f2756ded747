/*
 * Delegates entirely to ReportsWebView, so any change to that view applies here too.
 */
package com.soldavex.msm2.compose.reportstab

import androidx.compose.runtime.Composable

/**
 * A Salesforce-hosted MSM page (front-door URL), shown the same way as the report pages.
 */
@Composable
fun MsmWebView(url: String) {
    ReportsWebView(url)
}
