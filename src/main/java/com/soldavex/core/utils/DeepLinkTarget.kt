/*
 * Deep-link targets with their path strings; WEB has a null path.
 */
package com.soldavex.core.utils

enum class DeepLinkTarget(val path: String?) {

    TAB("tab"),
    TOOL("tool"),
    MENU("menu"),
    BRIGHTCOVE("brightcove"),
    WEB(null),
    MY_SCHEDULE_NOTIFICATIONS("msnoti");

}
