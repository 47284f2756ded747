/*
 * A ViewPager whose touch handling depends on swipeEnabled. When it is false, both touch callbacks
 * return false, so the pager neither consumes nor intercepts gestures and pages cannot be dragged.
 */
package com.soldavex.myschedule2.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class LockableViewPager(context: Context, attrs: AttributeSet) : ViewPager(context, attrs) {
    private var swipeEnabled = false

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return if (swipeEnabled) {
            super.onTouchEvent(event)
        } else {
            false
        }
    }

    /**
     * Returning false here also leaves touches free to reach child views.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean            {
        return if (swipeEnabled) {
            super.onInterceptTouchEvent(event)
        } else {
            false
        }
    }
}
