/*
 * Data binding adapters for return tool views, each chosen by the XML attribute named in its
 * annotation. productImage downloads a bitmap on an IO coroutine and sets it on the UI thread. The
 * text adapters format scanned item, location, quantity and UPC values, and use bold spans for
 * product names and the trailing UPC digits. detailText branches on the TextView's id, so one
 * attribute fills many different fields.
 */
package com.soldavex.returntool.adapters

import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.databinding.BindingAdapter
import com.soldavex.core.R as coreR
import com.soldavex.returntool.R
import com.soldavex.returntool.models.Location
import com.soldavex.returntool.models.ScannedItem
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@BindingAdapter("productImage")
fun productImage(imageView: ImageView, url: String?) {
    // The default drawable shows at once, and the tag records which url this view currently wants.
    imageView.setImageResource(coreR.drawable.ic_tool_default)
    imageView.tag = url
    // decode the URL to an image bitmap then use the main UI thread to set to image view
    CoroutineScope(Dispatchers.IO).launch {
        try {
            // Any failure, such as a bad or null url or a network error, lands in the catch and
            // keeps the default image.
            val image = BitmapFactory.decodeStream(URL(url).openStream())
            imageView.post {
                // If the view was rebound to another url before the download ended, the tag no
                // longer matches and the stale bitmap is dropped.
                if (imageView.tag == url) imageView.setImageBitmap(image)
            }
        } catch (e: Exception) {
            // couldn't load the image for some reason so substitute default in instead
            imageView.post {
                if (imageView.tag == url) imageView.setImageResource(coreR.drawable.ic_tool_default)
            }
        }
    }
}

@BindingAdapter("isVisible")
fun isVisible(labelGroup: Group, detail: ScannedItem) {
    // The whole group follows only the area field. A psa with a null area hides the group even
    // when aisle or shelf are set.
    if (detail.sequenceItem.psa?.area != null) {
        labelGroup.visibility = View.VISIBLE
    } else {
        labelGroup.visibility = View.GONE
    }
}

