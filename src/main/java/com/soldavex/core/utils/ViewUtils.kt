/*
 * Converts between dp and pixels using the display density, and adds up a child view's position
 * inside one of its ancestors.
 */
package com.soldavex.core.utils

import android.content.Context
import android.graphics.Point
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent

object ViewUtils {

  fun convertDpToPx(context: Context, dp: Float): Float {
    return dp * context.resources.displayMetrics.density
  }


  fun convertPxToDp(context: Context, px: Float): Float {
    return px / context.resources.displayMetrics.density
  }

  /**
   * Divides by density like convertPxToDp, so the value is treated as pixels: 48 at density 2
   * gives 24.
   */
  fun getDpFromResource(context: Context, resourceId: Float): Float {
    return resourceId / context.resources.displayMetrics.density
  }

  /**
   * Adds each view's left and top while climbing parents until the parent is mainParent, whose own
   * offset is left out. mainParent must be an ancestor of child: a child at (10,20) in a group at
   * (5,5) gives (15,25).
   */
  fun getDeepChildOffset(
    mainParent: ViewGroup,
    parent: ViewParent, child: View, accumulatedOffset: Point
  ) {
    val parentGroup = parent as ViewGroup
    accumulatedOffset.x += child.left
    accumulatedOffset.y += child.top
    if (parentGroup == mainParent) {
      return
    }
    getDeepChildOffset(mainParent, parentGroup.parent, parentGroup, accumulatedOffset)
  }

}
