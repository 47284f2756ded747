/*
 * Shows a list of strings in a one-line text row, handing each entry to the list as the name that
 * AssetUrlUtils.nameFromAssetTag derives from it.
 */
package com.soldavex.qrscanner.adapters

import android.content.Context
import android.widget.ArrayAdapter

import com.soldavex.core.utils.AssetUrlUtils
import com.soldavex.core.utils.WebContentUtil

import javax.inject.Inject

class QRScannerUrlAdapter(context: Context, list: List<String>) :
    ArrayAdapter<String?>(
        context, android.R.layout.simple_list_item_1,
        list
    ) {

    @Inject
    lateinit var webContentUtil: WebContentUtil

    override fun getItem(position: Int): String {
        // ArrayAdapter's default row view reads its text through getItem, so rows show the derived
        // name rather than the stored entry.
        var item = super.getItem(position)?.let { AssetUrlUtils.nameFromAssetTag(it) }
        // A null entry or a null derived name becomes an empty string.
        if (item == null)
            item = ""
        return item
    }
}
