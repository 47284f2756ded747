package com.soldavex.partnernet.features.tools

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import coil.Coil
import coil.request.ImageRequest
import com.soldavex.core.R
import com.soldavex.core.compose.theme.isSystemInDarkMode
import com.soldavex.core.features.tools.models.Tool

/**
 * Object encapsulating functions related to the [Tool] entity.
 */
object UseCaseTools {

    /**
     * Sets the tool icon from URL. A default icon is used on error or when the URL is null.
     * If in dark mode, it uses the dark mode icon variant.
     *
     * @property imageView The [ImageView] that will hold the tools icon.
     * @property tool The [Tool] item from the list.
     */
    fun createToolIcon(imageView: ImageView, tool: Tool) {
        // isSystemInDarkMode is called here and again below, so both results must agree to pair
        // the icon with its fallback.
        val defaultIcon = if (isSystemInDarkMode()) {
            R.drawable.ic_tool_default_dark
        } else {
            R.drawable.ic_tool_default
        }

        val url =
            if (isSystemInDarkMode()) {
                getDarkModeIconString(tool.icon_url)
            } else {
                tool.icon_url
            }
        val imageLoader = Coil.imageLoader(imageView.context)
        // error covers a failed load and fallback covers null data, so both show the default icon.
        imageLoader.enqueue(
            ImageRequest.Builder(imageView.context)
                .data(url)
                .target(imageView)
                .crossfade(true)
                .error(defaultIcon)
                .fallback(defaultIcon)
                .build()
        )
    }

    /**
     * Updates the tool status label.
     *
     * @property textView The TextView used for the tool status label.
     * @property tool The [Tool] item from the list.
     */
    fun setToolStatus(textView: TextView, tool: Tool) {
        // The match ignores case, but the label shows the status exactly as received.
        when (tool.status?.uppercase()) {
            "NEW" -> {
                textView.text = tool.status
                textView.visibility = View.VISIBLE
                textView.background = ContextCompat.getDrawable(
                    textView.context,
                    com.soldavex.partnernet.R.drawable.new_pill_bg
                )
            }
            "UPDATED" -> {
                textView.text = tool.status
                textView.visibility = View.VISIBLE
                textView.background = ContextCompat.getDrawable(
                    textView.context,
                    com.soldavex.partnernet.R.drawable.updated_pill_bg
                )
            }
            "BETA" -> {
                textView.text = tool.status
                textView.visibility = View.VISIBLE
                textView.background = ContextCompat.getDrawable(
                    textView.context,
                    com.soldavex.partnernet.R.drawable.beta_pill_bg
                )
            }
            "DEV" -> {
                textView.text = tool.status
                textView.visibility = View.VISIBLE
                textView.background = ContextCompat.getDrawable(
                    textView.context,
                    com.soldavex.partnernet.R.drawable.dev_pill_bg
                )
            }
            else -> {
                // Clearing the background stops a recycled view from keeping a pill from an
                // earlier tool.
                textView.visibility = View.GONE
                textView.background = null
            }
        }
    }

    /**
     * Helper to get the proper dark mode icon url.
     */
    private fun getDarkModeIconString(iconUrl: String?): String? {
        // The dot must come after the last slash, so a dot that appears only in the host, as in
        // "a.b/icon", is not treated as an extension.
        val beforeExtensionIndex = iconUrl?.lastIndexOf('/') ?: -1
        val extensionIndex = iconUrl?.lastIndexOf('.') ?: -1

        if (beforeExtensionIndex != -1 && extensionIndex != -1 && extensionIndex > beforeExtensionIndex) {
            val stringBuilder = iconUrl?.let { StringBuilder(it) }
            stringBuilder?.insert(extensionIndex, "_dark")
            return stringBuilder.toString()
        }
        // A URL with no extension after its last slash, or a null URL, is returned unchanged.
        return iconUrl
    }
}
