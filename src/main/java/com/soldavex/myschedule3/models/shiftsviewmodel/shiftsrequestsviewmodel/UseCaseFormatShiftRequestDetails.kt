/*
 * Builds the detail view model for one employee shift request from an EmployeeRequest and its
 * posted shift. formatRequest is the only entry point that assembles the whole screen. It loads
 * the poster's profile, finds the home and shift stores among the given locations, and writes the
 * distance between them onto the request's postShift. It then hands off to private helpers for the
 * reviewer line, the single-shift day card with its start and end segments, and the two date
 * strings. The object keeps no state apart from one pattern constant. A missing request time, or
 * an approved or denied request without an approver name, ends the call with BusinessLogicError.
 */
package com.soldavex.myschedule3.models.shiftsviewmodel.shiftsrequestsviewmodel

import com.soldavex.core.exceptions.exceptionv2.BusinessLogicError
import com.soldavex.core.extensions.UnexpectedDataError
import com.soldavex.core.features.home.repository.UserProfileRepository
import com.soldavex.core.features.storeLocations.models.Location
import com.soldavex.core.sharedprefsUtil.DebugToolPreferences
import com.soldavex.core.utils.DateUtils2
import com.soldavex.core.utils.WebContentUtil
import com.soldavex.myschedule3.models.common.ProfileImageUtils.getEmployeeInitials
import com.soldavex.myschedule3.models.common.ProfileImageUtils.getPartnerProfileImage
import com.soldavex.myschedule3.models.common.StoreLocationUtils.getDistanceBetweenLocations
import com.soldavex.myschedule3.models.common.StoreLocationUtils.getEmployeeHomeLocationNumber
import com.soldavex.myschedule3.models.data.LocationNumber
import com.soldavex.myschedule3.models.data.PillStatusScheme
import com.soldavex.myschedule3.models.data.ReviewerInfo
import com.soldavex.myschedule3.models.data.ShiftRequestDetailsUi
import com.soldavex.myschedule3.models.data.employeeAvailableShifts.AvailableShift
import com.soldavex.myschedule3.models.data.employeeschedule.PartnerProfileImageRowUi
import com.soldavex.myschedule3.models.data.employeeschedule.ScheduleItem
import com.soldavex.myschedule3.models.data.employeeschedule.ShiftSegment
import com.soldavex.myschedule3.models.data.employeeschedule.ShiftsDay
import com.soldavex.myschedule3.models.data.requests.EmployeeRequest
import com.soldavex.myschedule3.models.data.requests.EmployeeRequestStatus
import com.soldavex.myschedule3.models.data.requests.EmployeeRequestType
import com.soldavex.myschedule3.models.data.userProfile.Ms3UserProfile
import com.soldavex.myschedule3.models.shiftsviewmodel.usecases.DateFormatters.getDayOfWeek
import com.soldavex.myschedule3.models.shiftsviewmodel.usecases.DateFormatters.getUiDateFormat
import com.soldavex.myschedule3.models.shiftsviewmodel.usecases.UseCaseGetEmployeeSchedule.getLeadTimeFromShiftStartTime
import com.soldavex.myschedule3.models.shiftsviewmodel.usecases.UseCaseGetEmployeeSchedule.getLocationId
import com.soldavex.myschedule3.models.shiftsviewmodel.usecases.UseCaseGetEmployeeSchedule.getUiTimeFormat
import com.soldavex.myschedule3.repository.remote.MySchedule3Repository

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

import timber.log.Timber

internal object UseCaseFormatShiftRequestDetails {
    /**
     * Z accepts a numeric offset such as -0500. formatRequestTime parses into LocalDateTime, so
     * the offset is checked but dropped, and the clock time is shown as sent, not shifted to the
     * device zone.
     */
    private const val LOGILE_DATETIME_PATTERN = "yyyy-MM-dd'T'HH:mm:ssZ"

