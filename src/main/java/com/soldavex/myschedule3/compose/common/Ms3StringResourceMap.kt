/*
 * Gives string keys to the app's text resources and hands that table to a shared core function in
 * one call. The nested objects are only namespaces of compile-time String constants grouped by
 * screen. `registerStrings` is the one place that pairs each key with an `R.string` id, taken from
 * either the app module or the core module. Several constants in different groups hold the same
 * string, so they reach one map entry whatever name a caller uses. A constant that no pair uses
 * gets no entry from this call, even if it is declared here.
 */
package com.soldavex.myschedule3.compose.common

import com.soldavex.core.exceptions.exceptionv2.registerStringResource
import com.soldavex.myschedule3.R

/**
 * Holds no mutable state: apart from `registerStrings`, every member is a `const val` String, so
 * each use is inlined at compile time. Changing a value here changes the key at every call site
 * that names the constant, once that code is recompiled.
 */
object Ms3StringResourceMap {
    /**
     * Builds the whole key-to-resource table as one `mapOf` expression and passes it on in a
     * single call, so nothing is stored in this object. What happens to the map afterwards, and
     * whether a second call merges or replaces it, is up to `registerStringResource`. To make a
     * new constant resolvable, add a pair here as well as declaring it, because declaring it alone
     * registers nothing.
     */
    fun registerStrings() {
        // When two pairs in `mapOf` share a key string, the later value wins and the entry keeps
        // the earlier position. Three key strings repeat here, and each repeat maps to the same
        // resource, so nothing is lost. `AvailabilityRequest.PENDING` and
        // `TimeOff.TIME_OFF_PENDING` are both "PENDING" and both map to `R.string.pending`.
        // "CLOSED" repeats the same way, and both "CANCEL_BID_SUCCESS_TITLE" constants map to
        // `your_bid_has_been_canceled`. A new pair that reuses an existing string with a different
        // resource would quietly replace the earlier text for every constant holding that string.
        registerStringResource(
            mapOf(
                //General
                ShiftDetails.OFFER_SENT to R.string.shift_offered_up_to_Partners,
                ShiftDetails.OFFER_SENT_BODY to R.string.youre_still_responsible_for_this_shift_until_someone_else_takes_it_and_its_approved_by_your_manager,
                ShiftDetails.OK_BUTTON_TEXT to com.soldavex.core.R.string.ok,
                ShiftDetails.CANCEL_SHIFT_WARINING_TITLE to R.string.are_you_sure_you_want_to_cancel_this_offer,
                ShiftDetails.CANCEL_SHIFT_WARNING_BODY to R.string.this_will_permanently_delete_your_offer_and_your_changes_wont_be_saved,
                ShiftDetails.CANCEL_SHIFT_NEGATIVE_BUTTON to R.string.go_back,
                ShiftDetails.CANCEL_SHIFT_POSITIVE_BUTTON to R.string.cancel_offer,
                ShiftDetails.CANCEL_SHIFT_CONFIRM_TITLE to R.string.your_offer_has_been_canceled,
                ShiftDetails.CANCEL_SHIFT_CONFIRM_BODY to R.string.weve_moved_it_to_your_closed_requests_,
                //Requests
                ShiftRequests.REQUEST_CARD_OFFER_TITLE to R.string.offer,
                ShiftRequests.REQUEST_CARD_BID_TITLE to R.string.Bid,
                ShiftRequests.REQUEST_CARD_STATUS_REVIEWED_BY_MANAGER to R.string.reviewed_by_your_manager,
                ShiftRequests.REQUEST_CARD_STATUS_SENT_TO_AVAILABLE_SHIFTS to R.string.sent_to_available_shifts,
                ShiftRequests.REQUEST_CARD_STATUS_SENT_TO_MANAGER to R.string.sent_to_your_manager,
                ShiftRequests.REQUEST_DETAILS_SENT_TO_AVAILABLE_SHIFTS to R.string.offer_sent_to_available_shifts,
                ShiftRequests.REQUEST_DETAILS_SENT_TO_MANAGER to R.string.bid_sent_to_your_manager,
                ShiftRequests.SHIFT_DATE_OF to R.string.shift_date_of,
                ShiftRequests.PENDING_HEADER to R.string.pending,
                ShiftRequests.CLOSED_HEADER to R.string.closed,
                AvailabilityRequestDetails.CANCEL_REQUEST_CONFIRM_TITLE to R.string.are_you_sure_youd_like_to_cancel_this_request,
                AvailabilityRequestDetails.CANCEL_REQUEST_CONFIRM_BODY to R.string.this_will_permanently_delete_your_request_and_your_changes_wont_be_saved,
                AvailabilityRequestDetails.CANCEL_REQUEST_CONFIRM_NEGATIVE_BUTTON to R.string.go_back,
                AvailabilityRequestDetails.CANCEL_REQUEST_CONFIRM_POSITIVE_BUTTON to R.string.cancel_request,
                AvailabilityRequestDetails.CANCEL_REQUEST_COMPLETED_TITLE to R.string.your_request_has_been_canceled,
                AvailabilityRequestDetails.CANCEL_REQUEST_COMPLETED_BODY to R.string.weve_moved_it_to_your_closed_requests,
                AvailabilityRequestDetails.CANCEL_REQUEST_COMPLETED_BUTTON to com.soldavex.core.R.string.ok,
                //Availability Requests
                AvailabilityRequest.PENDING to R.string.pending,
                AvailabilityRequest.CLOSED to R.string.closed,
                AvailabilityRequest.PERMANENT_CHANGE to R.string.permanent_change,
                AvailabilityRequest.TEMPORARY_CHANGE to R.string.temporary_change,
                ShiftDetails.APPROVED_BY to R.string.approved_by,
                ShiftDetails.DENIED_BY to R.string.denied_by,
                AvailabilityRequest.SENT_TO_YOUR_MANAGER to R.string.sent_to_your_manager,
                AvailabilityRequest.REVIEWED_BY_YOUR_MANAGER to R.string.reviewed_by_your_manager,
                AvailabilityRequest.STARTING_DATE_PREFIX to R.string.starting_date,
                AvailabilityRequest.PillStatus.PENDING_MANAGER_REVIEW to R.string.pending_manager_review,
                AvailabilityRequest.PillStatus.APPROVED to R.string.approved,
                AvailabilityRequest.PillStatus.DENIED to R.string.denied,
                AvailabilityRequest.PillStatus.EXPIRED to R.string.expired,
                AvailabilityRequest.PillStatus.DELETED to R.string.canceled,
                AvailabilityRequest.PillStatus.CANCELED to R.string.canceled,
                AvailabilityRequest.PillStatus.PENDING_BIDS to R.string.pending_bids,
                //Capitalized days of the week
                MONDAY_ABBREVIATION to R.string.mon,
                TUESDAY_ABBREVIATION to R.string.tue,
                WEDNESDAY_ABBREVIATION to R.string.wed,
                THURSDAY_ABBREVIATION to R.string.thu,
                FRIDAY_ABBREVIATION to R.string.fri,
                SATURDAY_ABBREVIATION to R.string.sat,
                SUNDAY_ABBREVIATION to R.string.sun,
                // Text resources for availability request details
                COMMENTS_FILLER to R.string.no_comments,
                AvailabilityRequestDetails.REASONS_FILLER to R.string.no_reason_selected,
                ERROR_TITLE to com.soldavex.core.R.string.business_error_title,
                // Text resources for new availability request screen
                UNAVAILABLE to R.string.unavailable,
                NewAvailabilityRequest.REQUEST_TYPE to R.string.request_type,
                NewAvailabilityRequest.CANCEL to com.soldavex.core.R.string.cancel,
                NewAvailabilityRequest.PERMANENT_AVAILABILITY to R.string.permanent_availability,
                NewAvailabilityRequest.TEMPORARY_AVAILABILITY to R.string.temporary_availability,
                NewAvailabilityRequest.EXIT_DIALOG_TITLE to R.string.exit_without_saving,
                NewAvailabilityRequest.EXIT_DIALOG_BODY to R.string.if_you_leave_your_changes_wont_be_saved,
                NewAvailabilityRequest.POSITIVE_BUTTON_TEXT to R.string.exit,
                NewAvailabilityRequest.NEGATIVE_BUTTON_TEXT to com.soldavex.core.R.string.cancel,
                NewAvailabilityRequest.NO_PREFERENCE to R.string.no_preference,
                // Text resources for available shifts screen
                AvailableShifts.START_SEGMENT_TITLE to R.string.start,
                AvailableShifts.END_SEGMENT_TITLE to R.string.end,
                AvailableShifts.MONDAY_FULL_DAY to R.string.monday,
                AvailableShifts.TUESDAY_FULL_DAY to R.string.tuesday,
                AvailableShifts.WEDNESDAY_FULL_DAY to R.string.wednesday,
                AvailableShifts.THURSDAY_FULL_DAY to R.string.thursday,
                AvailableShifts.FRIDAY_FULL_DAY to R.string.friday,
                AvailableShifts.SATURDAY_FULL_DAY to R.string.saturdays,
                AvailableShifts.SUNDAY_FULL_DAY to R.string.sundays,
                AvailableShifts.CANCEL_BID_CONFIRMATION_TITLE to R.string.are_you_sure_you_want_to_cancel_this_bid,
                AvailableShifts.CANCEL_BID_CONFIRMATION_TEXT to
                        R.string.this_will_permanently_delete_your_bid_and_your_changes_wont_be_saved,
                AvailableShifts.CANCEL_BID_SUCCESS_TEXT to R.string.weve_moved_it_to_your_closed_requests,
                AvailableShifts.CANCEL_BID_BUTTON_CONFIRMATION to R.string.cancel_bid,
                AvailableShifts.BID_REQUEST_SENT_TITLE to R.string.bid_request_sent,
                AvailableShifts.BID_REQUEST_SENT_TEXT to R.string.if_its_approved_it_will_show_up_in_your_shifts,
                AvailableShifts.CANCEL_BID_SUCCESS_TITLE to R.string.your_bid_has_been_canceled,
                // Cancel bid dialog
                ShiftRequests.CANCEL_BID_TITLE to R.string.are_you_sure_you_want_to_cancel_this_bid,
                ShiftRequests.CANCEL_BID_BODY to R.string.this_will_permanently_delete_your_bid_and_your_changes_wont_be_saved,
                ShiftRequests.CANCEL_BID_POSITIVE_BUTTON to R.string.cancel_bid,
                ShiftRequests.CANCEL_BID_SUCCESS_TITLE to R.string.your_bid_has_been_canceled,
                ShiftRequests.CANCEL_OFFER_TITLE to R.string.are_you_sure_you_want_to_cancel_this_offer,
                ShiftRequests.CANCEL_OFFER_BODY to R.string.this_will_permanently_delete_your_offer_and_your_changes_wont_be_saved,
                ShiftRequests.CANCEL_OFFER_POSITIVE_BUTTON to R.string.cancel_offer,
                ShiftRequests.CANCEL_OFFER_SUCCESS_TITLE to R.string.your_offer_has_been_canceled,
                ShiftRequests.CANCEL_REQUEST_NEGATIVE_BUTTON to R.string.go_back,
                ShiftRequests.CANCEL_REQUEST_SUCCESS_BODY to R.string.weve_moved_it_to_your_closed_requests,
                ShiftRequests.CANCEL_REQUEST_SUCCESS_BUTTON to com.soldavex.core.R.string.ok,
                // Text resources for review availability requests screen
                SUBMIT to R.string.submit,
                Settings.CONFIRM_TEXT to R.string.confirm,
                Settings.CANCEL_NETWORK_REQUEST_TEXT to
                        R.string.are_you_sure_you_want_to_continue_if_you_have_pending_bids_in_this_location_they_will_be_canceled,
                Settings.CANNOT_REMOVE_NETWORK_REQUEST_TITLE to R.string.cannot_remove_network_assignment,
                Settings.CANNOT_REMOVE_NETWORK_REQUEST_TEXT to
                        R.string.you_have_one_or_more_upcoming_shifts_in_this_location___,
                Settings.UNABLE_TO_OPEN_MAP_ERROR to R.string.unable_to_open_map,
                ReviewAvailabilityRequest.SUBMIT_AVAILABILITY_CONFIRMATION_TITLE to R.string.your_availability_request_has_been_submitted,
                ReviewAvailabilityRequest.SUBMIT_AVAILABILITY_CONFIRMATION_BODY to R.string.your_manager_will_review_your_request,
                ShiftDetails.EDIT_BUTTON_TEXT to R.string.edit,
                // Text resources for time off screen
                TimeOff.UNPAID_TIME_OFF to R.string.unpaid_time_off,
                TimeOff.TIME_OFF_SICK_PAY to R.string.sick_pay,
                TimeOff.TIME_OFF_VACATION to R.string.vacation,
                TimeOff.TIME_OFF_COMPANY_HOLIDAY to R.string.company_holiday,
                TimeOff.TIME_OFF_MED_BANK_FOR_FAVOR to R.string.med_bank_for_favor,
                TimeOff.TIME_OFF_PARTNER_HOLIDAY to R.string.partner_holiday,
                TimeOff.TIME_OFF_JURY_DUTY to R.string.jury_duty,
                TimeOff.TIME_OFF_FUNERAL_PAY_IMMEDIATE_FAMILY to R.string.funeral_pay_for_immediate_family,
                TimeOff.TIME_OFF_FUNERAL_PAY_NON_IMMEDIATE_FAMILY to R.string.funeral_pay_for_non_immediate_family,
                TimeOff.TIME_OFF_FOR_FAVOR to R.string.paid_time_off_for_favor,
                TimeOff.NO_REASON_SELECTED to R.string.no_reason_selected,
                TimeOff.NO_COMMENTS to R.string.no_comments,
                TimeOff.CANCEL_TIMEOFF_REQUEST_TITLE to R.string.are_you_sure_you_want_to_cancel_this_request,
                TimeOff.TIME_OFF_STATUS_SENT_TO_MANAGER to R.string.sent_to_your_manager,
                TimeOff.TIME_OFF_REQUEST_TYPE to R.string.request_type,
                TimeOff.TIME_OFF_REQUEST_SUBMITTED to R.string.submitted,
                TimeOff.TIME_OFF_REQUEST_REASON to R.string.reason,
                TimeOff.TIME_OFF_REQUEST_DATES to R.string.date,
                TimeOff.TIME_OFF_HOURS_FOR to R.string.hours_for,
                TimeOff.TIME_OFF_UNPLANNED_VACATION to R.string.unplanned_vacation,
                TimeOff.TIME_OFF_PUNCH_REQUEST to R.string.punch_request,
                TimeOff.TIME_OFF_PENDING to R.string.pending,
                TimeOff.TIME_OFF_CLOSED to R.string.closed,
                // Text resources for Timesheet screen
                Timesheet.TIME_SHEET_ENTITLEMENT_REQUEST_TITLE to R.string.entitlement_request,
                Timesheet.TIME_SHEET_PUNCH_REQUEST_TITLE to R.string.punch_request,
                Timesheet.TIME_SHEET_START_SHIFT to R.string.shift_start,
                Timesheet.TIME_SHEET_START_LUNCH to R.string.lunch_start,
                Timesheet.TIME_SHEET_END_LUNCH to R.string.lunch_end,
                Timesheet.TIME_SHEET_END_SHIFT to R.string.shift_end,
                TimeOff.TIME_OFF_COMPANY_HOLIDAY_UNPLANNED to R.string.unplanned_company_holiday,
                TimeOff.TIME_OFF_PARTNER_HOLIDAY_UNPLANNED to R.string.unplanned_partner_holiday,
                Timesheet.TIME_SHEET_MISSED_PUNCH to R.string.missed_punch,
                Timesheet.TIME_SHEET_NOW to R.string.timesheets_now,
                TimeOff.REQUEST_TIME_OFF to R.string.request_time_off,
                Timesheet.TIME_SHEET_TRANSITION to R.string.transition,
                Timesheet.TIME_SHEET_TRANSITION_END to R.string.end_transition,
                Timesheet.MISSED_PUNCH to R.string.missed_punch,
                Timesheet.TIME_SHEET_REQUEST_CAN_NOT_BE_EDITED to R.string.request_can_not_be_edited,
                TimeOff.TIME_OFF_SYSTEM_MESSAGE to
                        R.string.added_by_system_this_is_part_of_a_larger_request_from_date_to_date_that_was_split_into_x_requests,
                Timesheet.TIME_SHEET_PT_VACATION_UNPLANNED to R.string.pt_unplanned_vacation,
            )
        )
    }

