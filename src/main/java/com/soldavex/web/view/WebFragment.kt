/*
 * Hosts a WebView that loads the url from its navigation arguments, after passing it through
 * webContentUtil.getFrontdoorUriIfApplicable. A loading dialog and the swipe-refresh spinner stay
 * up until WebviewCallbacksClient reports that the page finished or failed, and then the page
 * scrolls to the offsets from the arguments. onAttach injects the utilities, onCreateView inflates
 * the binding, shows the dialog and hooks back handling, and onViewCreated sets up the WebView and
 * lets the sensor pick the orientation. System back and toolbar up both restore portrait and
 * navigate up. When the title argument matches the notification test title, a broadcast receiver
 * reloads the page between onResume and onPause.
 */
package com.soldavex.web.view

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.soldavex.core.R
import com.soldavex.core.base.fragment.BaseFragment
import com.soldavex.core.ui.LoadingAnimationDialog
import com.soldavex.core.utils.BackButtonDebouncerUtil
import com.soldavex.core.utils.DeepLinkUtil
import com.soldavex.core.utils.WebContentUtil
import com.soldavex.web.databinding.FragmentWebBinding
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import timber.log.Timber

/**
 * Displays generic web pages.
 */
class WebFragment : BaseFragment() {

    /**
     * Parsed from the fragment's arguments through WebFragmentArgs.fromBundle, so reading it
     * throws if any of the four keys is missing.
     */
    val args: WebFragmentArgs by navArgs()

    private lateinit var binding: FragmentWebBinding

    /**
     * Copied from args in onViewCreated and applied in onPageFinished, so every load, reloads
     * included, ends at the same offset.
     */
    private var scrollToX = 0
    private var scrollToY = 0

    /**
     * Created on first use in onCreateView; requireContext means that first access must happen
     * while the fragment is attached.
     */
    private val dialog by lazy {
        Timber.i("instantiating an instance of LoadingAnimationDialog")
        LoadingAnimationDialog(requireContext(), R.style.AppTheme_LoadingDialog) }

    /**
     * One shared instance, so onPause unregisters the same object that onResume registered.
     */
    private val refreshReceiver by lazy {
        Timber.i("instantiating an instance of RefreshReceiver")
        RefreshReceiver() }

    @Inject
    lateinit var deepLinkUtil: DeepLinkUtil

    @Inject
    lateinit var webContentUtil: WebContentUtil

    companion object {
        private const val TAG = "WebFragment"
    }

    /**
     * Injection runs before super.onAttach, so deepLinkUtil and webContentUtil are set before any
     * later lifecycle callback.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)

        Timber.v("onAttach")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        Timber.v("onCreateView")

        // Needed so that onOptionsItemSelected receives the toolbar home item.
        setHasOptionsMenu(true)
        binding = FragmentWebBinding.inflate(inflater, container, false)
        // The dialog stays up until WebviewCallbacksClient dismisses it on finish or error.
        dialog.show()

        // The callback is registered enabled, so both system back and the toolbar up item call
        // onBackOrUpButtonPressed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, true) {
            onBackOrUpButtonPressed()
        }

        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home-item handling is passed as a lambda, and the utility's return value becomes
        // this method's result.
        return BackButtonDebouncerUtil.backButtonPressedListener(item.itemId) {
            if (item.itemId == android.R.id.home) {
                onBackOrUpButtonPressed()
                true
            } else {
                super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * onViewCreated switched to full-sensor orientation, so the portrait lock is restored before
     * leaving.
     */
    fun onBackOrUpButtonPressed() {

        // restore portrait orientation
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        findNavController().navigateUp()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.v("onViewCreated")

        val webview = binding.webviewWeb
        val swiperefreshlayout = binding.swiperefreshlayoutWeb

        // Yields null when the fragment has no arguments; the title is then passed to the host
        // activity as null.
        val pageTitle = arguments?.let {args -> WebFragmentArgs.fromBundle(args).title}
        scrollToX = args.scrollX
        scrollToY = args.scrollY

        // Set the toolbar title for the activity
        (activity as ToolbarTitleListener).updateTitle(pageTitle)

        // Set the webview client and enable javascript
        webview.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
        }
        // Routes page-finished and error events back to this fragment's dialog, spinner and scroll
        // state.
        webview.webViewClient = WebviewCallbacksClient()

