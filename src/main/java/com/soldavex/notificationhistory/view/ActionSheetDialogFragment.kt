/*
 * Shows a bottom sheet that lists the actions stored as comma-separated text on a UserNotification
 * passed in the fragment arguments. Picking an action runs it through the view model and logs
 * attempt, success or failure events. On success it shows a snackbar, clears any stored failure
 * for that notification and dismisses the sheet. On failure it records the failure and shows a
 * retry dialog. Every dismissal sends a broadcast so other views can refresh.
 */
package com.soldavex.notificationhistory.view

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import com.soldavex.core.analytics.AnalyticsRepository
import com.soldavex.core.app.pushnotifications.models.UserNotification
import com.soldavex.core.base.fragment.BaseBottomSheetDialogFragment
import com.soldavex.core.utils.DialogUtil
import com.soldavex.core.utils.HEBMessageUtil
import com.soldavex.core.utils.StringUtils
import com.soldavex.notificationhistory.R
import com.soldavex.notificationhistory.adapters.NotificationActionAdapter
import com.soldavex.notificationhistory.databinding.FragmentNotificationActionsSheetBinding
import com.soldavex.notificationhistory.models.ActionSheetDialogViewModel

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

import timber.log.Timber

class ActionSheetDialogFragment : BaseBottomSheetDialogFragment(), DialogInterface.OnDismissListener {

    /**
     * The adapter calls this with the notification it was built with and the chosen action string.
     */
    private val actionClickListener = object : NotificationActionAdapter.OnItemSelectedCallback {
        override fun onItemSelected(notification: UserNotification, action: String) {
            updateUserNotification(notification, action)
        }
    }

    @Inject
    lateinit var analyticsRepository: AnalyticsRepository

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var binding: FragmentNotificationActionsSheetBinding
    private lateinit var viewModel: ActionSheetDialogViewModel

    companion object {
        /**
         * Callers must store the UserNotification as a parcelable under this key, because initView
         * reads it from there.
         */
        const val ARG_USER_NOTIFICATION = "arg_user_notification"
        private const val TAG = "ActionSheetDialogFragment"
    }

    override fun onAttach(context: Context) {
        Timber.v("onAttach")
        // Injection runs before super.onAttach, so viewModelFactory and analyticsRepository are
        // set before onCreateView uses them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Timber.v("onCreateView")
        binding = FragmentNotificationActionsSheetBinding.inflate(inflater, null, false)
        viewModel = ViewModelProvider(this, viewModelFactory)[ActionSheetDialogViewModel::class.java]

        // If there are no arguments, the sheet dismisses itself at once but still returns the
        // inflated root view.
        arguments?.run {
            initView()
        } ?: run {
            dismiss()
        }
        return binding.root
    }

    private fun initView() {
        // If there is no parcelable under the key, no action list is built and only the cancel
        // button gets a listener.
        val userNotification: UserNotification? = requireArguments().getParcelable(ARG_USER_NOTIFICATION)

        // initialize notification action ui
        userNotification?.let { notification ->
            val actionList: List<String> = StringUtils.getListFromCsv(notification.notificationRecord.actionList)

            val adapter = NotificationActionAdapter(notification, actionClickListener)
            binding.recyclerviewNotificationActions.adapter = adapter
            // Each string from the split CSV becomes one row, so an empty CSV gives a sheet with
            // no actions.
            adapter.submitList(actionList)
            binding.recyclerviewNotificationActions.adapter = adapter
        }

        // init listeners
        binding.cancelButton.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Every exit path goes through here: cancel, a successful action, or cancel in the error
     * dialog.
     */
    override fun dismiss() {
        super.dismiss()
        requireContext().sendBroadcast( // send broadcast to update the view
            Intent("com.soldavex.partnernet.app.PushNotificationReceiver.NOTIFICATION_UPDATED")
        );
    }

    private fun showErrorDialog(notification: UserNotification, action: String) {
        // Because the dialog can't be dismissed, the user must either retry or cancel.
        DialogUtil.Builder()
            .setTitle(getString(R.string.notification_action_error_title))
            .setMessage(getString(R.string.notification_history_action_error_body))
            .setDismissible(false)
            .setPositiveAction(
                getString(R.string.retry_action),
                {
                    // A retry repeats the whole flow with the same notification and action, so
                    // another attempt event is logged.
                    updateUserNotification(notification, action)
                })
            .setNegativeAction(
                getString(com.soldavex.core.R.string.cancel),
                {
                    dismiss()
                }
            ).show(
                requireActivity(),
                TAG)
    }

    private fun updateUserNotification(notification: UserNotification, action: String) {
        Timber.d("Updating notification ${notification.id} action executed to: ${action}")
        // log analytics event
        analyticsRepository.logEvent("NotiActionAttempt")
        // take action
        viewModel.updateUserNotification(notification, action) {
            // The callback gets true when the update succeeded.
            if (it) {
                // log analytics event
                analyticsRepository.logEvent("NotiActionSuccess")
                HEBMessageUtil.SnackbarBuilder() // notify success
                    .setMessage(getString(R.string.notification_history_action_success_body))
                    .setMessageDuration(0)
                    .show(requireActivity())

                // Clears any failure recorded by an earlier attempt, since this action has now
                // gone through.
                viewModel.deleteFailedNotification(notification)
                dismiss()
            } else {
                // log analytics event
                analyticsRepository.logEvent("NotiActionFailure")
                showErrorDialog(notification, action)
                // Stores the notification as failed, which a later success removes through
                // deleteFailedNotification.
                viewModel.insertFailedNotification(notification)
            }
            // Runs after either outcome, so after a failure the sheet's content stays hidden
            // behind the retry dialog.
            binding.notificationActionsSheetLayout.visibility = View.GONE
        }
    }
}