    //Ms3 Strings to include app wide
    const val SUNDAY_ABBREVIATION = "Sun"
    /**
     * The seven abbreviation keys sit at the top level rather than in a group, and their values
     * are three-letter labels rather than upper-case names. Each maps to the matching `R.string`
     * day resource (`Mon` to `mon`, and so on). As map keys they match only by exact,
     * case-sensitive equality.
     */
    const val MONDAY_ABBREVIATION = "Mon"
    const val TUESDAY_ABBREVIATION = "Tue"
    const val WEDNESDAY_ABBREVIATION = "Wed"
    const val THURSDAY_ABBREVIATION = "Thu"
    const val FRIDAY_ABBREVIATION = "Fri"
    const val SATURDAY_ABBREVIATION = "Sat"

    /**
     * Mixes two key styles. Some values are readable phrases ("Shift date of", "Offer"), and
     * others repeat the constant name. Both kinds are only map keys: the text shown comes from the
     * mapped resource.
     */
    object ShiftRequests {
        //General
        const val SHIFT_DATE_OF = "Shift date of"
        /**
         * "Pending" and "Closed" differ in case from `AvailabilityRequest.PENDING` and `CLOSED`,
         * so they are separate keys. Both pairs still resolve to `R.string.pending` and
         * `R.string.closed`.
         */
        const val PENDING_HEADER = "Pending"
        const val CLOSED_HEADER = "Closed"

