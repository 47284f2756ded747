/*
 * Builds one fixed sample Tag, always with the same id, name and icon.
 */
package com.soldavex.msm2.models.mock

import com.soldavex.msm2.models.shiftsettings.Tag

fun Tag.Companion.mock(): Tag = Tag(
    id = "1",
    name = "See Manager",
    iconUrl = "https://images.example/images/MSM_Tag_See_Manager.svg"
)