    /**
     * Suspends while the poster's profile and the home location number are fetched. The result is
     * built in one pass, and any exception from the helpers escapes to the caller.
     */
    suspend fun formatRequest(
        request: EmployeeRequest,
        repository: MySchedule3Repository,
        userProfileRepository: UserProfileRepository,
        debugToolPreferences: DebugToolPreferences,
        storeLocations: List<Location>,
        webContentUtil: WebContentUtil,
        startTranslation: String,
        endTranslation: String
    ): ShiftRequestDetailsUi {
        // This is the id of whoever posted the shift. It is null when the request has no
        // postShift, and then no profile lookup is made.
        val employeeId = request.postShift?.postByEmployeeId
        val userProfile = fetchUserProfile(repository, employeeId)

        //logic to calculate distance
        val userHomeLocationNumber = getEmployeeHomeLocationNumber(debugToolPreferences, repository, userProfileRepository)
        // Each store's payLocationId goes through LocationNumber.parse before it is compared. find
        // returns the first matching store, or null when none matches.
        val userHomeLocation = storeLocations.find { LocationNumber.parse(it.payLocationId) == userHomeLocationNumber }
        val postShiftLocationNumber = LocationNumber.parse(request.postShift?.chargeStoreNumber)
        val postShiftLocation = storeLocations.find { LocationNumber.parse(it.payLocationId) == postShiftLocationNumber }
        // Writes into the request object itself, so the distance is also visible through
        // originalRequest and through the shift later passed to mapShiftDetails.
        request.postShift?.let { postShift ->
            postShift.distanceFromHomeStore = getDistanceBetweenLocations(userHomeLocation, postShiftLocation)
        }

        // The row stays null when no profile was found, and the shift card then has no partner
        // row.
        val partnerProfileRowUi = userProfile?.let { profile ->
            val initials = getEmployeeInitials(profile)
            // Compares the parsed home number with the shift's parsed charge store number. That
            // result picks the profile image style.
            val isHomeDept = userHomeLocationNumber == postShiftLocationNumber
            val partnerName = formatPostByName(profile)
            val partnerProfileImage = getPartnerProfileImage(profile, isHomeDept, initials, webContentUtil)

            PartnerProfileImageRowUi(
                profileImage = partnerProfileImage,
                name = partnerName
            )
        }

        val requestStatus = request.requestStatusId

        // Text fields hold translation keys or fixed strings, chosen by request type or status. A
        // BidShift gets the bid wording and any other type gets the offer wording.
        return ShiftRequestDetailsUi(
            status = PillStatusScheme.forStatus(request.requestStatusId),
            reviewerInfo = if (requestStatus == EmployeeRequestStatus.Approved || requestStatus == EmployeeRequestStatus.Denied) formatReviewer(
                requestStatu = requestStatus,
                approver = request.processByHrName
            ) else null,
            requestTypeTextKey = if (request.requestTypeId == EmployeeRequestType.BidShift) "Bid sent to your manager" else "Offer sent to available shifts",
            cancelButtonTextKey = if (request.requestTypeId == EmployeeRequestType.BidShift) {
                "CANCEL_BID_POSITIVE_BUTTON"
            } else {
                "CANCEL_OFFER_POSITIVE_BUTTON"
            },
            submittedDate = formatRequestTime(request.requestTime),
            freeTextReason = request.freeTextReason,
            showFreeTextReason = request.requestTypeId == EmployeeRequestType.PostSchedule,
            originalShiftDetails = mapShiftDetails(
                availableShift = request.postShift,
                partnerInfo = partnerProfileRowUi,
                offFromTranslation = startTranslation,
                toTranslation = endTranslation,
                isBidOn = request.isBidOn
            ),
            shiftDate = formatShiftDate(request.startDate),
            originalRequest = request,
        )
    }

    /**
     * A null or blank id returns null without calling the repository. Otherwise a one-id set is
     * requested, and the first profile returned is used, or null if the list is empty.
     */
    private suspend fun fetchUserProfile(
        mySchedule3Repository: MySchedule3Repository,
        employeeId: String?
    ): Ms3UserProfile? {
        if (employeeId.isNullOrBlank()) return null

        val ids = setOf(employeeId)
        val profiles = mySchedule3Repository.fetchUserProfiles(ids)
        return profiles.firstOrNull()
    }

    /**
     * The name is first and last name joined by one space, with no trimming or reordering.
     */
    private fun formatPostByName(profile: Ms3UserProfile): String {
        val firstName = profile.firstName
        val lastName = profile.lastName
        val formattedPartnerName = "$firstName $lastName"
        return formattedPartnerName
    }

    private fun formatReviewer(approver: String?, requestStatu: EmployeeRequestStatus): ReviewerInfo? {
        // Blank approver yields null and throws; a null approver also throws. The name is read as
        // "Last, First": "Doe, Jane" splits to ["Doe,", "Jane"] and becomes "Jane Doe". A name
        // with no space is shown as a single token.
        val formattedApprover = if (approver != null && approver.isEmpty()) null else approver?.split(" ")?.let {
            // Only Approved and Denied reach this method, so any other status here means Denied.
            // The result is a translation key.
            val reviewerStatusText = if (requestStatu == EmployeeRequestStatus.Approved) "APPROVED_BY" else "DENIED_BY"
            // With a single token, any text after its last comma is cut, so "Doe," shows as "Doe".
            // A token with no comma is kept whole, because substringBeforeLast returns the whole
            // string when the comma is absent.
            val reviewerName = if (it.size < 2) it[0].substringBeforeLast(',') else it[1] + " " + it[0].substringBeforeLast(',')
            ReviewerInfo(reviewerStatusText, reviewerName)
        } ?: throw BusinessLogicError("incorrect formatting of approver")
        return formattedApprover
    }

