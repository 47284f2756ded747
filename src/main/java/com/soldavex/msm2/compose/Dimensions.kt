package com.soldavex.msm2.compose

import androidx.compose.ui.unit.dp

/** Minimum size of a schedule row. */
val DEFAULT_ROW_HEIGHT = 48.dp

/** Height of a shift row's partner cell (name over a 35dp photo), which sets the row height. */
val DEFAULT_SHIFT_ROW_HEIGHT = 72.dp
