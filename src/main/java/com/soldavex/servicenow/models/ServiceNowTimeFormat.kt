/*
 * Distinguishes two time formats, SERVICE_NOW_TIME and FRONT_END_TIME; no behaviour attached.
 */
package com.soldavex.servicenow.models

enum class ServiceNowTimeFormat {
    SERVICE_NOW_TIME,
    FRONT_END_TIME
}
