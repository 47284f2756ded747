/*
 * Base for fragments that show an employee's scheduled shifts. It holds a ScheduledShiftsViewModel
 * and injected analytics and exception-handling services, and offers dialogs for posting a shift
 * or cancelling a posted one. When the user confirms either action, the event is logged to both
 * analytics channels and then the request goes to the view model. Subclasses call these helpers
 * from their own UI handlers. Every dialog is shown on the host activity under the same tag.
 */
package com.soldavex.myschedule2.schedule

import androidx.fragment.app.viewModels
import com.soldavex.core.analytics.AnalyticsRepository
import com.soldavex.core.base.fragment.DynamicMenuFragment
import com.soldavex.core.exceptions.ExceptionHandler
import com.soldavex.core.utils.DialogUtil
import com.soldavex.myschedule2.R
import com.soldavex.myschedule2.analytics.Ms2AmplitudeManager
import com.soldavex.myschedule2.logile.EmployeeSchedule
import com.soldavex.myschedule2.schedule.models.ScheduledShiftsViewModel
import javax.inject.Inject
import timber.log.Timber

abstract class BaseScheduledShiftsFragment : DynamicMenuFragment() {

    companion object {
        private const val TAG = "BaseScheduledShiftsFragment"
    }

    /**
     * Each fragment instance gets its own view model, which survives configuration changes.
     */
    protected val viewModel by viewModels<ScheduledShiftsViewModel>()

    /**
     * The injected fields are lateinit, so reading one before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var exceptionHandler: ExceptionHandler

    @Inject
    lateinit var amplitudeManager: Ms2AmplitudeManager

    @Inject
    lateinit var analyticsRepository: AnalyticsRepository

    /**
     * Returns nothing; updated data arrives through the view model.
     */
    protected fun refresh() {
        Timber.v("Refresh scheduled shifts")
        viewModel.refreshSchedule()
    }

    protected fun showPostShiftDialog(myScheduleShift: EmployeeSchedule) {
        Timber.v("Show post shift dialog for shift: $myScheduleShift")

        // requireActivity() throws if the fragment is not attached, so show dialogs only while
        // attached.
        DialogUtil.Builder()
            .setTitle(getString(R.string.ms2_scheduledshifts_postdialog_title))
            .setMessage(getString(R.string.ms2_scheduledshifts_postdialog_body))
            .setEditTextListener(getString(R.string.ms2_scheduledshifts_postdialog_hint))
            .setPositiveAction(getString(R.string.ms2_scheduledshifts_postdialog_positive_label)) { dlg ->
                val comment: String = dlg.editTextInput.orEmpty()
                // If the input is null, orEmpty() turns it into an empty comment.
                Timber.i("Post shift: $myScheduleShift, comment = $comment")
                analyticsRepository.logEvent("MS Shift Posted")
                amplitudeManager.sendShiftPosted()
                // Posting sends the whole shift with the comment, while cancelling needs only
                // postRequestId.
                viewModel.postShift(myScheduleShift, comment)
            }
            .setNegativeAction(getString(R.string.ms2_scheduledshifts_postdialog_negative_label))
            .show(requireActivity(), TAG)

    }

    protected fun showCancelPostDialog(shift: EmployeeSchedule) {
        Timber.v("Show cancel post dialog for shift: $shift")

        DialogUtil.Builder()
            .setTitle(getString(R.string.ms2_scheduledshifts_cancelpostdialog_title))
            .setMessage(getString(R.string.ms2_scheduledshifts_cancelpostdialog_body))
            .setPositiveAction(getString(R.string.ms2_scheduledshifts_cancelpostdialog_positive_label)) {
                Timber.i("Cancel post for shift: $shift")
                analyticsRepository.logEvent("MS Posted Shift Cancelled")
                amplitudeManager.sendPostedShiftCancelled()
                // The shift must already carry the postRequestId it got when it was posted.
                viewModel.cancelPostedShift(shift.postRequestId)
            }
            .setNegativeAction(getString(com.soldavex.core.R.string.scheduledshifts_cancelpostdialog_negative_label))
            .show(requireActivity(), TAG)

    }

    /**
     * The only button just closes the dialog and triggers no action.
     */
    fun showPostShiftReminderDialog() {
        Timber.v("Show post shift reminder dialog")

        DialogUtil.Builder()
            .setTitle(getString(R.string.ms2_scheduledshifts_postreminderdialog_title))
            .setMessage(getString(R.string.ms2_scheduledshifts_postreminderdialog_body))
            .setPositiveAction(getString(R.string.ms2_scheduledshifts_postreminderdialog_positive_label))
            .show(requireActivity(), TAG)
    }

    /**
     * Uses the generic error title and reuses the reminder dialog's positive label as its dismiss
     * button.
     */
    private fun showShiftAlreadyPostedDialog() {
        Timber.v("Show shift already posted dialog")

        DialogUtil.Builder()
            .setTitle(getString(com.soldavex.core.R.string.error_dialog_generic_exception_title))
            .setMessage(getString(R.string.ms2_scheduledshifts_already_posted))
            .setPositiveAction(getString(R.string.ms2_scheduledshifts_postreminderdialog_positive_label))
            .show(requireActivity(), TAG)
    }

}
