/*
 * Holds three constants: NONE, plus one each for initial and swipe-refresh loading.
 */
package com.soldavex.partnernet.features.tools.models

enum class ToolsLoadingError {
    NONE,
    INITIAL_LOADING,
    SWIPE_REFRESH_LOADING
}
