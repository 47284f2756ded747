package com.soldavex.msm2.models.mock

import com.soldavex.msm2.models.PartnerDetails

/**
 * Every field is filled so the full details can be shown; shiftStatus 2 is used as given.
 */
fun PartnerDetails.Companion.mock(): PartnerDetails = PartnerDetails(
  id = "01",
  name = "Sam Taylor",
  firstName = "Sam",
  lastName = "Taylor",
  activityName = "Android Developer",
  activityGroupName = "CC/Service",
  email = "taylor.sam@mail.example",
  hasPunchedIn = true,
  assignedLane = "Eastside Tech Hub",
  checkerQuantity = "1",
  imageSrc = "https://images.example/partner/sample.jpg",
  credentialId = "1234567",
  shiftStatus = 2,
  hasEnoughLunchBreaks = true,
  employeePhoneNumber = "555-555-0100",
  isUnassigned = true,
  employeeId = "p123456",
  supportPhoneNumber = "Coding Kotlin",
  hireDate = "03/09/2020",
  dob = "10/25/1974"
)


/**
 * Only the name is set, with an empty id and hasEnoughLunchBreaks false, for cases that need just
 * a named partner.
 */
fun PartnerDetails.Companion.mockPartnerName(name: String): PartnerDetails =
  PartnerDetails(
    id = "",
    name = name,
    firstName = null,
    lastName = null,
    activityName = null,
    activityGroupName = null,
    email = null,
    hasPunchedIn = null,
    assignedLane = null,
    checkerQuantity = null,
    imageSrc = null,
    credentialId = null,
    shiftStatus = null,
    hasEnoughLunchBreaks = false,
    employeePhoneNumber = null,
    isUnassigned = null,
    employeeId = null,
    supportPhoneNumber = null,
    hireDate = null,
    dob = null
  )