    /**
     * Wraps the posted shift as a one-item ShiftsDay so the request screen can reuse the schedule
     * day layout. Fields a posted shift does not carry are filled with fixed placeholders.
     */
    private fun mapShiftDetails(
        availableShift: AvailableShift?,
        partnerInfo: PartnerProfileImageRowUi?,
        offFromTranslation: String,
        toTranslation: String,
        isBidOn: Boolean?
    ): ShiftsDay<ScheduleItem>? {
        // Returns null when the request has no posted shift, and the details then show no shift
        // card.
        if (availableShift == null) return null

        val dayOfWeek = getDayOfWeek(availableShift.scheduleDate)
        val formattedDate = getUiDateFormat(availableShift.scheduleDate)

        val shift = listOf(
            ScheduleItem(
                shiftId = availableShift.postId,
                transitionScheduleId = -1,
                task = availableShift.taskName ?: run{
                    // A missing task name is logged and shown as empty text, so the card still
                    // renders.
                    Timber.e(UnexpectedDataError("Was expecting object of type String, but was null instead"))
                    ""
                },
                startTime = getUiTimeFormat(availableShift.startTime ?: ""),
                endTime = getUiTimeFormat(availableShift.endTime ?: ""),
                storeLocation = null,
                storeLocationFormatted = null,
                totalShiftDuration = DateUtils2.formatDuration(availableShift.durationMin),
                lunchesList = emptyList(),
                breaksList = emptyList(),
                totalBreaksAndLunches = 0,
                comment = availableShift.shiftComments,
                segmentsList = mapShiftSegments(availableShift, offFromTranslation, toTranslation),
                hasRequest = true,
                isPosted = null,
                request = null,
                payTypeId = 0,
                requestId = null,
                payLocation = getLocationId(availableShift.chargeStoreNumber) ?: run {
                    // When getLocationId yields null, the error is logged and payLocation becomes
                    // an empty string.
                    Timber.e(UnexpectedDataError("Was expecting object of type String, but was null instead"))
                    ""
                },
                isHomeDept = true,
                rawStartTime = availableShift.startTime ?: "",
                rawEndTime = availableShift.endTime ?: "",
                rawDuration = availableShift.durationMin,
                leadTimeDays = getLeadTimeFromShiftStartTime(availableShift.startTime),
                chargeStoreNumber = availableShift.chargeStoreNumber,
                chargeDeptNumber = availableShift.chargeDeptNumber,
                subDeptName = null,
                date = formattedDate,
                day = dayOfWeek,
                profileImageRowUi = partnerInfo,
                isBenefitShift = null,
                benefitDurationForShift = null,
                isBidOn = isBidOn ?: false,
                isShiftInHomeStore = false,
                requestCommentToManager = ""
            )
        )
        // logileDate keeps the raw scheduleDate, while date holds the UI-formatted form of the
        // same value.
        val days = ShiftsDay<ScheduleItem>(
            day = dayOfWeek,
            logileDate = availableShift.scheduleDate,
            date = formattedDate,
            shifts = shift
        )
        return days
    }

    /**
     * Returns exactly two segments. The first is labelled with offFromTranslation and carries the
     * start time and task. The second is labelled with toTranslation and carries the end time with
     * an empty task.
     */
    private fun mapShiftSegments(availableShift: AvailableShift, offFromTranslation: String, toTranslation: String): List<ShiftSegment> {
        val shiftDetail = listOf(
            ShiftSegment(
                title = offFromTranslation,
                time = getUiTimeFormat(availableShift.startTime ?: ""),
                task = availableShift.taskName ?: ""
            ),
            ShiftSegment(
                title = toTranslation,
                time = getUiTimeFormat(availableShift.endTime ?: ""),
                task = ""
            ),
        )
        return shiftDetail
    }

    /**
     * Public so callers can format a request time on its own. A null time throws
     * BusinessLogicError, and a string not matching the pattern makes LocalDateTime.parse throw
     * DateTimeParseException.
     */
    fun formatRequestTime(requestTime: String?): String {
        if (requestTime == null) {
            throw BusinessLogicError("request did not have a requestTime")
        }
        // Parse the input time string
        val localDateTime = LocalDateTime.parse(requestTime, DateTimeFormatter.ofPattern(LOGILE_DATETIME_PATTERN))

        // Format the parsed date and time
        return DateTimeFormatter.ofPattern("M/d/yyyy 'at' h:mm:ssa")
            .format(localDateTime)
            .lowercase()
    }

    /**
     * A null date gives null rather than text. Otherwise the output is the full weekday name, a
     * space, then month/day without padding, in the default locale.
     */
    fun formatShiftDate(startDate: LocalDate?): String? {
        if (startDate == null) return null
        return startDate.format(DateTimeFormatter.ofPattern("EEEE M/d"))
    }
}
