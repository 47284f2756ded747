package com.soldavex.partnernet.features.tools

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.soldavex.core.sharedprefsUtil.SharedPrefsUtil
import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

/**
 * Object for encapsulating logic for when the image modal reminder should be shown.
 */
object UseCaseImageModal {

    /**
     * Determine whether the modal should be displayed based upon local ruleset.
     */
    fun shouldDisplayImageModalReminderBasedOnLocalRuleset(sharedPrefsUtil: SharedPrefsUtil): Boolean {
        // An empty or missing value gives a frequency of 1 day; any other text that is not a whole
        // number throws on toLong.
        val imageModalReminderFrequency =
            sharedPrefsUtil.getString("image_modal_reminder_frequency", "")
                .let { if (it.isNullOrEmpty()) "1" else it }.toLong()

        // An empty value gives a maximum of 0, so the local ruleset never shows the modal until
        // this is set.
        val imageModalReminderTotalTimes =
            sharedPrefsUtil.getString("image_modal_reminder_total_times", "")
                .let { if (it.isNullOrEmpty()) "0" else it }.toLong()

        // This key holds the last display date as "MM/dd/yyyy", although its name says frequency.
        val imageModalLastDateDisplayed =
            sharedPrefsUtil.getString("add_profile_image_reminder_frequency", "")

        // The display count is read with getLong, while the local limits above are read as
        // strings.
        val imageModalReminderTimesDisplayed =
            sharedPrefsUtil.getLong("add_profile_image_reminder_total_times", 0L)

        return isGreaterThanSetFrequencyAndLessThanMaxTimesShown(
            imageModalReminderFrequency,
            imageModalReminderTotalTimes,
            imageModalLastDateDisplayed,
            imageModalReminderTimesDisplayed
        )
    }

    /**
     * Determine whether the modal should be displayed based upon remote ruleset.
     */
    fun shouldDisplayImageModalReminderBasedOnRemoteRuleset(
        sharedPrefsUtil: SharedPrefsUtil,
        remoteConfig: FirebaseRemoteConfig
    ): Boolean {

        val imageModalLastDateDisplayed =
            sharedPrefsUtil.getString("add_profile_image_reminder_frequency", "")

        val imageModalReminderTimesDisplayed =
            sharedPrefsUtil.getLong("add_profile_image_reminder_total_times", 0L)

        // The limits come from remote config, but the last date and the count still come from the
        // same local preferences as the local ruleset.
        return isGreaterThanSetFrequencyAndLessThanMaxTimesShown(
            remoteConfig.getLong("add_profile_image_reminder_frequency"),
            remoteConfig.getLong("add_profile_image_reminder_total_times"),
            imageModalLastDateDisplayed,
            imageModalReminderTimesDisplayed
        )
    }

    /**
     * Check that the modal was shown fewer than the max times and the frequency has passed.
     */
    private fun isGreaterThanSetFrequencyAndLessThanMaxTimesShown(
        imageModalReminderFrequency: Long,
        imageModalMaxReminders: Long,
        imageModalLastDateDisplayed: String?,
        imageModalReminderTimesDisplayed: Long
    ): Boolean {
        // The count is checked first, so once the maximum is reached the date is never parsed.
        return imageModalReminderTimesDisplayed < imageModalMaxReminders &&
                isGreaterThanSetRemoteFrequency(imageModalReminderFrequency, imageModalLastDateDisplayed)
    }

    /**
     * Check to see if days satisfy the remote frequency
     */
    private fun isGreaterThanSetRemoteFrequency(
        imageModalReminderFrequency: Long,
        imageModalLastDateDisplayed: String?
    ): Boolean {
        if (!imageModalLastDateDisplayed.isNullOrEmpty()) {
            // A stored date that does not match "MM/dd/yyyy" makes parseDateTime throw.
            val dateDifference = calculateDaysBetweenDates(
                imageModalLastDateDisplayed,
                getCurrentDateAsString()
            )

            // With a frequency of 3, a modal last shown on 01/01/2024 shows again on 01/04/2024,
            // because 3 >= 3 is true.
            return dateDifference >= imageModalReminderFrequency
        }
        return true // If it has never been displayed it will return true.
    }

    /**
     * Generate a String date value representing today.
     */
    fun getCurrentDateAsString(): String {
        val todayInPartnerNetFormat = DateTime.now()
        val formatter = DateTimeFormat.forPattern("MM/dd/yyyy")
        return formatter.print(todayInPartnerNetFormat)
    }

    /**
     * Calculate the difference in days between two dates
     */
    private fun calculateDaysBetweenDates(date1: String, date2: String): Int {
        val formatter: DateTimeFormatter =
            DateTimeFormat.forPattern("MM/dd/yyyy")

        val dateTime1 = formatter.parseDateTime(date1)
        val dateTime2 = formatter.parseDateTime(date2)
        // Both dates are parsed at midnight, so the result counts whole calendar days; it is
        // negative if the stored date is in the future.
        return Days.daysBetween(dateTime1, dateTime2).days
    }
}
