/*
 * Distinguishes the two FSA kinds: health care and day care.
 */
package com.soldavex.partnerprofile.models.healthbenefits

enum class FsaType { HEALTH_CARE, DAY_CARE }
