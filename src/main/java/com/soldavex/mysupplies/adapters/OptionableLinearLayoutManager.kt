package com.soldavex.mysupplies.adapters

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A [LinearLayoutManager] that allows vertical and horizontal scrolling to be turned off.
 */
class OptionableLinearLayoutManager(context: Context) : LinearLayoutManager(context) {
  /**
   * When false, both scroll directions report false regardless of orientation.
   */
  var scrollingEnabled: Boolean = true
    set(value) {
      field = value
    }

  override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
    try {
      // An IndexOutOfBoundsException during layout is swallowed, so that pass may leave children
      // partly laid out instead of crashing.
      super.onLayoutChildren(recycler, state)
    } catch (e: java.lang.IndexOutOfBoundsException) {
      // Index errors during layout are ignored.
    }
  }

  override fun canScrollVertically(): Boolean {
    // Scrolling requires both this flag and the base orientation check.
    return scrollingEnabled && super.canScrollVertically()
  }

  override fun canScrollHorizontally(): Boolean {
    return scrollingEnabled && super.canScrollHorizontally()
  }

  companion object {
    /**
     * The base TAG to use for this object.
     */
    private const val TAG = "OptionableLinearLayoutManager"
  }
}
