/*
 * Fills Material's Typography slots with the dls text styles and adds extension properties that
 * return those styles under a title, caption and footnote naming scheme. The h1 to h6 slots and
 * title1 to title6 share one order: each odd number is a regular weight and each even number its
 * light variant. For example, h3 and title3 both resolve to dlsTitle2. The extensions ignore their
 * receiver and call the style function on every read, so every Typography instance gives the same
 * result.
 */
package com.soldavex.core.compose.theme

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import com.soldavex.core.compose.styles.dlsBody
import com.soldavex.core.compose.styles.dlsBodyBold
import com.soldavex.core.compose.styles.dlsCaption
import com.soldavex.core.compose.styles.dlsCaptionBold
import com.soldavex.core.compose.styles.dlsFootnote
import com.soldavex.core.compose.styles.dlsFootnoteBold
import com.soldavex.core.compose.styles.dlsSubCaption
import com.soldavex.core.compose.styles.dlsSubCaptionBold
import com.soldavex.core.compose.styles.dlsTitle1
import com.soldavex.core.compose.styles.dlsTitle1Light
import com.soldavex.core.compose.styles.dlsTitle2
import com.soldavex.core.compose.styles.dlsTitle2Light
import com.soldavex.core.compose.styles.dlsTitle3
import com.soldavex.core.compose.styles.dlsTitle3Light

val Typography: Typography =
    Typography(
        h1 = dlsTitle1(),
        h2 = dlsTitle1Light(),
        h3 = dlsTitle2(),
        h4 = dlsTitle2Light(),
        h5 = dlsTitle3(),
        h6 = dlsTitle3Light(),
        subtitle1 = dlsSubCaption(),
        subtitle2 = dlsSubCaptionBold(),
        body1 = dlsBody(),
        body2 = dlsBodyBold(),
        button = dlsBodyBold().copy(color = DlsColor.InteractionBlue),
        caption = dlsCaption()
    )

val Typography.caption1: TextStyle
    get() = dlsCaption()

/**
 * caption2 has no counterpart among the Material slots; only caption1 matches the caption slot set
 * above.
 */
val Typography.caption2: TextStyle
    get() = dlsCaptionBold()

val Typography.subCaption1: TextStyle
    get() = dlsSubCaption()

val Typography.subCaption2: TextStyle
    get() = dlsSubCaptionBold()

val Typography.title1: TextStyle
    get() = dlsTitle1()

/**
 * The numbers do not match the dls names: title2 is dlsTitle1Light, not dlsTitle2.
 */
val Typography.title2: TextStyle
    get() = dlsTitle1Light()

val Typography.title3: TextStyle
    get() = dlsTitle2()

val Typography.title4: TextStyle
    get() = dlsTitle2Light()

val Typography.title5: TextStyle
    get() = dlsTitle3()

val Typography.title6: TextStyle
    get() = dlsTitle3Light()

val Typography.footnote1: TextStyle
    get() = dlsFootnote()

/**
 * Like caption2, both footnote styles exist only as extensions and are not used in any Material
 * slot.
 */
val Typography.footnote2: TextStyle
    get() = dlsFootnoteBold()