        //Request Cards
        const val REQUEST_CARD_OFFER_TITLE = "Offer"
        /**
         * These card keys are whole phrases. Editing the wording of a value changes the key
         * itself, not the text on screen; the text on screen comes from the paired resource.
         */
        const val REQUEST_CARD_BID_TITLE = "Bid"
        const val REQUEST_CARD_STATUS_REVIEWED_BY_MANAGER = "Reviewed by your manager"
        const val REQUEST_CARD_STATUS_SENT_TO_AVAILABLE_SHIFTS = "Sent to available shifts"
        const val REQUEST_CARD_STATUS_SENT_TO_MANAGER = "Sent to your manager"

        //Request Details
        const val REQUEST_DETAILS_SENT_TO_AVAILABLE_SHIFTS = "Offer sent to available shifts"
        /**
         * Although the group is named for requests in general, this key is paired with
         * `R.string.bid_sent_to_your_manager`. The one above it is paired with
         * `offer_sent_to_available_shifts`.
         */
        const val REQUEST_DETAILS_SENT_TO_MANAGER = "Bid sent to your manager"

        /**
         * `TimeOff.CANCEL_REQUEST_SUCCESS_BODY` holds the same string but is never paired itself.
         * It therefore resolves through this entry to `weve_moved_it_to_your_closed_requests`.
         */
        const val CANCEL_REQUEST_SUCCESS_BODY = "CANCEL_REQUEST_SUCCESS_BODY"
        const val CANCEL_REQUEST_SUCCESS_BUTTON = "CANCEL_REQUEST_SUCCESS_BUTTON"
        const val CANCEL_OFFER_TITLE = "CANCEL_OFFER_TITLE"
        const val CANCEL_OFFER_BODY = "CANCEL_OFFER_BODY"
        const val CANCEL_OFFER_POSITIVE_BUTTON = "CANCEL_OFFER_POSITIVE_BUTTON"
        const val CANCEL_OFFER_SUCCESS_TITLE = "CANCEL_OFFER_SUCCESS_TITLE"
        /**
         * Equals `TimeOff.CANCEL_REQUEST_NEGATIVE_BUTTON`, so both names resolve to
         * `R.string.go_back` through the single pair that uses this constant.
         */
        const val CANCEL_REQUEST_NEGATIVE_BUTTON = "CANCEL_REQUEST_NEGATIVE_BUTTON"
        /**
         * These bid-cancel keys pair with the same resources as the `AvailableShifts` cancel-bid
         * keys. `CANCEL_BID_SUCCESS_TITLE` has the very same string in both groups, so the map
         * ends up with one entry for it.
         */
        const val CANCEL_BID_TITLE = "CANCEL_BID_TITLE"
        const val CANCEL_BID_BODY = "CANCEL_BID_BODY"
        const val CANCEL_BID_POSITIVE_BUTTON = "CANCEL_BID_POSITIVE_BUTTON"
        const val CANCEL_BID_SUCCESS_TITLE = "CANCEL_BID_SUCCESS_TITLE"
    }

