/*
 * Watches window layout changes to tell whether the soft keyboard is covering the screen. The
 * result is exposed as Compose State, which starts as Closed until the first layout.
 */
package com.soldavex.core.compose

import android.graphics.Rect
import android.view.ViewTreeObserver
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalView

/** Whether the soft keyboard is showing. */
enum class Keyboard { Opened, Closed }

/**
 * The keyboard's state, updated on every layout: it counts as open when it covers more than 15%
 * of the root view's height.
 */
@Composable
fun keyboardAsState(): State<Keyboard> {
    val keyboardState = remember { mutableStateOf(Keyboard.Closed) }
    val view = LocalView.current
    DisposableEffect(view) {
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            val visible = Rect().also { view.getWindowVisibleDisplayFrame(it) }
            val screenHeight = view.rootView.height
            // For a 2000px root view whose visible frame ends at 1400, 600 > 300, so the keyboard
            // reads as Opened. A 100px navigation bar alone stays under 15% and reads as Closed.
            keyboardState.value =
                if (screenHeight - visible.bottom > screenHeight * 0.15) Keyboard.Opened else Keyboard.Closed
        }
        view.viewTreeObserver.addOnGlobalLayoutListener(listener)
        // The listener is removed when the view changes or leaves composition, so it doesn't
        // outlive the composable.
        onDispose { view.viewTreeObserver.removeOnGlobalLayoutListener(listener) }
    }
    return keyboardState
}
