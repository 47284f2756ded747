/*
 * Builds SpanStyle values for styling runs inside annotated text. They match the same-named
 * TextStyle builders in this package but carry no line height, because SpanStyle has none. Each
 * call reads appThemeColors again rather than keeping the color in a field.
 */
package com.soldavex.core.compose.styles

import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.soldavex.core.compose.theme.appThemeColors

object DlsSpanStyle {
    fun dlsBody(): SpanStyle {
        return SpanStyle(
            color = appThemeColors.primaryVariant,
            fontSize = 16.sp,
            fontWeight = FontWeight.W400,
            fontStyle = FontStyle.Normal
        )
    }
    /**
     * Differs from dlsBody only in its W900 weight.
     */
    fun dlsBodyBold(): SpanStyle {
        return SpanStyle(
            color = appThemeColors.primaryVariant,
            fontSize = 16.sp,
            fontWeight = FontWeight.W900,
            fontStyle = FontStyle.Normal
        )
    }
    /**
     * Uses 12 sp at regular W400 weight.
     */
    fun dlsSubCaption(): SpanStyle {
        return SpanStyle(
            color = appThemeColors.primaryVariant,
            fontSize = 12.sp,
            fontWeight = FontWeight.W400,
            fontStyle = FontStyle.Normal
        )
    }
}