    /**
     * Values for the offer and OK keys carry a "SHIFT_DETAILS_" prefix that their constant names
     * lack. Searching the code for the name will not find the string.
     */
    object ShiftDetails {
        // Text resources for shift details screen
        const val OFFER_SENT = "SHIFT_DETAILS_OFFER_SENT"
        const val OFFER_SENT_BODY = "SHIFT_DETAILS_OFFER_SENT_BODY"
        /**
         * `CANCEL_SHIFT_WARNING_TITLE` below holds this identical string. Only this spelling is
         * paired, and either name reaches the same `are_you_sure_you_want_to_cancel_this_offer`
         * entry.
         */
        const val CANCEL_SHIFT_WARINING_TITLE = "CANCEL_SHIFT_WARINING_TITLE"
        const val CANCEL_SHIFT_POSITIVE_BUTTON = "CANCEL_SHIFT_POSITIVE_BUTTON"
        const val CANCEL_SHIFT_CONFIRM_TITLE = "CANCEL_SHIFT_CONFIRM_TITLE"
        const val CANCEL_SHIFT_CONFIRM_BODY = "CANCEL_SHIFT_CONFIRM_BODY"
        /**
         * Shares its string with the top-level `OK_BUTTON_TEXT`, so either constant resolves to
         * the core module's `ok` string.
         */
        const val OK_BUTTON_TEXT = "SHIFT_DETAILS_OK_BUTTON_TEXT"
        /**
         * Two spellings, one key: the value copies the other constant's string, so the two cannot
         * be paired with different text.
         */
        const val CANCEL_SHIFT_WARNING_TITLE = "CANCEL_SHIFT_WARINING_TITLE"
        const val CANCEL_SHIFT_WARNING_BODY = "CANCEL_SHIFT_WARNING_BODY"
        const val CANCEL_SHIFT_NEGATIVE_BUTTON = "CANCEL_SHIFT_NEGATIVE_BUTTON"
        /**
         * `TimeOff.DENIED_BY` holds the same "DENIED_BY" string. That makes this pair, mapped to
         * `R.string.denied_by`, serve both groups.
         */
        const val APPROVED_BY = "APPROVED_BY"
        const val DENIED_BY = "DENIED_BY"
        const val EDIT_BUTTON_TEXT = "EDIT_BUTTON_TEXT"
    }