        CookieManager.getInstance().setAcceptThirdPartyCookies(webview, true)

        // Load the webpage
        args.url?.let{
            // With a null url nothing is loaded.
            webview.loadUrl("${webContentUtil.getFrontdoorUriIfApplicable(it)}")
        }

        // Set the swipe refresh listener
        swiperefreshlayout.setOnRefreshListener {
            // Cleared again in onPageFinished or onReceivedError.
            swiperefreshlayout.isRefreshing = true
            webview.reload()
        }

        // Let the sensor decide the orientation
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
    }

    override fun onResume() {
        super.onResume()
        Timber.v("onResume")

        // Registers only for the notification test page. On API 33 and later the receiver is not
        // exported, so broadcasts from other apps do not reach it.
        if (allowNotificationRefresh()) {
            // Register the refresh receiver
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                activity?.registerReceiver(
                    refreshReceiver,
                    IntentFilter("com.soldavex.partnernet.app.PushNotificationReceiver.NOTIFICATION_UPDATED"),
                    Context.RECEIVER_NOT_EXPORTED
                )
            } else {
                activity?.registerReceiver(
                    refreshReceiver,
                    IntentFilter("com.soldavex.partnernet.app.PushNotificationReceiver.NOTIFICATION_UPDATED")
                )
            }
        }
    }

    override fun onPause() {
        super.onPause()
        Timber.v("onPause")

        // Uses the same check as onResume, so unregistering happens only after a matching
        // registration.
        if (allowNotificationRefresh()) {
            // Unregister the refresh receiver
            activity?.unregisterReceiver(refreshReceiver)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        dialog.dismiss()
    }

    /**
     * An inner class, so it can reach binding, dialog and the scroll fields of the fragment.
     */
    private inner class WebviewCallbacksClient: WebViewClient() {
        /**
         * Runs after each load, including swipe and broadcast reloads; for example, scrollX 0 and
         * scrollY 400 put the view at (0, 400) every time.
         */
        override fun onPageFinished(view: WebView, url: String) {
            Timber.i("onPageFinished")
            with (binding) {
                swiperefreshlayoutWeb.isRefreshing = false
            }
            dialog.dismiss()
            // scroll to a specific scroll xy coordinate
            view.scrollTo(scrollToX, scrollToY)
        }
        /**
         * Loads every navigation inside this same WebView; returning true tells the WebView that
         * the host handled the request.
         */
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            Timber.i("shouldOverrideUrlLoading")
            view.loadUrl(request.url.toString())
            return true
        }
        /**
         * Clears the spinner and the dialog so a failed load does not leave the screen blocked;
         * the platform can also call this for subresource errors.
         */
        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            super.onReceivedError(view, request, error)
            Timber.e("error code: ${error?.errorCode} description: ${error?.description}")
            with (binding) {
                swiperefreshlayoutWeb.isRefreshing = false
            }
            dialog.dismiss()
        }
    }

    private inner class RefreshReceiver: BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Broadcasts that arrive while the fragment has no arguments are ignored.
            if(arguments != null) {
                Timber.i("Webview refresh intent received")
                refresh()
            }
        }
    }

    /**
     * Compares the title argument with a string resource; missing arguments or a null title give
     * false.
     */
    private fun allowNotificationRefresh() : Boolean {
        val allow: Boolean = arguments?.let { args ->
            WebFragmentArgs.fromBundle(args).title.equals(getString(R.string.notification_management_testnotifyme_title))
        } ?: false
        return allow
    }

    /**
     * Shows the dialog again; onPageFinished then dismisses it and reapplies the scroll offset.
     */
    private fun refresh() {
        dialog.show()
        binding.webviewWeb.reload()
    }

    /**
     * The host activity must implement this, because onViewCreated casts the activity
     * unconditionally.
     */
    interface ToolbarTitleListener {
        fun updateTitle(title: String?)
    }
}
