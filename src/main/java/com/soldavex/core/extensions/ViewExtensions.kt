package com.soldavex.core.extensions

import android.graphics.Paint
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

/**
 * On touch down, posts [longClickListener] on [handler] to run after [durationMs]. Every touch also performs a click.
 *
 * @param durationMs Milliseconds to wait after the touch down before running the listener
 * @param handler The handler used to post the delayed listener
 * @param longClickListener Everything that you want to do after the duration
 */
inline fun View.setOnDurationClickListener(durationMs: Long, handler: Handler, crossinline longClickListener: () -> Unit) {
    setOnTouchListener(object : View.OnTouchListener {
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            // Each touch event creates a new lambda, so a pending post cannot be removed on
            // release, and it runs after durationMs whatever happens.
            val timerAction: () -> Unit = { longClickListener() }
            if (event?.action == MotionEvent.ACTION_DOWN) {
                handler.postDelayed(timerAction, durationMs)
            }
            // Returns false when v is null. Otherwise every event, including move and up, triggers
            // performClick.
            return v?.performClick() ?: false
        }

    })
}

fun TextView.underline() {
    // ORs in the underline flag, so any existing paint flags are kept.
    this.paintFlags = this.paintFlags or Paint.UNDERLINE_TEXT_FLAG
}
