/*
 * Sample lane data: a LaneAssignment whose current partner and eight-entry history are built with
 * LanePartner.mock, which fills any field not passed from its defaults.
 */
package com.soldavex.msm2.models.mock

import com.soldavex.msm2.models.LaneAssignment
import com.soldavex.msm2.models.LanePartner

/**
 * The current partner and the first history entry share employee 101001 but differ in first name,
 * Bob versus Adam.
 */
fun LaneAssignment.Companion.mock() =
  LaneAssignment(
    laneId = "4",
    unitId = 7,
    laneCount = 12,
    currentPartnerHistory = LanePartner.mock(employeeId = 101001, firstName = "Bob"),
    laneHistory = listOf(
      LanePartner.mock(employeeId = 101001, firstName = "Adam"),
      LanePartner.mock(employeeId = 2, firstName = "Joe"),
      LanePartner.mock(employeeId = 3, firstName = "Bob"),
      LanePartner.mock(employeeId = 4, firstName = "Kirk"),
      LanePartner.mock(employeeId = 5, firstName = "Sarah"),
      LanePartner.mock(employeeId = 6, firstName = "Pedro"),
      LanePartner.mock(employeeId = 7, firstName = "Domingo"),
      LanePartner.mock(employeeId = 8, firstName = "Selena")
    )
  )

/**
 * With the defaults, the partner has no profile image and the lane history string "1, 5, 2".
 */
fun LanePartner.Companion.mock(
  employeeId: Int = 101001,
  firstName: String = "Joe",
  lastName: String = "Doe",
  profileImageURL: String? = null,
  partnerLaneHistory: String? = "1, 5, 2"
): LanePartner = LanePartner(
  employeeId = employeeId,
  firstName = firstName,
  lastName = lastName,
  profileImageURL = profileImageURL,
  partnerLaneHistory = partnerLaneHistory
)
