package com.soldavex.core.compose.dlsbutton

/**
 * Enum class to define custom styles for buttons.
 */
enum class CustomStyle {
  /**
   * Default style.
   */
  DEFAULT,

  /**
   * Entries keep their declared order as ordinal values, so inserting one between others shifts
   * the later ordinals.
   */
  PARTNER_PROFILE,

  /**
   * Error button style.
   */
  ERROR
}
