/*
 * Enum with exactly two constants, SUCCESS and FAILED, and no other members.
 */
package com.soldavex.msm2.models.shiftsResponse

enum class Status {
    SUCCESS,
    FAILED,
}