    /**
     * `PENDING` and `CLOSED` here are the same strings as `TimeOff.TIME_OFF_PENDING` and
     * `TIME_OFF_CLOSED`. Each pair appears twice in the map, with the same resource both times.
     */
    object AvailabilityRequest {
        // AvailabilityRequest Shared
        const val PENDING = "PENDING"
        const val CLOSED = "CLOSED"
        const val TEMPORARY_CHANGE = "TEMPORARY_CHANGE"
        const val PERMANENT_CHANGE = "PERMANENT_CHANGE"
        const val SENT_TO_YOUR_MANAGER = "SENT_TO_YOUR_MANAGER"
        const val REVIEWED_BY_YOUR_MANAGER = "REVIEWED_BY_YOUR_MANAGER"
        /**
         * The key string is "EFFECTIVE_DATE_PREFIX" while the name says starting date. It is
         * paired with `R.string.starting_date`, so callers must use the constant, not a literal
         * copied from the name.
         */
        const val STARTING_DATE_PREFIX = "EFFECTIVE_DATE_PREFIX"


        // Pill Status
        object PillStatus {
            /**
             * `DELETED` and `CANCELED` are separate keys that both map to `R.string.canceled`, so
             * the two statuses show the same label. `APPROVED` equals `TimeOff.APPROVED`, which
             * therefore also resolves to `R.string.approved`.
             */
            const val PENDING_MANAGER_REVIEW = "PENDING_MANAGER_REVIEW"
            const val APPROVED = "APPROVED"
            const val DENIED = "DENIED"
            const val EXPIRED = "EXPIRED"
            const val DELETED = "DELETED"
            const val CANCELED = "CANCELED"
            const val PENDING_BIDS = "PENDING_BIDS"
        }
    }