@BindingAdapter("detailText")
fun detailText(textView: TextView, detail: ScannedItem?) {
    if (detail != null) {
        // An id not listed here, or a null detail, leaves the text unchanged.
        when (textView.id) {
            R.id.textview_area_field -> {
                // For the area through shelf fields, a missing psa or null field leaves the
                // existing text in place.
                detail.sequenceItem
                    .psa
                    ?.let { if (it.area != null) textView.text = it.area }
            }
            R.id.textview_aisle_field -> {
                detail.sequenceItem
                    .psa
                    ?.let { if (it.aisle != null) textView.text = it.aisle.toString() }
            }
            R.id.textview_side_field -> {
                detail.sequenceItem
                    .psa
                    ?.let { if (it.side != null) textView.text = it.side }
            }
            R.id.textview_section_field -> {
                detail.sequenceItem
                    .psa
                    ?.let { if (it.section != null) textView.text = it.section.toString() }
            }
            R.id.textview_shelf_field -> {
                detail.sequenceItem
                    .psa
                    ?.let { if (it.shelf != null) textView.text = it.shelf.toString() }
            }
            R.id.textview_location_description -> {
                detail.sequenceItem
                    .description
                    ?.let { textView.text = it }
                    ?: run {
                        textView.text = textView.context.getString(R.string.return_tool_no_location_detail_string)
                    }
            }
            R.id.textview_department_label -> {
                val departmentLabel = textView.context.getString(R.string.return_tool_department_label_text)
                val departmentNameText = detail.product.subDepartmentName
                val boldDepartmentName = SpannableStringBuilder().append(departmentLabel)
                val boldSpannable = StyleSpan(Typeface.BOLD)
                // The bold span starts right after the label. For example, a 6-character label and
                // a 7-character name give a span covering 6 to 13.
                val boldSpanStart = boldDepartmentName.length
                boldDepartmentName.append(departmentNameText)
                val boldSpanFinish = boldDepartmentName.length
                boldDepartmentName.setSpan(
                    boldSpannable,
                    boldSpanStart,
                    boldSpanFinish,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                textView.text = boldDepartmentName
            }
            R.id.textview_item_label -> {
                val itemLabel = textView.context.getString(R.string.return_tool_item_label_text)
                val itemNameText = detail.product.name
                val boldItemName = SpannableStringBuilder().append(itemLabel)
                val boldSpannable = StyleSpan(Typeface.BOLD)
                val boldSpanStart = boldItemName.length
                boldItemName.append(itemNameText)
                val boldSpanFinish = boldItemName.length
                boldItemName.setSpan(
                    boldSpannable,
                    boldSpanStart,
                    boldSpanFinish,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                textView.text = boldItemName
            }
            R.id.textview_upc_label -> {
                // Make the last four digits of the upc bold
                detail.product.scanCode
                    .takeIf { it.isNotBlank() }
                    ?.let { upc ->
                        val boldUPCStart = SpannableStringBuilder(upc)
                        val boldSpannable = StyleSpan(Typeface.BOLD)
                        val spannableFinish = upc.length
                        // For a 12-character code, start is 12 − 4 = 8, so characters 8 to 11 are
                        // bold. For a 3-character code, start clamps to 0 and the whole code is
                        // bold.
                        val spannableStart = if ((spannableFinish - UPC_BOLDED_CHARACTER_COUNT) >= 0) {
                            (spannableFinish - UPC_BOLDED_CHARACTER_COUNT)
                        } else {
                            0
                        }

                        boldUPCStart.setSpan(
                            boldSpannable,
                            spannableStart,
                            spannableFinish,
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE
                        )
                        val upcLabel = textView.context.getString(R.string.return_tool_upc_label_text)
                        // Appending a spanned builder copies its spans, so the bold digits shift
                        // right by the label's length.
                        val boldUPC = SpannableStringBuilder()
                            .append(upcLabel)
                            .append(boldUPCStart)
                        textView.text = boldUPC
                    } ?: run {
                        textView.text = ""
                    }
            }
        }
    }
}

@BindingAdapter("bindLocation")
fun bindLocation(textView: TextView, location: Location?) {
    // A null location leaves the text unchanged. Otherwise the view shows the name and formatted
    // number joined by " - ".
    location?.let {
        val loc = "${location.locationName} - ${location.locationNumberFormatted}"
        textView.text = loc
    }
}

@BindingAdapter("upcText")
fun upcText(textView: TextView, upc: String?) {
    // This uses the same trailing-digit bolding as the UPC label, but without a label. A null upc
    // leaves the text unchanged, and an empty one gives a zero-length span at 0.
    upc?.let {
        // Make the last four digits of the upc bold
        val boldUPCStart = SpannableStringBuilder(upc)
        val boldSpannable = StyleSpan(Typeface.BOLD)
        val spannableFinish = upc.length
        val spannableStart = if ((spannableFinish - UPC_BOLDED_CHARACTER_COUNT) >= 0) {
            (spannableFinish - UPC_BOLDED_CHARACTER_COUNT)
        } else {
            0
        }
        boldUPCStart.setSpan(
            boldSpannable,
            spannableStart,
            spannableFinish,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        textView.text = boldUPCStart
    }
}

@BindingAdapter("bindQuantity")
fun bindQuantity(textView: TextView, quantity: Int) {
    textView.text = quantity.toString()
}

@BindingAdapter("bindShelveButtonText")
fun bindShelveButtonText(textView: TextView, scannedItem: ScannedItem?) {
    scannedItem?.let {
        // The singular string is used only when quantity is exactly 1. Zero, negatives and larger
        // counts all use the plural string.
        if (it.quantity == 1) {
            textView.text = textView.context.getString(R.string.item_shelved_button_text)
        } else {
            textView.text = textView.context.getString(R.string.items_shelved_button_text)
        }
    }
}

/**
 * Shared by both UPC formatters to decide how many trailing characters are bold.
 */
private const val UPC_BOLDED_CHARACTER_COUNT = 4
