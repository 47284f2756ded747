/*
 * Declares one callback taking a clicked item's position and its view.
 */
package com.soldavex.core.extensions

import android.view.View

interface OnItemClickListener {
    fun onItemClicked(position: Int, view: View)

}
