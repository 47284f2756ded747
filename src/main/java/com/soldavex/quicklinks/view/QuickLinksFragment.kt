/*
 * Shows a list of quick links and opens a tapped link either as an installed app or in an external
 * browser. Dependencies are injected in onAttach. onCreateView then inflates the binding and gets
 * the view model. Only when a persisted user profile exists does it set the app-install flag and
 * possibly add Slack. After that it hands the view model's list to the adapter. Taps reach the
 * click listener, which logs an optional analytics event and then chooses how to launch the link.
 */
package com.soldavex.quicklinks.view

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import com.soldavex.core.analytics.AnalyticsRepository
import com.soldavex.core.base.fragment.BaseFragment
import com.soldavex.core.features.home.repository.UserProfileRepository
import com.soldavex.core.utils.ApplicationUtils
import com.soldavex.core.utils.WebContentUtil
import com.soldavex.quicklinks.adapters.QuickLinksAdapter
import com.soldavex.quicklinks.databinding.FragmentQuickLinksBinding
import com.soldavex.quicklinks.models.QuickLinksViewItem
import com.soldavex.quicklinks.models.QuickLinksViewModel

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

import timber.log.Timber

class QuickLinksFragment : BaseFragment() {

  @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
  @Inject lateinit var analyticsRepository: AnalyticsRepository
  @Inject lateinit var webContentUtil: WebContentUtil
  @Inject lateinit var userProfileRepository: UserProfileRepository
  private lateinit var viewModel: QuickLinksViewModel
  private lateinit var binding: FragmentQuickLinksBinding

  override fun onAttach(context: Context) {
    Timber.v("onAttach")
    // Injection runs before super.onAttach, so the lateinit fields are set before onCreateView
    // reads viewModelFactory and userProfileRepository.
    AndroidSupportInjection.inject(this)
    super.onAttach(context)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    Timber.v("onCreateView")
    binding = FragmentQuickLinksBinding.inflate(inflater, container, false)
    viewModel = ViewModelProvider(this, viewModelFactory).get(QuickLinksViewModel::class.java)
    // With no persisted profile, both view model updates are skipped and the list is submitted as
    // it already stands.
    userProfileRepository.persistenceUserProfile?.let {
      viewModel.setAppInstallFlag(requireContext().packageManager)
      viewModel.addSlackIfEligible(it, requireContext().packageManager)
    }
    // This must run after viewModel is assigned, because initRecyclerView reads
    // viewModel.quickLinks.
    initRecyclerView()
    return binding.root
  }

  private fun initRecyclerView() {
    with(binding.recyclerviewQuicklinks) {
      adapter = this@QuickLinksFragment.adapter
    }
    adapter.getDiffer().submitList(viewModel.quickLinks)
  }

  /////////////////////////////////////////////////////////////////////////
  // Adapter
  /////////////////////////////////////////////////////////////////////////

  private val clickListener = object : QuickLinksAdapter.OnItemSelectedCallback {

    override fun onItemSelected(quickLink: QuickLinksViewItem.QuickLink) {
      Timber.v("My HEB Apps clicked: $quickLink")
      // Only links with an analytics event name are logged, and logging happens before the launch
      // attempt.
      quickLink.analyticsEventName?.let { analyticsRepository.logEvent(it) }
      launchQuickLink(quickLink)
    }

    /**
     * If present, opens the UrlOverride in the external browser
     * Otherwise, checks to see if the application is installed and open it
     * if its not installed, open the link in the external browser.
     */
    private fun launchQuickLink(quickLink: QuickLinksViewItem.QuickLink) {
      // An override URL always wins and skips the app check. Without one, an installed app with a
      // launch intent is started. Otherwise the link's own url opens in the browser.
      val urlToLaunch = quickLink.urlOverride
      if (urlToLaunch != null) {
        webContentUtil.startExternalBrowser(requireContext(), urlToLaunch, quickLink.isFrontDoorUrl())
      } else {
        if (ApplicationUtils.isPackageInstalled(
            quickLink.packageName,
            requireContext().packageManager)) {
          val launchAppIntent: Intent? =
            requireContext().packageManager.getLaunchIntentForPackage(quickLink.packageName)
          if (launchAppIntent != null) {
            try {
              startActivity(launchAppIntent)
              // Returning here skips the browser fallback below once the app has started.
              return
            } catch (e: ActivityNotFoundException) {
              // The failure is logged and swallowed, so control falls through to the browser
              // fallback.
              Timber.e(e)
            }
          }
        }
        // Reached when the package is not installed, has no launch intent, or its activity could
        // not be started.
        webContentUtil.startExternalBrowser(requireContext(), quickLink.url, quickLink.isFrontDoorUrl())
      }
    }
  }

  /**
   * Created on first access in initRecyclerView, wired to the single click listener above.
   */
  private val adapter: QuickLinksAdapter by lazy {
    QuickLinksAdapter(clickListener)
  }

  companion object {
    private const val TAG = "QuickLinksFragment"
  }
}
