/*
 * Shows the user's notification history in a swipe-to-refresh list, with
 * NotificationHistoryViewModel supplying the data. Dependencies are injected in onAttach, and
 * onCreateView then builds the view model and wires LiveData observers that drive the spinner,
 * error handling, empty state and adapter contents. Each onResume registers a broadcast receiver
 * and reloads both the history and the failed notifications, and onPause unregisters the receiver.
 * Tapping an item resolves an intent through the view model, marks the notification opened and
 * replaces the host activity with that intent. Take-action presses open an action sheet dialog.
 */
package com.soldavex.notificationhistory.view

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.soldavex.core.app.pushnotifications.models.UserNotification
import com.soldavex.core.base.fragment.BaseFragment
import com.soldavex.core.exceptions.ExceptionHandler
import com.soldavex.notificationhistory.adapters.NotificationAdapter
import com.soldavex.notificationhistory.adapters.TakeActionCallback
import com.soldavex.notificationhistory.databinding.FragmentNotificationHistoryBinding
import com.soldavex.notificationhistory.models.NotificationHistoryViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import timber.log.Timber

class NotificationHistoryFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener, TakeActionCallback {
    companion object {
        /**
         * Also serves as the fragment tag when the action sheet dialog is shown.
         */
        private const val TAG = "NotificationHistoryFragment"
    }

    @Inject
    lateinit var exceptionHandler: ExceptionHandler

    /**
     * Kept as a field so that the lazily built adapter sends every item tap to openNotification.
     */
    private val notificationClickListener = object : NotificationAdapter.OnItemSelectedCallback {
        override fun onItemSelected(notification: UserNotification) {
            openNotification(notification)
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Being lazy, the adapter is built on first use in onCreateView and reused if the view is
     * recreated while this fragment instance lives.
     */
    private val adapter: NotificationAdapter by lazy {
        NotificationAdapter(notificationClickListener, this)
    }

    private lateinit var viewModel: NotificationHistoryViewModel
    private lateinit var binding: FragmentNotificationHistoryBinding

    override fun onAttach(context: Context) {
        Timber.v("onAttach")
        // Injection runs before onCreateView reads viewModelFactory and before any observer uses
        // exceptionHandler.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Timber.v("onCreateView")
        binding = FragmentNotificationHistoryBinding.inflate(inflater, container, false)
        // The view model is scoped to this fragment, so a recreated view gets the same instance
        // and its current LiveData values.
        viewModel = ViewModelProvider(this, viewModelFactory).get(NotificationHistoryViewModel::class.java)
        setHasOptionsMenu(true)
        initRecyclerView()
        subscribeUi(adapter)
        binding.clearAllButton.setOnClickListener {
            viewModel.markAllAsRead(requireContext())
        }
        return binding.root
    }

    override fun onResume() {
        Timber.v("onResume")
        super.onResume()
        // Registering here and unregistering in onPause limits broadcast-triggered refreshes to
        // the resumed state; RECEIVER_NOT_EXPORTED stops other apps from triggering it.
        requireActivity().registerReceiver(
            refreshReceiver,
            IntentFilter("com.soldavex.partnernet.app.PushNotificationReceiver.NOTIFICATION_UPDATED"),
            Context.RECEIVER_NOT_EXPORTED
        )
        // Reloads on every resume, so the list is current when the user returns to the screen.
        refresh()
    }

    override fun onPause() {
        super.onPause()
        try {
            requireActivity().unregisterReceiver(refreshReceiver)
        } catch (e: IllegalArgumentException) {
            // Receiver wasn't registered
        }
    }

    /**
     * SwipeRefreshLayout calls this because subscribeUi registers the fragment as its listener.
     */
    override fun onRefresh() {
        refresh()
    }

    private fun initRecyclerView() {
        binding.recyclerviewNotificationHistory.adapter = adapter
    }

    private fun subscribeUi(adapter: NotificationAdapter) {
        binding.swiperefreshlayoutNotificationHistory.setOnRefreshListener(this)

        // The spinner follows isLoading, so it also shows during resume and broadcast refreshes,
        // not only after a swipe.
        viewModel.isLoading.observe(
            viewLifecycleOwner,
            Observer {
                binding.swiperefreshlayoutNotificationHistory.isRefreshing = it
            }
        )

        viewModel.networkFailure.observe(
            viewLifecycleOwner,
            Observer {
                exceptionHandler.handleException(requireActivity(), it.error)
            }
        )

        viewModel.notificationHistory.observe(
            viewLifecycleOwner,
            Observer { notifications: List<UserNotification>? ->
                if (notifications.isNullOrEmpty()) {
                    Timber.v("Notification history is empty")
                    binding.textviewNotificationHistoryEmpty.visibility = View.VISIBLE
                    binding.recyclerviewNotificationHistory.visibility = View.GONE
                    adapter.submitList(emptyList())
                } else {
                    Timber.v("Notification history recyclerview updated")
                    binding.textviewNotificationHistoryEmpty.visibility = View.GONE
                    binding.recyclerviewNotificationHistory.visibility = View.VISIBLE
                    adapter.submitList(notifications)
                }
            }
        )

        viewModel.failedNotifications.observe(
            viewLifecycleOwner,
            Observer {
                // The failed list reaches the adapter separately from the history, and the two are
                // fetched side by side on each refresh.
                adapter.setNotificationErrorList(it)
            }
        )
    }

    private fun refresh() {
        Timber.v("Refreshing notification history")
        viewModel.fetchNotificationHistory()
        viewModel.fetchFailedNotifications()
    }

    /**
     * Lazy, so the same receiver instance is registered and later unregistered.
     */
    private val refreshReceiver: RefreshReceiver by lazy {
        Timber.i("instantiating an instance of RefreshReceiver")
        RefreshReceiver()
    }

    /**
     * Declared inner so that onReceive can call the fragment's refresh.
     */
    private inner class RefreshReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            refresh()
        }
    }

    override fun onTakeActionPressed(notification: UserNotification) {
        val fragment = ActionSheetDialogFragment()
        val args = Bundle()
        // The notification goes to the dialog as a parcelable argument under this key.
        args.putParcelable("arg_user_notification", notification)
        fragment.arguments = args
        fragment.show(parentFragmentManager, TAG)
    }

    /**
     * Opens the intent for the notification click action if it exists, else does nothing
     * @param notification [UserNotification] the notification to trigger the intent for
     */
    fun openNotification(notification: UserNotification) {
        Timber.v("Notification ${notification.id} clicked")
        viewModel.getNotificationIntent(notification) {
            // The intent is used only when the string form of its data is not empty.
            if (it.data.toString().isNotEmpty()) {
                openNotificationIntent(notification, it)
            }
        }
    }

    private fun openNotificationIntent(notification: UserNotification, intent: Intent) {
        val packageManager = requireActivity().packageManager
        // The notification is marked opened before the intent is resolved, so it is marked even
        // when no activity can handle the intent.
        viewModel.setNotificationOpened(notification)
        if (intent.resolveActivity(packageManager) != null) {
            Timber.d("Opening deep link: ${intent.dataString}")
            // The host activity is finished before the deep link starts, so it is not left beneath
            // the opened screen.
            requireActivity().finish()
            startActivity(intent)
        }
    }
}
