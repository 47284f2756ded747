/*
 * Small design system building blocks for picker sheets, notes, optional images, radio groups and
 * embedded web pages. Each holds no state of its own: text and selection live in state the caller
 * passes in, and changes come back through the callbacks.
 */
package com.soldavex.core.compose

import android.annotation.SuppressLint
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.soldavex.core.compose.styles.PADDINGS
import com.soldavex.core.compose.styles.dlsBody
import com.soldavex.core.compose.styles.dlsBodyBold
import com.soldavex.core.compose.theme.DlsColorV2
import com.soldavex.core.extensions.hebClickable

/** The title row of a picker sheet, with a Cancel action on the right. */
@Composable
fun PickerHeader(header: String, onCancelClick: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(PADDINGS.paddingLarge),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) lets the title take all the leftover space, which pushes Cancel to the end of
        // the row.
        Text(header, modifier = Modifier.weight(1f), style = dlsBodyBold())
        Text(
            "Cancel",
            modifier = Modifier.hebClickable(onClick = onCancelClick),
            style = dlsBody().copy(color = DlsColorV2.PrimaryBase.toComposeColor())
        )
    }
}

/** A multi-line note; every edit calls [onStatusChange]. Read-only unless [isUpdatable]. */
@Composable
fun NoteEditor(
    status: MutableState<TextFieldValue>,
    isUpdatable: Boolean,
    modifier: Modifier = Modifier,
    onStatusChange: () -> Unit
) {
    // status is updated before onStatusChange runs, so the callback already reads the new text.
    // When readOnly is set, the user can still focus the field and select its text.
    TextField(
        value = status.value,
        onValueChange = {
            status.value = it
            onStatusChange()
        },
        modifier = modifier.fillMaxWidth(),
        readOnly = !isUpdatable,
        textStyle = dlsBody()
    )
}

/** An image that takes its place only while [isVisible], and calls [onClick] when tapped. */
@Composable
fun ImageVisibility(
    painter: Painter,
    modifier: Modifier,
    contentDescription: String?,
    isVisible: Boolean,
    onClick: () -> Unit
) {
    // When hidden, nothing is emitted, so the image takes no space at all, unlike an image with
    // zero alpha.
    if (isVisible) {
        Image(painter, contentDescription, modifier.hebClickable(onClick = onClick))
    }
}

/** One radio button per label; selecting one reports its label. */
@Composable
fun DlsRadioGroup(
    radios: List<String>,
    selectedRadio: String?,
    onRadioChange: (String) -> Unit,
    enabled: Boolean = true
) {
    Column {
        // The whole row is the tap target, and the RadioButton's own onClick is null so it doesn't
        // take taps itself. A null selectedRadio leaves every button off, and duplicate labels are
        // selected together.
        radios.forEach { radio ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .selectable(selected = radio == selectedRadio, enabled = enabled) { onRadioChange(radio) },
                verticalAlignment = Alignment.CenterVertically
            ) {
                RadioButton(selected = radio == selectedRadio, onClick = null, enabled = enabled)
                Text(radio, modifier = Modifier.padding(start = 8.dp), style = dlsBody())
            }
        }
    }
}

/** A web page shown inside a screen, with JavaScript on, following its own links. */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun SalesforceWebView(url: String, modifier: Modifier = Modifier) {
    // factory builds the WebView once, and update runs on every recomposition. update loads only
    // when the requested url differs from the page shown, so recomposing doesn't reload it.
    AndroidView(
        modifier = modifier.fillMaxSize(),
        factory = { context ->
            WebView(context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                // DOM storage is turned on along with JavaScript, for pages that keep data in
                // localStorage.
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                // A plain WebViewClient keeps link taps inside this WebView instead of handing
                // them to a browser.
                webViewClient = WebViewClient()
            }
        },
        update = { if (it.url != url) it.loadUrl(url) }
    )
}

/** An in-app announcement's page over the whole screen, closed with the icon at the top right. */
@Composable
fun InAppAnnouncementWebView(url: String, @DrawableRes closeDrawableId: Int, onClose: () -> Unit = {}) {
    // Box stacks its children in order, so the close button, added second, is drawn over the page.
    Box(modifier = Modifier.fillMaxSize()) {
        SalesforceWebView(url)
        IconButton(onClick = onClose, modifier = Modifier.align(Alignment.TopEnd)) {
            Icon(painterResource(closeDrawableId), contentDescription = "Close")
        }
    }
}
