package com.soldavex.myschedule3.models.data

import com.soldavex.core.compose.theme.DlsColorV2
import com.soldavex.myschedule3.models.data.requests.EmployeeRequestStatus

/**
 * Contains information for how to display a request status pill.
 */
data class PillStatusScheme(
    val description: String,
    val backgroundColor: DlsColorV2,
    val borderColor: DlsColorV2,
    val textColor: DlsColorV2
) {
    companion object {
        /**
         * Creates a pill with the primary color scheme.
         */
        fun createPrimary(text: String): PillStatusScheme {
            // Fields are positional: description, background, border, text color.
            return PillStatusScheme(
                text,
                DlsColorV2.PrimaryLighter,
                DlsColorV2.PrimaryDark,
                DlsColorV2.PrimaryDarker
            )
        }

        /**
         * Creates a pill with the success color scheme.
         */
        fun createSuccess(text: String): PillStatusScheme {
            // Border and text share one shade here, unlike the primary and warning schemes.
            return PillStatusScheme(
                text,
                DlsColorV2.SuccessLighter,
                DlsColorV2.SuccessDark,
                DlsColorV2.SuccessDark
            )
        }

        /**
         * Creates a pill with the warning color scheme.
         */
        fun createWarning(text: String): PillStatusScheme {
            return PillStatusScheme(
                text,
                DlsColorV2.WarningLighter,
                DlsColorV2.WarningDark,
                DlsColorV2.WarningDarker
            )
        }

        /**
         * Creates a pill with the danger color scheme.
         */
        fun createDanger(text: String): PillStatusScheme {
            return PillStatusScheme(
                text,
                DlsColorV2.DangerLighter,
                DlsColorV2.DangerDark,
                DlsColorV2.DangerDark
            )
        }

        /**
         * Creates a pill with the neutral color scheme.
         */
        fun createNeutral(text: String): PillStatusScheme {
            // The neutral scheme uses surface and border tokens instead of a status color family.
            return PillStatusScheme(
                text,
                DlsColorV2.SurfaceThree,
                DlsColorV2.BorderTwo,
                DlsColorV2.Dark
            )
        }

        /**
         * Like [createPrimary], but with the base primary color as the border.
         */
        fun createNewPunch(text: String): PillStatusScheme {
            return PillStatusScheme(
                text,
                DlsColorV2.PrimaryLighter,
                DlsColorV2.PrimaryBase,
                DlsColorV2.PrimaryDarker
            )
        }

        /**
         * Creates a color scheme based on status of the request.
         */
        fun forStatus(status: EmployeeRequestStatus?, isBidOn: Boolean? = false): PillStatusScheme {
            // Order matters: the bid-on Posted case must precede plain Posted, or bid-on posts
            // would show as awaiting bids.
            return when {
                // isBidOn is nullable; only an explicit true counts as bid on, so null behaves
                // like false.
                status == EmployeeRequestStatus.Posted && isBidOn == true -> createNeutral("PENDING_MANAGER_REVIEW")
                status == EmployeeRequestStatus.Posted -> createNeutral("PENDING_BIDS")
                status == EmployeeRequestStatus.Approved -> createSuccess("APPROVED")
                status == EmployeeRequestStatus.Denied -> createDanger("DENIED")
                status == EmployeeRequestStatus.Pending -> createNeutral("PENDING_MANAGER_REVIEW")
                status == EmployeeRequestStatus.Expired -> createWarning("EXPIRED")
                // Deleted and Cancelled share one label, so users see no difference between them.
                status == EmployeeRequestStatus.Deleted -> createWarning("CANCELED")
                status == EmployeeRequestStatus.Cancelled -> createWarning("CANCELED")
                // Acknowledged is shown the same as Approved.
                status == EmployeeRequestStatus.Acknowledged -> createSuccess("APPROVED")
                else -> throw IllegalArgumentException()
            }
        }
    }
}
