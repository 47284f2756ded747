/*
 * Builds the Tool_Launched analytics event: toolId is always stored as tool_id, while the tab and
 * tool name are added only when they are given.
 */
package com.amplitude.ampli

import com.amplitude.android.events.BaseEvent

/**
 * User launches a tool
 */


class ToolLaunched(
    toolId: String,
    tabLaunchedFrom: TabLaunchedFrom? = null,
    toolName: String? = null,
) : BaseEvent() {

    /**
    * The tab the tool was launched from
    *
    */
    @Suppress("EnumEntryName", "SpellCheckingInspection", "unused")
    enum class TabLaunchedFrom(val value: String) {
        /**
         * Only the chosen entry's value string is stored, under tab_launched_from.
         */
        ALL("ALL"),
        FAVORITES("FAVORITES"),
        PARTNERS("PARTNERS"),
        PROCESS("PROCESS"),
        PRODUCT("PRODUCT"),
        REPORTS("REPORTS"),
    }

    init {
        this.eventType = "Tool_Launched"
        // For example, ToolLaunched("t1") yields a map with the single key tool_id.
        this.eventProperties = (
            mutableMapOf(
                *(if (tabLaunchedFrom != null) arrayOf("tab_launched_from" to tabLaunchedFrom.value) else emptyArray()),
                "tool_id" to toolId,
                *(if (toolName != null) arrayOf("tool_name" to toolName) else emptyArray()),
            )
        )
    }
}
