package com.soldavex.core.extensions

import android.graphics.Paint
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

/**
 * On touch down, posts [longClickListener] on [handler] to run after [durationMs]; a release before then cancels it.
 * Each release performs a click.
 *
 * @param durationMs Milliseconds to wait after the touch down before running the listener
 * @param handler The handler used to post the delayed listener
 * @param longClickListener Everything that you want to do after the duration
 */
inline fun View.setOnDurationClickListener(durationMs: Long, handler: Handler, crossinline longClickListener: () -> Unit) {
    setOnTouchListener(object : View.OnTouchListener {
        // One runnable is shared by all touch events, so a pending post can be removed on release.
        private val timerAction: Runnable = Runnable { longClickListener() }

        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            if (event?.action == MotionEvent.ACTION_DOWN) {
                handler.postDelayed(timerAction, durationMs)
            } else if (event?.action == MotionEvent.ACTION_UP || event?.action == MotionEvent.ACTION_CANCEL) {
                handler.removeCallbacks(timerAction)
            }
            // Returns false when v is null. Otherwise only the up event triggers performClick.
            return if (event?.action == MotionEvent.ACTION_UP) v?.performClick() ?: false else v != null
        }

    })
}

fun TextView.underline() {
    // ORs in the underline flag, so any existing paint flags are kept.
    this.paintFlags = this.paintFlags or Paint.UNDERLINE_TEXT_FLAG
}