    // Details
    object AvailabilityRequestDetails {
        /**
         * Maps to `R.string.no_reason_selected`, the same resource as
         * `TimeOff.NO_REASON_SELECTED`, but under a different key string.
         */
        const val REASONS_FILLER = "REASONS_FILLER"
        /**
         * The confirm body, confirm positive button and completed title share their strings with
         * the matching `TimeOff` constants. Those `TimeOff` names are never paired, so they
         * resolve through these entries.
         */
        const val CANCEL_REQUEST_CONFIRM_TITLE = "CANCEL_REQUEST_CONFIRM_TITLE"
        const val CANCEL_REQUEST_CONFIRM_BODY = "CANCEL_REQUEST_CONFIRM_BODY"
        const val CANCEL_REQUEST_CONFIRM_NEGATIVE_BUTTON = "CANCEL_REQUEST_CONFIRM_NEGATIVE_BUTTON"
        const val CANCEL_REQUEST_CONFIRM_POSITIVE_BUTTON = "CANCEL_REQUEST_CONFIRM_POSITIVE_BUTTON"
        const val CANCEL_REQUEST_COMPLETED_TITLE = "CANCEL_REQUEST_COMPLETED_TITLE"
        const val CANCEL_REQUEST_COMPLETED_BODY = "CANCEL_REQUEST_COMPLETED_BODY"
        /**
         * Paired with the core module's `ok` string, not an app-module resource.
         */
        const val CANCEL_REQUEST_COMPLETED_BUTTON = "CANCEL_REQUEST_COMPLETED_BUTTON"
    }

    // New Availability Request Screen
    object NewAvailabilityRequest {
        /**
         * `POSITIVE_BUTTON_TEXT` and `NEGATIVE_BUTTON_TEXT` hold readable words, unlike the rest
         * of this group.
         */
        const val EXIT_DIALOG_TITLE = "EXIT_DIALOG_TITLE"
        const val EXIT_DIALOG_BODY = "EXIT_DIALOG_BODY"
        const val POSITIVE_BUTTON_TEXT = "Exit"
        /**
         * "Cancel" and `CANCEL`'s "CANCEL" differ only in case, so they are two keys. Both are
         * paired with the core module's `cancel` string.
         */
        const val NEGATIVE_BUTTON_TEXT = "Cancel"
        const val REQUEST_TYPE = "REQUEST_TYPE"
        const val CANCEL = "CANCEL"
        const val PERMANENT_AVAILABILITY = "PERMANENT_AVAILABILITY"
        const val TEMPORARY_AVAILABILITY = "TEMPORARY_AVAILABILITY"
        const val NO_PREFERENCE = "NO_PREFERENCE"
    }

    object AvailableShifts {
        /**
         * The value is "START_TASK_TITLE" although the name says segment and its partner is
         * "END_SEGMENT_TITLE". The pair maps it to `R.string.start`.
         */
        const val START_SEGMENT_TITLE = "START_TASK_TITLE"
        const val END_SEGMENT_TITLE = "END_SEGMENT_TITLE"
        /**
         * Each weekday key maps to a full-name resource. The Saturday and Sunday pairs use
         * `saturdays` and `sundays`, unlike the other five.
         */
        const val MONDAY_FULL_DAY = "MONDAY_FULL_DAY"
        const val TUESDAY_FULL_DAY = "TUESDAY_FULL_DAY"
        const val WEDNESDAY_FULL_DAY = "WEDNESDAY_FULL_DAY"
        const val THURSDAY_FULL_DAY = "THURSDAY_FULL_DAY"
        const val FRIDAY_FULL_DAY = "FRIDAY_FULL_DAY"
        const val SATURDAY_FULL_DAY = "SATURDAY_FULL_DAY"
        const val SUNDAY_FULL_DAY = "SUNDAY_FULL_DAY"
        /**
         * These cancel-bid keys map to the same resources as the `ShiftRequests` cancel-bid keys
         * but use different strings, except for `CANCEL_BID_SUCCESS_TITLE`, which is identical in
         * both groups.
         */
        const val CANCEL_BID_CONFIRMATION_TITLE = "CANCEL_BID_CONFIRMATION_TITLE"
        const val CANCEL_BID_CONFIRMATION_TEXT = "CANCEL_BID_CONFIRMATION_TEXT"
        const val CANCEL_BID_BUTTON_CONFIRMATION = "CANCEL_BID_BUTTON_CONFIRMATION"
        const val CANCEL_BID_SUCCESS_TEXT = "CANCEL_BID_SUCCESS_TEXT"
        const val CANCEL_BID_SUCCESS_TITLE = "CANCEL_BID_SUCCESS_TITLE"
        const val BID_REQUEST_SENT_TITLE = "BID_REQUEST_SENT_TITLE"
        const val BID_REQUEST_SENT_TEXT = "BID_REQUEST_SENT_TEXT"
    }

