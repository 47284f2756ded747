/*
 * Builds relative request paths for the ServiceNow calls: two table queries for open incidents,
 * one location query and one incident-submission endpoint. Each method starts a new
 * SalesforceUrlUseCase builder, adds path segments in order, then adds query parameters, and
 * returns the string from build(). The private constants supply the table names, sysparm_
 * parameter names, the field list and the shared filter. No state is kept between calls, so the
 * methods can be called in any order.
 */
package com.soldavex.servicenow.repository

import com.soldavex.core.usecases.SalesforceUrlUseCase

object RequestPathUseCase {
    private const val GET_BASE_PATH = "now/table"
    private const val HEADER_ACCEPT_JSON = "Accept: application/json"
    private const val LOCATION_STRUCTURE_FIELD = "u_location_structure"
    private const val LOCATION_NAME_FIELD = "location.name"
    /**
     * Resolves to "u_location_structureISNOTEMPTY", a filter condition that keeps only records
     * whose location structure field has a value.
     */
    private const val LOCATION_NOT_EMPTY = "${LOCATION_STRUCTURE_FIELD}ISNOTEMPTY"
    private const val PEOPLESOFT_ID_FIELD = "u_peoplesoft_employee_id"
    private const val INCIDENT = "incident"
    private const val SYSPARAM_DISPLAY_VALUE = "sysparm_display_value"
    private const val SYSPARAM_EXCLUDE_REFERENCE_LINK = "sysparm_exclude_reference_link"
    private const val SYSPARAM_FIELDS = "sysparm_fields"
    private const val SYSPARAM_QUERY = "sysparm_query"
    private const val RESULT = "result"
    /**
     * Comma-separated columns sent as sysparm_fields to limit what each incident record returns;
     * the dotted names read fields of referenced records.
     */
    private const val INCIDENT_FIELDS = "number,urgency,impact,opened_at,opened_by.name," +
        "description,location.name,assignment_group.name,assignment_group.name," +
        "state,caller_id.department,caller_id.name,caller,u_service_recipient"
    /**
     * Two conditions joined by ^ in one sysparm_query value; both incident queries send the same
     * filter.
     */
    private const val STATUS_NOT_CLOSED_AND_ACTIVE = "active=true^state!=7"

    /**
     * Generate the request path for getting locations
     */
    fun getLocations(): String {
        // Asks the cmn_location table for the location structure field only, and only on rows
        // where that field is not empty.
        val requestPath = SalesforceUrlUseCase().Builder()
            .addPath(GET_BASE_PATH)
            .addPath("cmn_location")
            .addQuery(SYSPARAM_FIELDS, LOCATION_STRUCTURE_FIELD)
            .addQuery(SYSPARAM_QUERY, LOCATION_NOT_EMPTY)

        return requestPath.build()
    }

    /**
     * The employee id goes in as a plain query parameter named after the field, separate from the
     * sysparm_query filter; display values are requested and reference links excluded.
     */
    fun getIncidents(peoplesoftId: String): String {
        val requestPath = SalesforceUrlUseCase().Builder()
            .addPath(GET_BASE_PATH)
            .addPath(INCIDENT)
            .addQuery(PEOPLESOFT_ID_FIELD, peoplesoftId)
            .addQuery(SYSPARAM_DISPLAY_VALUE, "true")
            .addQuery(SYSPARAM_EXCLUDE_REFERENCE_LINK, "true")
            .addQuery(SYSPARAM_QUERY, STATUS_NOT_CLOSED_AND_ACTIVE)
            .addQuery(SYSPARAM_FIELDS, INCIDENT_FIELDS)

        return requestPath.build()
    }

    /**
     * Request the path for submitting an incident report
     */
    fun submitIncident(): String {
        // Unlike the other methods, this path skips GET_BASE_PATH and adds no query parameters,
        // only two fixed segments.
        val requestPath = SalesforceUrlUseCase().Builder()
            .addPath("hebgm/incident_op")
            .addPath("createinc")
        return requestPath.build()
    }

    /**
     * Same parameters as getIncidents, except incidents are matched on location.name rather than
     * the employee id.
     */
    fun incidentsByLocation(locationName: String): String {
        val requestPath = SalesforceUrlUseCase().Builder()
            .addPath(GET_BASE_PATH)
            .addPath(INCIDENT)
            .addQuery(LOCATION_NAME_FIELD, locationName)
            .addQuery(SYSPARAM_DISPLAY_VALUE, "true")
            .addQuery(SYSPARAM_EXCLUDE_REFERENCE_LINK, "true")
            .addQuery(SYSPARAM_QUERY, STATUS_NOT_CLOSED_AND_ACTIVE)
            .addQuery(SYSPARAM_FIELDS, INCIDENT_FIELDS)

        return requestPath.build()
    }
}
