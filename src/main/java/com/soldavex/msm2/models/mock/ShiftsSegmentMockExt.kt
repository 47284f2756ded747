package com.soldavex.msm2.models.mock

import com.soldavex.msm2.models.location.Location
import com.soldavex.msm2.models.shiftsResponse.ActivityType
import com.soldavex.msm2.models.shiftsResponse.ShiftsSegment

/**
 * Six same-day segments running back to back from 06:00 to 18:00, each ending where the next
 * starts. For example, lunch covers minutes(10) = 600 to minutes(10, 30) = 630.
 */
val segmentTestData: List<ShiftsSegment> = listOf(
    ShiftsSegment.mock("1", ActivityType.TASK, "Delivery", minutes(6), minutes(6), minutes(8)),
    ShiftsSegment.mock("2", ActivityType.TASK, "Stocker", minutes(8), minutes(8), minutes(10)),
    ShiftsSegment.mock("3", ActivityType.LUNCH, "Lunch", startTime = minutes(10), endTime = minutes(10, 30)),
    ShiftsSegment.mock("4", ActivityType.TASK, "Cashier", startTime = minutes(10, 30), endTime = minutes(15)),
    ShiftsSegment.mock("5", ActivityType.BREAK, "Break", startTime = minutes(15), endTime = minutes(15, 15)),
    ShiftsSegment.mock("6", ActivityType.TASK, "Cashier", startTime = minutes(15, 15), endTime = minutes(18))
)

/**
 * Overnight segments keep counting past 24 hours instead of wrapping, so minutes(30) = 1800 means
 * 06:00 on the next day and the last segment ends at minutes(39) = 2340.
 */
val segmentTestDataOvernight: List<ShiftsSegment> = listOf(
    ShiftsSegment.mock("10", ActivityType.TASK, "Overnight", minutes(23), minutes(23), minutes(30)),
    ShiftsSegment.mock("1", ActivityType.TASK, "Delivery", minutes(30), minutes(30), minutes(32)),
    ShiftsSegment.mock("2", ActivityType.TASK, "Stocker", startTime = minutes(32), endTime = minutes(34)),
    ShiftsSegment.mock("3", ActivityType.LUNCH, "Lunch", startTime = minutes(34), endTime = minutes(34, 30)),
    ShiftsSegment.mock("4", ActivityType.TASK, "Cashier", startTime = minutes(34, 30), endTime = minutes(39))
)


/**
 * @param hours24 - (in 24 hour time) used to calculate how many minutes have passed since 00:00
 *
 * @param minutes - the number of minutes beyond the hour.  This should be less than 60
 *
 * @return the number of minutes beyond 00:00
 */
fun minutes(hours24: Int, minutes: Int = 0): Int = (hours24 * 60) + minutes


/**
 * Return [ShiftsSegment] examples based on different circumstances.
 *
 * For any of the parameters returned, the caller can override the default value while keeping others the same.
 * E.g. [ShiftsSegment.mock].copy(taskName = "Blah")
 *
 * @param startTime - this should be an integer indicating how many minutes have passed since 00:00.  There is a util method called minutes that can be called and only needs to be passed hours and minutes.
 *
 * @param actualStartTime - same as above
 *
 * @param endTime - same as above
 */
fun ShiftsSegment.Companion.mock(
    id: String = "7-2230-43-1769-0",
    activityType: ActivityType = ActivityType.TASK,
    taskName: String = "Daytime Stocker",
    startTime: Int,
    actualStartTime: Int? = null,
    endTime: Int? = null,
    isRemoved: Boolean = false,
    location: Location = Location("Kerville", "00770A"),
    staffGroupId: String = "07",
    staffGroupName: String = "Grocery"
): ShiftsSegment {
    // Without an explicit end, the length depends on the activity type: lunch is 30 minutes,
    // either break is 15, and anything else is 60. For example, a lunch starting at 600 ends at
    // 630.
    val endingTime = endTime ?: when (activityType) {
        ActivityType.LUNCH -> startTime + 30
        ActivityType.BREAK, ActivityType.BREAK_TWO -> startTime + 15
        else -> startTime + 60
    }

    // Only the listed fields vary per call. The workforce, segment, task and personnel numbers
    // stay fixed, and actualEndTime is always null.
    return ShiftsSegment(
        id = id,
        weekInd = null,
        unitSkey = null,
        unitId = location.id,
        taskId = 309,
        taskName = taskName,
        shiftSeqNo = null,
        staffGroupId = staffGroupId,
        staffGroupName = staffGroupName,
        storeId = location.id,
        storeName = location.name,
        personId = null,
        genShiftId = null,
        iterationType = null,
        activityType = activityType,
        startTime = startTime,
        actualStartTime = actualStartTime,
        endTime = endingTime,
        actualEndTime = null,
        duration = (endingTime - startTime).toDouble(),
        isRemoved = isRemoved
    )
}