    // Review Availability Request Details Screen
    object ReviewAvailabilityRequest {
        /**
         * Paired with the submitted and manager-review resources. Neither string occurs in any
         * other group.
         */
        const val SUBMIT_AVAILABILITY_CONFIRMATION_TITLE = "SUBMIT_AVAILABILITY_CONFIRMATION_TITLE"
        const val SUBMIT_AVAILABILITY_CONFIRMATION_BODY = "SUBMIT_AVAILABILITY_CONFIRMATION_BODY"
    }

    // Settings Screen
    object Settings {
        /**
         * Settings keys for confirming or being refused a network-location change, plus a
         * map-opening error. Each has exactly one pair.
         */
        const val CONFIRM_TEXT = "CONFIRM_TEXT"
        const val CANCEL_NETWORK_REQUEST_TEXT = "CANCEL_NETWORK_REQUEST_TEXT"
        const val CANNOT_REMOVE_NETWORK_REQUEST_TITLE = "CANNOT_REMOVE_NETWORK_REQUEST_TITLE"
        const val CANNOT_REMOVE_NETWORK_REQUEST_TEXT = "CANNOT_REMOVE_NETWORK_REQUEST_TEXT"
        const val UNABLE_TO_OPEN_MAP_ERROR = "UNABLE_TO_OPEN_MAP_ERROR"
    }

    /**
     * Many constants here repeat strings that other groups own. A `TimeOff` name can therefore
     * resolve even when no pair uses that name, as long as an equal string is paired somewhere in
     * the map.
     */
    object TimeOff {
        const val UNPAID_TIME_OFF = "UNPAID_TIME_OFF"
        const val TIME_OFF_SICK_PAY = "TIME_OFF_SICK_PAY"
        const val TIME_OFF_VACATION = "TIME_OFF_VACATION"
        const val TIME_OFF_COMPANY_HOLIDAY = "TIME_OFF_COMPANY_HOLIDAY"
        const val TIME_OFF_MED_BANK_FOR_FAVOR = "TIME_OFF_MED_BANK_FOR_FAVOR"
        const val TIME_OFF_PARTNER_HOLIDAY = "TIME_OFF_PARTNER_HOLIDAY"
        const val TIME_OFF_JURY_DUTY = "TIME_OFF_JURY_DUTY"
        const val TIME_OFF_FUNERAL_PAY_IMMEDIATE_FAMILY = "TIME_OFF_FUNERAL_PAY_IMMEDIATE_FAMILY"
        const val TIME_OFF_FUNERAL_PAY_NON_IMMEDIATE_FAMILY =
            "TIME_OFF_FUNERAL_PAY_NON_IMMEDIATE_FAMILY"
        const val TIME_OFF_FOR_FAVOR = "TIME_OFF_FOR_FAVOR"
        /**
         * Neither constant is paired under its `TimeOff` name. "APPROVED" resolves via
         * `PillStatus.APPROVED` and "DENIED_BY" via `ShiftDetails.DENIED_BY`.
         */
        const val APPROVED = "APPROVED"
        const val DENIED_BY = "DENIED_BY"
        const val NO_REASON_SELECTED = "NO_REASON_SELECTED"
        const val NO_COMMENTS = "NO_COMMENTS"
        const val CANCEL_TIMEOFF_REQUEST_TITLE = "CANCEL_TIMEOFF_REQUEST_TITLE"
        const val TIME_OFF_STATUS_SENT_TO_MANAGER = "TIME_OFF_STATUS_SENT_TO_MANAGER"
        /**
         * Same string as `AvailabilityRequest.REVIEWED_BY_YOUR_MANAGER`, so it resolves to
         * `R.string.reviewed_by_your_manager` without a pair of its own.
         */
        const val REVIEWED_BY_YOUR_MANAGER = "REVIEWED_BY_YOUR_MANAGER"
        const val TIME_OFF_REQUEST_TYPE = "TIME_OFF_REQUEST_TYPE"
        const val TIME_OFF_REQUEST_SUBMITTED = "TIME_OFF_REQUEST_SUBMITTED"
        const val TIME_OFF_REQUEST_REASON = "TIME_OFF_REQUEST_REASON"
        const val TIME_OFF_REQUEST_DATES = "TIME_OFF_REQUEST_DATES"
        const val TIME_OFF_HOURS_FOR = "TIME_OFF_HOURS_FOR"
        const val TIME_OFF_UNPLANNED_VACATION = "TIME_OFF_UNPLANNED_VACATION"
        const val TIME_OFF_PUNCH_REQUEST = "TIME_OFF_PUNCH_REQUEST"
        /**
         * Declared as "PENDING" and "CLOSED", and also paired explicitly, which repeats the
         * `AvailabilityRequest` pairs with the same resources.
         */
        const val TIME_OFF_PENDING = "PENDING"
        const val TIME_OFF_CLOSED = "CLOSED"
        /**
         * No pair uses any of the three pay-type strings, and no other group holds an equal
         * string, so `registerStrings` registers no text for them.
         */
        const val PAY_TYPE_REGULAR = "PAY_TYPE_REGULAR"
        const val PAY_TYPE_TRAINING = "PAY_TYPE_TRAINING"
        const val PAY_TYPE_LIGHT_DUTY = "PAY_TYPE_LIGHT_DUTY"
        /**
         * These five values equal constants in `ShiftRequests` or `AvailabilityRequestDetails`, so
         * they pick up `go_back`, `cancel_request`, the delete-request body,
         * `your_request_has_been_canceled` and `weve_moved_it_to_your_closed_requests`.
         */
        const val CANCEL_REQUEST_NEGATIVE_BUTTON = "CANCEL_REQUEST_NEGATIVE_BUTTON"
        const val CANCEL_REQUEST_CONFIRM_POSITIVE_BUTTON = "CANCEL_REQUEST_CONFIRM_POSITIVE_BUTTON"
        const val CANCEL_REQUEST_CONFIRM_BODY = "CANCEL_REQUEST_CONFIRM_BODY"
        const val CANCEL_REQUEST_COMPLETED_TITLE = "CANCEL_REQUEST_COMPLETED_TITLE"
        const val CANCEL_REQUEST_SUCCESS_BODY = "CANCEL_REQUEST_SUCCESS_BODY"
        const val REQUEST_TIME_OFF = "REQUEST_TIME_OFF"
        const val TIME_OFF_SYSTEM_MESSAGE = "TIME_OFF_SYSTEM_MESSAGE"
        const val TIME_OFF_COMPANY_HOLIDAY_UNPLANNED = "TIME_OFF_COMPANY_HOLIDAY_UNPLANNED"
        const val TIME_OFF_PARTNER_HOLIDAY_UNPLANNED = "TIME_OFF_PARTNER_HOLIDAY_UNPLANNED"
    }

