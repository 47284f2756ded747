/*
 * Reports the item a LinearSnapHelper has settled on each time scrolling stops. It calls
 * storeCardListOnSnapped only when that adapter position differs from the one it last reported.
 */
package com.soldavex.myproducts.adapters

import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

class SnapScrollListener(private val snapHelper: LinearSnapHelper, val storeCardListOnSnapped: (Int) -> Unit) : RecyclerView.OnScrollListener() {

    /**
     * Starts at 0, so a first settle on item 0 is not reported; reset() sets -1 so the next
     * settle, even on 0, is reported.
     */
    private var lastSnappedIndexAt = 0

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        val layoutManager = recyclerView.layoutManager
        if (layoutManager != null && newState == RecyclerView.SCROLL_STATE_IDLE) {
            snapHelper.findSnapView(layoutManager)?.let {
                val currentSnappedIndex = layoutManager.getPosition(it)
                // Example: settling on 2, then scrolling and settling on 2 again, gives one call
                // with 2; settling next on 3 gives a call with 3.
                if (lastSnappedIndexAt != currentSnappedIndex) {
                    storeCardListOnSnapped(currentSnappedIndex)
                    lastSnappedIndexAt = currentSnappedIndex
                }
            }
        }

        super.onScrollStateChanged(recyclerView, newState)
    }

    fun reset() {
        lastSnappedIndexAt = -1
    }
}
