/*
 * Returns one fixed sample Highlight, with a colour code and no override name.
 */
package com.soldavex.msm2.models.mock

import com.soldavex.msm2.models.shiftsettings.Highlight

fun Highlight.Companion.mock(): Highlight =
  Highlight(
    originalName = "Carrot Cake",
    id = "1",
    overrideName = null,
    colorCode = "#F05523"
  )
