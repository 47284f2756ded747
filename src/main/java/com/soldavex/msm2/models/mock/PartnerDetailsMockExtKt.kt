package com.soldavex.msm2.models.mock

import com.soldavex.msm2.models.PartnerDetails

/**
 * Every field is filled so the full details can be shown.
 */
fun PartnerDetails.Companion.mock(): PartnerDetails = PartnerDetails(
  id = "01",
  name = "Sam Taylor",
  firstName = "Sam",
  lastName = "Taylor",
  title = "Android Developer",
  department = "CC/Service",
  email = "taylor.sam@mail.example",
  hasEmail = true,
  homeLocation = "Eastside Tech Hub",
  payAreaName = "Austin",
  photoUrl = "https://images.example/partner/sample.jpg",
  employeeId = "p123456",
  yearsOfService = 4,
  hideCelebrations = false,
  cellNumber = "555-555-0100",
  slackConnected = true,
  slackUserId = "U123456",
  taskPreferences = "Coding Kotlin",
  serviceDate = "03/09/2020",
  birthday = "10/25"
)


/**
 * Only the name is set, with an empty id, for cases that need just a named partner.
 */
fun PartnerDetails.Companion.mockPartnerName(name: String): PartnerDetails =
  PartnerDetails(
    id = "",
    name = name,
    firstName = null,
    lastName = null,
    title = null,
    department = null,
    email = null,
    hasEmail = null,
    homeLocation = null,
    payAreaName = null,
    photoUrl = null,
    employeeId = null,
    yearsOfService = null,
    hideCelebrations = false,
    cellNumber = null,
    slackConnected = null,
    slackUserId = null,
    taskPreferences = null,
    serviceDate = null,
    birthday = null
  )
