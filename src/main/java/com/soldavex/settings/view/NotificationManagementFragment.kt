/*
 * Shows and edits the user's notification preferences. A fragment-scoped view model supplies the
 * notification history, which feeds two recycler views, and each per-source toggle goes back to
 * the view model through onItemSelected. Each resume checks whether the OS allows this app's
 * notifications and swaps which list and explanatory views are visible. Network failures appear as
 * an OK dialog that refetches the history, and a test button opens a web page on the service
 * instance.
 */
package com.soldavex.settings.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.soldavex.core.R
import com.soldavex.core.analytics.AnalyticsRepository
import com.soldavex.core.base.fragment.BaseFragment
import com.soldavex.core.exceptions.ExceptionHandler
import com.soldavex.core.exceptions.NetworkErrorDialogType
import com.soldavex.core.features.home.repository.UserProfileRepository
import com.soldavex.core.network.BaseSalesforceService
import com.soldavex.core.utils.WebContentUtil
import com.soldavex.settings.adapters.NotificationSourcesAdapter
import com.soldavex.settings.databinding.FragmentNotificationManagementBinding
import com.soldavex.settings.models.NotificationManagementViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * This fragment handles displaying the UI allowing the user to update their notification preferences.
 */
class NotificationManagementFragment : BaseFragment(), NotificationSourcesAdapter.OnItemSelectedCallback {

    /**
     * Inflated in onCreateView; every view access below assumes that has already run.
     */
    private lateinit var binding: FragmentNotificationManagementBinding

    /**
     * Injected fields are filled in onAttach, so they are usable from onCreateView onward.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var exceptionHandler: ExceptionHandler

    @Inject
    lateinit var analyticsRepository: AnalyticsRepository

    @Inject
    lateinit var baseSalesforceService: BaseSalesforceService

    @Inject
    lateinit var webContentUtil: WebContentUtil

    @Inject
    lateinit var userProfileRepository: UserProfileRepository

    private lateinit var viewModel: NotificationManagementViewModel

    override fun onAttach(context: Context) {
        // Injecting before super.onAttach makes the fields available to every later lifecycle
        // callback in this class.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Scoped to this fragment, so the same view model outlives configuration changes. It must
        // exist before subscribe runs.
        viewModel = ViewModelProvider(this, viewModelFactory).get(NotificationManagementViewModel::class.java)
        binding = FragmentNotificationManagementBinding.inflate(inflater, container, false)
        initView()
        subscribe()
        return binding.root
    }

    /**
     *  Re-evaluate whether system notifications are enabled each time the fragment resumes.
     */
    override fun onResume() {
        super.onResume()
        // Running on every resume, not once in onCreateView, updates the layout after the user
        // changes notification permission in system settings and returns.
        evaluateSystemNotificationsEnabled()
    }

    /**
     * Initialize listeners for view elements.
     */
    private fun initView() {
        binding.buttonNotificationManagementTest.setOnClickListener {
            navigateToTestNotifyMe()
        }
    }

    /**
     * Create live data subscriptions for various view model LiveData objects.
     */
    private fun subscribe() {
        // Observing with viewLifecycleOwner ties the subscription to the view, so no updates reach
        // a destroyed binding.
        viewModel.notificationHistory.observe(viewLifecycleOwner) { notificationHistory ->
            if (notificationHistory.isEmpty()) {
                binding.noNotificationsMessage.visibility = View.VISIBLE
            } else {
                binding.noNotificationsMessage.visibility = View.GONE
            }

            // Both lists get fresh adapters over the same history on every emission. They differ
            // only in the last flag passed to the adapter.
            binding.notificationSourcesRecyclerView.adapter = NotificationSourcesAdapter(notificationHistory, this, true)
            binding.notificationSourcesDisabledRecyclerView.adapter = NotificationSourcesAdapter(notificationHistory, this, false)
            binding.notificationSourcesDisabledRecyclerView.setHasFixedSize(true)
        }

        // The OK action acts as the retry: it refetches the notification history.
        viewModel.networkFailure.observe(viewLifecycleOwner) { failure ->
            exceptionHandler.handleException(
                requireActivity(),
                failure.error,
                NetworkErrorDialogType.OkDialog {
                    viewModel.fetchNotificationHistory()
                }
            )
        }
    }

    override fun onItemSelected(notificationSource: String, enabled: Boolean) {
        // Forwards the adapter's toggle unchanged; the enabled flag becomes setBlocked's second
        // argument.
        viewModel.setBlocked(notificationSource, enabled)
    }

    /**
     * Method to evaluate if notifications are displayed.
     * This method will configure the recycler view to display enabled and disabled notifications sources.
     */
    private fun evaluateSystemNotificationsEnabled() {
        val notificationManagerCompat = NotificationManagerCompat.from(requireContext())
        // When the OS blocks this app's notifications, the main list becomes INVISIBLE and keeps
        // its layout space. The banner and the second list are shown instead.
        if (!notificationManagerCompat.areNotificationsEnabled()) {
            binding.notificationSettingsDescription.visibility = View.GONE
            binding.notificationSourcesRecyclerView.visibility = View.INVISIBLE
            binding.notificationsDisabledLayout.visibility = View.VISIBLE
            binding.notificationsDisabledLayout.setOnClickListener {
                // Null selects the app-level notification settings page rather than a single
                // channel.
                launchPNetDeviceSettings(null)
            }
            binding.notificationSourcesDisabledRecyclerView.visibility = View.VISIBLE
        } else {
            binding.notificationSettingsDescription.visibility = View.VISIBLE
            binding.notificationsDisabledLayout.visibility = View.GONE
            binding.notificationSourcesRecyclerView.visibility = View.VISIBLE
            binding.notificationSourcesDisabledRecyclerView.visibility = View.GONE
        }
    }

    private fun launchPNetDeviceSettings(notificationChannelId: String?) {
        val intent = Intent().apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            // A null or empty id opens app-wide notification settings. Any other value opens that
            // channel's page via EXTRA_CHANNEL_ID.
            if (notificationChannelId.isNullOrEmpty()) {
                action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            } else {
                action = Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS
                putExtra(Settings.EXTRA_CHANNEL_ID, notificationChannelId)
            }

            // The package extra is set in both cases so the settings screen knows which app to
            // show.
            putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().packageName)
        }

        startActivity(intent)
    }

    /**
     * Navigate to external web fragment to display Notify Me test app info.
     */
    private fun navigateToTestNotifyMe() {
        val instanceUrl = baseSalesforceService.instanceUrlAsString
        // The path follows a literal slash and is appended to instanceUrlAsString as is, with no
        // encoding or checks.
        val testNotifyMeUrl = "$instanceUrl/apex/NotifyMe"
        webContentUtil.startWebFragment(
            findNavController(),
            testNotifyMeUrl,
            getString(R.string.notification_management_testnotifyme_title)
        )
    }

    companion object {
        private const val TAG = "NotificationManagementFragment"
        private const val SYSTEM_NOTIFICATION_SETTINGS_INTENT_KEY = "android.settings.APP_NOTIFICATION_SETTINGS"
        private const val APP_PACKAGE_KEY = "app_package"
        private const val APP_UID_KEY = "app_uid"
    }
}
