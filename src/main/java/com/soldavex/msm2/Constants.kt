/*
 * Holds the REST path pieces, JSON field names and preference key used by the shift manager code.
 * Paths are built by joining a base segment, ids and query fragments such as "?staffGroups=" and
 * "&date=". The id field constants share the value "id" but are kept apart for each kind of update
 * body.
 */
package com.soldavex.msm2

internal const val API_PATH_GET_USER_DEFAULTS = "/services/apexrest/msm/v2/user/"
/**
 * A query fragment, not a path, so it is added after a path that already ends in an id.
 */
internal const val API_PATH_SHIFTS_SETTINGS_UPDATE = "?type="
/**
 * A format string with three %s slots, filled in order with location, staff group and shift ids.
 */
internal const val API_PATH_SHIFT_NOTES = "/services/apexrest/msm/v2/notes/location/%s/staffGroup/%s/shift/%s"
internal const val API_PATH_SHIFTS_LOCATION = "/services/apexrest/msm/v2/shifts/location/"
/**
 * Opens the query string, so "&date=" can only follow once this has been added.
 */
internal const val API_PATH_SHIFTS_MULTIPLE_STAFF_GROUPS = "?staffGroups="
internal const val API_PATH_SHIFTS_STAFF_GROUP = "/staffGroup/"
internal const val API_PATH_SHIFTS_DATE = "&date="
internal const val API_PATH_SHIFT_ACTIVITY_UPDATE = "/services/apexrest/msm/v2/activity/location/"
internal const val API_PATH_SHIFTS_SETTINGS = "/services/apexrest/msm/v2/settings/location/"
internal const val API_PATH_MSM2_TASKS = "/services/apexrest/msm/v2/tasks/staffgroup/"
/**
 * Public, unlike the others, so code outside this module can read the same preference key.
 */
const val SHARED_PREFS_MSM_USER_SWITCHED_KEY = "MSM_USER_SWITCHED_KEY"
internal const val HIGHLIGHT_UPDATE_ID_FIELD = "id"
internal const val HIGHLIGHT_UPDATE_NAME_FIELD = "overrideName"
internal const val SHIFT_ACTIVITY_UPDATE_SHIFT_ID_FIELD = "shiftId"
internal const val SHIFT_ACTIVITY_UPDATE_ACTIVITY_ID_FIELD = "activityId"
internal const val SHIFT_ACTIVITY_UPDATE_ACTIVITY_NUMBER_FIELD = "activityNumber"
internal const val ACTIVITY_UPDATE_ID_FIELD = "id"
internal const val ACTIVITY_UPDATE_QUANTITY_FIELD = "quantity"
internal const val BUFFER_UPDATE_ID_FIELD = "id"
internal const val BUFFER_UPDATE_UPCOMING_FIELD = "bufferUpcomingMinutes"
internal const val BUFFER_UPDATE_BREAK_FIELD = "bufferBreakMinutes"
internal const val BUFFER_UPDATE_LUNCH_FIELD = "bufferLunchMinutes"
internal const val PROGRESSING_SHIFT_NETWORK_ERROR_MESSAGE = "Attempt to get length of null array"
