package com.soldavex.partnerprofile.models.partnerprofile

import com.soldavex.core.utils.DateUtils2
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDate
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.time.temporal.ChronoUnit
import timber.log.Timber

/**
 * Model for any User that is a store partner and their associated fields.
 */
@JsonClass(generateAdapter = true)
data class User(

        /**
         * User Id.
         */
        @Json(name = "Id") val id: String? = "",

        /**
         * Full name of the partner.
         */
        @Json(name = "Name") val name: String? = "",

        /**
         * Partner's preference on whether to show service anniversary details.
         */
        @Json(name = "Hide_Partner_Celebrations__c") val hidePartnerCelebrations: Boolean? = false,

        /**
         * Partner's high resolution profile photo URL.
         */
        @Json(name = "FullPhotoUrl") val fullPhotoUrl: String? = "",

        /**
         * Partner's low resolution profile photo URL.
         */
        @Json(name = "SmallPhotoUrl") val smallPhotoUrl: String? = "",

        /*
         * First name of the partner.
         */
        @Json(name = "FirstName") val firstName: String? = "",

        /*
         * Last name of the partner.
         */
        @Json(name = "LastName") val lastName: String? = "",

        /**
         * Partner's raw last name.
         */
        @Json(name = "Raw_LastName__c") val rawLastName: String? = "",

        /**
         * Service anniversary of the partner.
         */
        @Json(name = "Service_Date__c") val serviceDate: String? = "",

        /**
         * Service of anniversary of the partner but public sensitive.
         */
        @Json(name = "Service_Date_Public__c") val serviceDatePublic: String = "",

        /**
         * Partner's phone number.
         */
        @Json(name = "Phone") val phone: String? = "",

        /**
         * Partner's personal email.
         */
        @Json(name = "Personal_Email__c") val personalEmail: String? = "",

        /**
         * Partner email.
         */
        @Json(name = "Email") val email: String? = "",

        /**
         * Partner's manager Id.
         */
        @Json(name = "ManagerId") val managerId: String? = "",

        /**
         * Partner's pay location.
         */
        @Json(name = "Pay_Location__c") val payLocation: String? = "",

        /**
         * Partner's department name.
         */
        @Json(name = "Department") val department: String? = "",

        /**
         * Partner's default language.
         */
        @Json(name = "LanguageLocaleKey") val languageLocaleKey: String? = "",

        /**
         * Partner's People Soft Id.
         */
        @Json(name = "sEmployee_ID__c") val peoplesoftId: String? = "",

        /**
         * Partner's OnePass ID.
         */
        @Json(name = "Onepass_ID__c") val onepassId: String? = "",

        /**
         * Partner's medium resolution profile photo URL.
         */
        @Json(name = "MediumPhotoUrl") val mediumPhotoUrl: String? = "",

        /**
         * Partner's OnePass expiration date
         */
        @Json(name = "Onepass_Password_Expiration__c") val onepassExpiration: String? = "",

        /**
         * Partner's "About Me" information
         */
        @Json(name = "AboutMe") val aboutMe: String? = "",

        /**
         * The role of this user.
         */
        @Json(name = "Role__c") val role: String? = "",

        /**
         * Partner's favorite own brands product.
         */
        @Json(name = "Favorite_OB__c") val favoriteOwnBrand: String? = ""
) {

    companion object {

        /**
         * The trailing Z expects an offset like +0000 with no colon, e.g.
         * 2024-05-01T13:00:00.000+0000; an offset written as +00:00 or a literal Z will not parse.
         */
        private const val BACKEND_EXPIRATION_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSZ"
    }

    /**
     * The partner's initials.
     */
    val initials: String = "${firstName?.firstOrNull()}${lastName?.firstOrNull()}"

    /**
     * The number of days until the user's onepass expires.
     */
    val daysUntilOnePassExpires: Int? = if (onepassExpiration.isNullOrBlank()) {
        // Null means no expiration is known, which is distinct from zero days left.
        null
    } else {

        // Parsing happens in the constructor, so a non-blank value that does not match the pattern
        // throws DateTimeParseException and the whole User fails to build; blank or null skips
        // parsing.
        val parsedDate = ZonedDateTime
                .parse(onepassExpiration, DateTimeFormatter.ofPattern(BACKEND_EXPIRATION_DATE_FORMAT))
                .withZoneSameInstant(DateUtils2.CENTRAL_TIME_ZONE)

        // Math.abs folds past and future together, so an expiration 3 days ago and one 3 days
        // ahead both give 3; pair this with isOnePassExpired to tell them apart. DAYS.between
        // truncates toward zero, so 47 hours away counts as 1 day.
        Math.abs(ChronoUnit.DAYS.between(ZonedDateTime.now(DateUtils2.CENTRAL_TIME_ZONE), parsedDate).toInt())
    }

    /**
     * If the user's onepass is expired.
     */
    val isOnePassExpired: Boolean = if (onepassExpiration.isNullOrBlank()) {
        // A missing expiration is treated as not expired rather than expired.
        false
    } else {
        // Must be given the same pattern as the day count above so both properties read the value
        // alike.
        DateUtils2.isDateInPast(BACKEND_EXPIRATION_DATE_FORMAT, onepassExpiration)
    }

    /**
     * The user's service anniversary date's year (i.e: 2019).
     */
    val serviceYear: String =
        serviceDate.takeUnless(String?::isNullOrBlank)?.let {
            try {
                // LocalDate.parse expects ISO yyyy-MM-dd, e.g. 2019-06-15 gives "2019"; any time
                // part makes it fail.
                LocalDate.parse(it).year.toString()

            } catch (parseException: DateTimeParseException) {
                // A bad date is logged and turned into null so the elvis below shows "-" instead
                // of throwing.
                Timber.e(parseException)
                null
            }
        }
                ?: "-"
}
