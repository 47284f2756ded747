/*
 * One menu entry: label plus optional icon, navigation and color resource ids.
 */
package com.soldavex.partnerprofile.models

import com.soldavex.core.R

data class MenuData(val icon: Int? = 0, val label: String, val navId: Int? = null, val colorId: Int = R.color.dls_black)
