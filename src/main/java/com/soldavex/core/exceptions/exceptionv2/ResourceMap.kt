package com.soldavex.core.exceptions.exceptionv2

import com.soldavex.core.R

/**
 * Strings
 * You can/should make your own strings just to me sure things are consistent. These are jsut the "built in" ones
 * i.e  You should make your own of those constants
 */

const val NETWORK_ERROR_TITLE = "NETWORK_ERROR_TITLE"
const val NETWORK_ERROR_BODY = "NETWORK_ERROR_BODY"
const val NETWORK_ERROR_CANCEL_TEXT = "NETWORK_ERROR_CANCEL_TEXT"
/**
 * The tag value differs from the constant name, so registering the key
 * "NETWORK_ERROR_POSITIVE_TEXT" replaces this mapping. Tag values must stay unique, or two tags
 * share one resource.
 */
const val NETWORK_ERROR_POSITIVE_TEXT_TRY_AGAIN = "NETWORK_ERROR_POSITIVE_TEXT"
const val NETWORK_ERROR_POSITIVE_TEXT_OK = "NETWORK_ERROR_POSITIVE_TEXT_OK"

const val UNKNOWN_NETWORK_ERROR_BODY = "UNKNOWN_NETWORK_ERROR_BODY"
const val UNKNOWN_NETWORK_ERROR_TITLE = "UNKNOWN_NETWORK_ERROR_TITLE"
const val UNKNOWN_NETWORK_ERROR_POSITIVE_TEXT = "UNKNOWN_NETWORK_ERROR_POSITIVE_TEXT"

const val BUSINESS_LOGIC_ERROR_TITLE = "BUSINESS_LOGIC_ERROR_TITLE"
const val BUSINESS_LOGIC_ERROR_BODY = "BUSINESS_LOGIC_ERROR_BODY"
const val BUSINESS_LOGIC_ERROR_POSITIVE_TEXT = "BUSINESS_LOGIC_ERROR_POSITIVE_TEXT"

/**
 * This Map is global-ish and allow you to associate string tags (as strings) to the real local string resource.
 * App specific ones can be added.
 */
private val _stringResourceMap: MutableMap<String, Int> = mutableMapOf(
  NETWORK_ERROR_TITLE to R.string.network_error_title,
  NETWORK_ERROR_BODY to R.string.network_error_body,
  NETWORK_ERROR_CANCEL_TEXT to R.string.cancel,
  NETWORK_ERROR_POSITIVE_TEXT_TRY_AGAIN to R.string.network_error_positive,
  NETWORK_ERROR_POSITIVE_TEXT_OK to R.string.ok,

  UNKNOWN_NETWORK_ERROR_BODY to R.string.unknown_error_body,
  UNKNOWN_NETWORK_ERROR_TITLE to R.string.unknown_error_title,
  UNKNOWN_NETWORK_ERROR_POSITIVE_TEXT to R.string.ok,

  BUSINESS_LOGIC_ERROR_TITLE to R.string.business_error_title,
  BUSINESS_LOGIC_ERROR_BODY to R.string.business_error_body,
  BUSINESS_LOGIC_ERROR_POSITIVE_TEXT to R.string.ok
)

/**
 * Adds more to the existing Map
 */
fun registerStringResource(stringResourceIdMap: Map<String, Int>) {
  // Existing keys are overwritten, so an app can replace a built-in string by registering the same
  // tag. An empty map changes nothing.
  stringResourceIdMap.forEach {
    _stringResourceMap[it.key] = it.value
  }
}

/**
 * Gets the current map
 */
fun getStringResourceMap(): Map<String, Int> {
  // This returns the backing map itself, typed as read-only, so later registrations show through
  // any reference already obtained.
  return _stringResourceMap
}