    /**
     * `MISSED_PUNCH` and `TIME_SHEET_MISSED_PUNCH` are different strings that both map to
     * `R.string.missed_punch`. Either key gives the same text.
     */
    object Timesheet {
        const val TIME_SHEET_ENTITLEMENT_REQUEST_TITLE = "TIME_SHEET_ENTITLEMENT_REQUEST_TITLE"
        const val TIME_SHEET_PUNCH_REQUEST_TITLE = "TIME_SHEET_PUNCH_REQUEST_TITLE"
        const val TIME_SHEET_START_SHIFT = "TIME_SHEET_START_SHIFT"
        const val TIME_SHEET_START_LUNCH = "TIME_SHEET_START_LUNCH"
        const val TIME_SHEET_END_LUNCH = "TIME_SHEET_END_LUNCH"
        const val TIME_SHEET_END_SHIFT = "TIME_SHEET_END_SHIFT"
        const val TIME_SHEET_MISSED_PUNCH = "TIME_SHEET_MISSED_PUNCH"
        const val TIME_SHEET_NOW = "TIME_SHEET_NOW"
        const val TIME_SHEET_TRANSITION = "TIME_SHEET_TRANSITION"
        const val TIME_SHEET_TRANSITION_END = "TIME_SHEET_TRANSITION_END"
        const val MISSED_PUNCH = "MISSED_PUNCH"
        const val TIME_SHEET_REQUEST_CAN_NOT_BE_EDITED = "TIME_SHEET_REQUEST_CAN_NOT_BE_EDITED"
        /**
         * Paired with `R.string.pt_unplanned_vacation`. It sits in the timesheet group, though its
         * pair is listed among the time-off entries.
         */
        const val TIME_SHEET_PT_VACATION_UNPLANNED = "TIME_SHEET_PT_VACATION_UNPLANNED"
    }

    /**
     * `UNAVAILABLE`, `SUBMIT`, `COMMENTS_FILLER` and `ERROR_TITLE` are top-level keys used across
     * screens. `ERROR_TITLE` is paired with the core module's business error title rather than an
     * app string.
     */
    const val UNAVAILABLE = "UNAVAILABLE"
    const val SUBMIT = "SUBMIT"
    const val COMMENTS_FILLER = "COMMENTS_FILLER"
    /**
     * Never paired by this name, but its string equals `ShiftDetails.OK_BUTTON_TEXT`. It therefore
     * resolves to the core module's `ok` string through that pair.
     */
    const val OK_BUTTON_TEXT = "SHIFT_DETAILS_OK_BUTTON_TEXT"

    //Error
    const val ERROR_TITLE = "ERROR_TITLE"
}
