/*
 * Shows the page at the given URL by handing it straight to MsmWebView.
 */
package com.soldavex.msm2.compose

import androidx.compose.runtime.Composable

import com.soldavex.msm2.compose.reportstab.MsmWebView

@Composable
fun Msm2Requests(
    url: String
){
    MsmWebView(url = url)
}
