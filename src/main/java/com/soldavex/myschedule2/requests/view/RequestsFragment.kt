/*
 * Hosts a screen of four request tabs (availability, time off, timecard benefits, timecard
 * punches) above a view pager of child pages. onCreateView inflates the binding, builds the tabs
 * and pager in initView, and then registers the options menu in initMenu. Each tab click writes
 * its position to RequestsViewModel. That position is read back when the view is rebuilt, so the
 * same page reappears. The floating button opens a new-request destination chosen by the pager's
 * current page.
 */
package com.soldavex.myschedule2.requests.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import com.google.android.material.tabs.TabLayout
import com.soldavex.core.analytics.AnalyticsRepository
import com.soldavex.core.base.fragment.DynamicMenuFragment
import com.soldavex.myschedule2.R
import com.soldavex.myschedule2.databinding.Ms2FragmentRequestsBinding
import com.soldavex.myschedule2.requests.models.RequestsViewModel
import com.soldavex.myschedule2.requests.timecard.models.TimecardRequestType
import com.soldavex.myschedule2.requests.timeoff.adapters.RequestsTypeAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(DynamicMenuFragment::class)
class RequestsFragment : Hilt_RequestsFragment() {


    @Inject
    lateinit var analyticsRepository: AnalyticsRepository

    /**
     * Assigned in onCreateView; being lateinit, any use before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: Ms2FragmentRequestsBinding

    /**
     * Scoped to this fragment rather than its view, so requestTab survives the view being
     * destroyed and rebuilt, for example on returning from the back stack.
     */
    private val viewModel: RequestsViewModel by viewModels()

    /**
     * Lazy, so childFragmentManager is first read in initView, after attachment; the same adapter
     * instance is reused for later views of this fragment.
     */
    private val fragmentPagerAdapter: FragmentPagerAdapter by lazy {
        RequestsTypeAdapter(
            childFragmentManager,
            FRAGMENT_VIEWPAGER_COUNT
        )
    }

    companion object {
        /**
         * Must stay equal to the four tabs added in initView and the four positions the floating
         * button handles.
         */
        private const val FRAGMENT_VIEWPAGER_COUNT = 4
        private const val TAG = "RequestsFragment"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = Ms2FragmentRequestsBinding.inflate(inflater, container, false)

        initView()
        initMenu()

        return binding.root
    }

    /**
     * Casts the activity to MenuHost, so a host activity that doesn't implement it throws
     * ClassCastException. With viewLifecycleOwner and RESUMED, the items show only while this view
     * is resumed, and the provider is removed when the view is destroyed.
     */
    private fun initMenu() {
        (requireActivity() as MenuHost).addMenuProvider(object : MenuProvider {
            override fun onPrepareMenu(menu: Menu) {}

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                return when (menuItem.itemId) {
                    R.id.menuitem_ms2_settings -> {
                        findNavController().navigate(R.id.navigation_ms2_settings)
                        true
                    }

                    // Returns navigateUp's own result, so it yields false when there is nothing to
                    // pop and the event can go on to other handlers.
                    android.R.id.home -> {
                        findNavController().navigateUp()
                    }

                    else -> {
                        true
                    }
                }
            }

            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                // The same menu resource supplies the settings item handled in onMenuItemSelected.
                menuInflater.inflate(R.menu.menu_preferences, menu)
            }

        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    private fun initView() {
        binding.requestTypeTabLayout.addTab(
            binding.requestTypeTabLayout.newTab()
                .setText(getString(R.string.ms2_ms_requests_tab_availability_title))
        )
        binding.requestTypeTabLayout.addTab(
            binding.requestTypeTabLayout.newTab()
                .setText(getString(R.string.ms2_ms_requests_tab_time_off_title))
        )
        binding.requestTypeTabLayout.addTab(
            binding.requestTypeTabLayout.newTab()
                .setText(getString(R.string.ms2_ms_requests_tab_timecard_benefits_title))
        )
        binding.requestTypeTabLayout.addTab(
            binding.requestTypeTabLayout.newTab()
                .setText(getString(R.string.ms2_ms_requests_tab_timecard_punches_title))
        )

        // Tab order here must match the page order of the adapter, because both sides use the same
        // positions.
        binding.fragmentViewPager.adapter = fragmentPagerAdapter

        // Restore the tab position kept in the view model.
        viewModel.requestTab.value?.let { pos ->
            binding.fragmentViewPager.currentItem = pos
            // The tab is selected as well as the page because nothing here links the tab strip to
            // the pager. This runs before the listener is added, so restoring does not call setTab
            // again.
            binding.requestTypeTabLayout.getTabAt(pos)?.select()
        }

        binding.requestTypeTabLayout.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {

            // A null tab is ignored. Otherwise the position is saved first and then the pager
            // follows, e.g. tapping the third tab stores 2 and shows page 2.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    viewModel.setTab(it.position)
                    binding.fragmentViewPager.currentItem = tab.position
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
        })

        binding.requestFloatingActionButton.setOnClickListener {
            // Positions 0 to 3 follow the tab order; any other value does nothing. Pages 2 and 3
            // share one edit-summary action, passing null and a TimecardRequestType that picks
            // benefit or punch.
            when (binding.fragmentViewPager.currentItem) {
                0 -> findNavController().navigate(R.id.ms2_action_fragment_availability_requests_to_fragment_new_availability_request)
                1 -> findNavController().navigate(R.id.ms2_fragment_new_timeoffrequests_destination)
                2 -> findNavController().navigate(
                    RequestsFragmentDirections.ms2ActionRequestsToTimecardEditSummary(
                        null,
                        TimecardRequestType.Benefit
                    )
                )

                3 -> findNavController().navigate(
                    RequestsFragmentDirections.ms2ActionRequestsToTimecardEditSummary(
                        null,
                        TimecardRequestType.Punch
                    )
                )
            }
        }
    }
}
