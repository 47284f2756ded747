package com.soldavex.msm2.models.mock

import com.soldavex.msm2.models.shiftsettings.Highlight

/**
 * Returns fixed values with no image, so equal calls give equal objects.
 */
fun Highlight.Companion.mock(): Highlight =
  Highlight(
    name = "Carrot Cake",
    id = "1",
    imageSrc = null,
    hex = "#F05523"
  )
