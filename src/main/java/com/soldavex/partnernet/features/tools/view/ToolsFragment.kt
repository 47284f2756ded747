/*
 * Shows the user's tools in an All tab and a Favorites tab, both fed from one
 * ToolsFragmentViewModel. onCreateView obtains the view model, then builds the views and registers
 * observers; that order matters because the adapters, drag callbacks and Compose content all
 * capture the view model. filteredTools is pushed into both adapters, and tabSelected decides
 * which list, empty state and search bar are visible. Loading errors open a dialog whose retry
 * depends on the error kind, and both swipe layouts report to one onRefresh. The soft input mode
 * is set on attach and reset on detach.
 */
package com.soldavex.partnernet.features.tools.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.text.style.TextAlign
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.soldavex.core.base.fragment.BaseFragment
import com.soldavex.core.compose.AlertBanner
import com.soldavex.core.compose.styles.PADDINGS
import com.soldavex.core.compose.styles.dlsBody
import com.soldavex.core.compose.theme.AppTheme
import com.soldavex.core.compose.theme.DlsColor
import com.soldavex.core.extensions.navigateSafe
import com.soldavex.core.sharedprefsUtil.DebugToolPreferences
import com.soldavex.core.sharedprefsUtil.SharedPrefsUtil
import com.soldavex.core.utils.DialogUtil
import com.soldavex.core.utils.WebContentUtil
import com.soldavex.partnernet.R
import com.soldavex.partnernet.databinding.FragmentToolsLayoutBinding
import com.soldavex.partnernet.features.tools.adapter.ToolsAdapter
import com.soldavex.partnernet.features.tools.adapter.ToolsListItemDragHelper
import com.soldavex.partnernet.features.tools.models.ToolsFragmentViewModel
import com.soldavex.partnernet.features.tools.models.ToolsLoadingError
import com.soldavex.partnernet.features.tools.models.ToolsTab
import com.soldavex.partnernet.features.tools.view.compose.ToolsSearchBar
import com.soldavex.partnernet.features.tools.view.compose.ToolsTabs
import dagger.android.support.AndroidSupportInjection
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Registers itself as the refresh listener of both swipe layouts, so a pull on either tab goes
 * through onRefresh to the same view model reload.
 */
class ToolsFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener {
    private lateinit var binding: FragmentToolsLayoutBinding

    @Inject
    lateinit var debugToolPreferences: DebugToolPreferences

    private lateinit var favoriteToolsAdapter: ToolsAdapter

    // One Pass expiration banner
    private lateinit var onePassExpirationBanner: TextView

    @Inject
    lateinit var sharedPrefsUtil: SharedPrefsUtil

    private lateinit var toolsAdapter: ToolsAdapter

    private lateinit var viewModel: ToolsFragmentViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var webContentUtil: WebContentUtil

    /**
     * Setting ADJUST_NOTHING stops the keyboard from resizing or panning the window while this
     * fragment is attached. Injection runs before super.onAttach so the injected fields are filled
     * before any later callback reads them.
     */
    override fun onAttach(context: Context) {
        requireActivity().window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * A false value does nothing, so tools that are already loaded stay on screen when the client
     * goes away.
     */
    override fun onSalesforceClientUpdated(hasClient: Boolean) {
        if (hasClient) {
            viewModel.initTools()
        }
    }

    override fun onDetach() {
        // Resets the soft input mode set in onAttach so other screens in the activity are not left
        // with it.
        requireActivity().window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED)
        super.onDetach()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tells the host that this fragment takes part in the options menu.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = FragmentToolsLayoutBinding.inflate(inflater, container, false)
        // Scoped to this fragment, so the same view model and its LiveData outlive a view rebuilt
        // by a configuration change.
        viewModel = ViewModelProvider(
            this,
            viewModelFactory
        ).get(ToolsFragmentViewModel::class.java)
        onePassExpirationBanner = binding.banner

        initView()
        subscribe()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Checked again on every resume, so the banner hides once the pass is no longer expired,
        // for example after returning from the web content it opens.
        onePassExpirationBanner.isVisible = viewModel.isOnePassExpired()
        viewModel.initToolsIfEmpty()
    }

    private fun initView() {
        // The tools load once a client exists (onSalesforceClientUpdated, onResume's initToolsIfEmpty).
        setupRefreshLayouts()
        setupRecyclerViews()

        // empty tools on All tab
        binding.emptyToolsComposeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        binding.emptyToolsComposeView.setContent { NoToolsAvailable() }

        // empty Tools on Favorites tab
        binding.emptyFavoritesComposeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        // emptyToolListFillerText is read when the composition runs, so this banner shows whatever
        // text the view model holds at that moment.
        binding.emptyFavoritesComposeView.setContent {
            AppTheme {
                AlertBanner(alertMessage = viewModel.emptyToolListFillerText)
            }
        }

        // Both start hidden. The tabSelected observer shows the search bar on the All tab, and the
        // filteredTools observer shows the empty-favorites banner.
        binding.searchBarComposeView.isVisible = false
        binding.emptyFavoritesComposeView.isVisible = false

        // NEW_TASK plus CLEAR_TASK starts the target in a fresh task. The intent is finished by a
        // suspend call in lifecycleScope, so the launch is cancelled if the fragment is destroyed
        // before that call returns.
        onePassExpirationBanner.setOnClickListener {
            val intent = Intent().apply {
                action = Intent.ACTION_VIEW
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
            lifecycleScope.launch {
                startActivity(webContentUtil.getOnePassIntentSuspend(intent))
            }
        }

        // Runs on every view creation, so the two ms2 keys are reset each time this screen is
        // built.
        removeMs2SavedValues()
    }

    private fun setupRefreshLayouts() {
        binding.apply {
            toolsSwipeRefreshLayout.apply {
                setOnRefreshListener(this@ToolsFragment)
                isRefreshing = false
            }

            favoriteToolsSwipeRefreshLayout.apply {
                setOnRefreshListener(this@ToolsFragment)
                isRefreshing = false
            }
        }
    }

    private fun setupRecyclerViews() {
        // Init. References to RVs and set up drag and drop functionality
        toolsAdapter = ToolsAdapter(viewModel, requireContext())
        favoriteToolsAdapter = ToolsAdapter(viewModel, requireContext())
        // Dragging is attached only to the favorites list. The first lambda receives each swap of
        // positions, and the second forwards to onFavoritesOrderChanged.
        ToolsListItemDragHelper.getDragHandler(
            { fromPosition, toPosition ->
                viewModel.onFavoritesPositionSwapped(fromPosition, toPosition)
            },
            { viewModel.onFavoritesOrderChanged() }
        ).attachToRecyclerView(binding.favoritesToolsRecyclerView)

        // Attach adapters/layout managers to RVs
        binding.apply {
            toolsRecyclerView.apply {
                adapter = toolsAdapter
                layoutManager = LinearLayoutManager(requireContext())
                val itemTouchListener = object : RecyclerView.OnItemTouchListener {
                    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean = false

                    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

                    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
                }
                addOnItemTouchListener(itemTouchListener)

            }
            favoritesToolsRecyclerView.apply {
                adapter = favoriteToolsAdapter
                layoutManager = LinearLayoutManager(requireContext())
            }
        }
    }

    /**
     * Overwrites the stored search term with an empty string and the home-only filter with false,
     * rather than deleting the keys.
     */
    private fun removeMs2SavedValues() {
        sharedPrefsUtil.save("ms2_available_shifts_search_term", "")
        sharedPrefsUtil.save("ms2_only_show_home_available_shifts", false)
    }

    private fun showAddProfilePhotoFragment() {
        if (viewModel.shouldDisplayImageModalReminder())
            // Navigates only when the view model asks for the photo reminder, and goes through
            // navigateSafe rather than a direct navigate call.
            findNavController().navigateSafe(R.id.action_tools_to_add_profile_photo)
    }


    /**
     * Subscribe to all changes from view models
     */
    private fun subscribe() {
        // The first three calls register observers tied to viewLifecycleOwner. The photo-reminder
        // check is evaluated once per view creation and is not observed.
        handleLoadingState()
        handleToolsListState()
        handleSearchBarState()
        showAddProfilePhotoFragment()
    }

    /**
     * Subscribe to changes in the loading state, and change the UI accordingly
     */
    private fun handleLoadingState() {
        viewModel.apply {
            toolsLoadingError.observe(viewLifecycleOwner) { toolsLoadingError ->
                val retryAction: (() -> Unit)? = when (toolsLoadingError) {
                    // INITIAL_LOADING retries with initTools and SWIPE_REFRESH_LOADING with
                    // refreshTools. Any other non-NONE value still shows the dialog, but its
                    // positive button then does nothing because retryAction is null.
                    ToolsLoadingError.INITIAL_LOADING -> viewModel::initTools
                    ToolsLoadingError.SWIPE_REFRESH_LOADING -> viewModel::refreshTools
                    else -> null
                }
                if (toolsLoadingError != ToolsLoadingError.NONE) {
                    DialogUtil.Builder()
                        .setTitle(getString(com.soldavex.core.R.string.error_dialog_generic_exception_title))
                        .setMessage(getString(com.soldavex.core.R.string.tools_no_tools_text))
                        .setDismissible(true)
                        .setPositiveAction(getString(com.soldavex.notificationhistory.R.string.retry_action)) {
                            retryAction?.invoke()
                        }
                        .setNegativeAction(getString(com.soldavex.core.R.string.negative_action_dismiss))
                        .show(requireActivity(), TAG)
                }
            }

            // Both spinners mirror one loading flag, so a refresh started from either tab spins
            // both.
            isLoading().observe(viewLifecycleOwner) { isLoading ->
                binding.toolsSwipeRefreshLayout.isRefreshing = isLoading
                binding.favoriteToolsSwipeRefreshLayout.isRefreshing = isLoading
            }
        }
    }

    /**
     * Handle UI updates with On landing page state, and observe changes from viewModel
     */
    private fun handleToolsListState() {
        viewModel.apply {
            // Show/hide UI components and load the correct lists into the adapters for whatever the active top tab is
            tabNames.observe(viewLifecycleOwner) { tabs ->
                if (tabs.isNotEmpty()) {
                    binding.topTabsComposeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                    binding.topTabsComposeView.setContent { AppTheme { ToolsTabs(viewModel = viewModel) } }
                    binding.searchBarComposeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                    binding.searchBarComposeView.setContent { AppTheme { ToolsSearchBar(viewModel = viewModel) } }

                }
            }

            filteredTools.observe(viewLifecycleOwner) { toolsList ->
                val listCopy = toolsList.toMutableList()
                toolsAdapter.submitList(listCopy, tabSelected.value ?: ToolsTab.All)
                favoriteToolsAdapter.submitList(toolsList.toMutableList(), tabSelected.value ?: ToolsTab.All)

                val tab = tabSelected.value

                // The "No Results Found" view appears only for an empty list on the All tab. For
                // example, a search that filters every tool out on All shows it, while an empty
                // list on Favorites keeps it hidden and uses the favorites banner instead.
                if (toolsList.isEmpty() && tab == ToolsTab.All) {
                    binding.emptyToolsComposeView.isVisible = true
                } else {
                    binding.emptyToolsComposeView.isVisible = false
                }
                // A null tab falls into the else branch, so the All layout is shown until a tab is
                // selected.
                when (tab) {
                    ToolsTab.Favorites -> {
                        binding.apply {
                            favoriteToolsSwipeRefreshLayout.isVisible = true
                            toolsSwipeRefreshLayout.isVisible = false
                            if (toolsList.isEmpty()) {
                                emptyFavoritesComposeView.isVisible = true
                            } else {
                                emptyFavoritesComposeView.isVisible = false
                            }
                        }
                    }
                    else -> {
                        binding.toolsSwipeRefreshLayout.isVisible = true
                        binding.favoriteToolsSwipeRefreshLayout.isVisible = false
                        binding.emptyFavoritesComposeView.isVisible = false
                    }
                }
            }
        }
    }

    private fun handleSearchBarState() {
        // The search bar is visible only on the All tab. Favorites and a null value hide it.
        viewModel.tabSelected.observe(viewLifecycleOwner) { tab ->
            when (tab) {
                ToolsTab.All -> binding.searchBarComposeView.isVisible = true
                else -> binding.searchBarComposeView.isVisible = false
            }
        }
    }

    /**
     * Reload the tools on swipe to refresh
     */
    override fun onRefresh() {
        // Both swipe layouts call this. The observed loading flag then drives their spinners, and
        // a failed refresh comes back as SWIPE_REFRESH_LOADING.
        viewModel.refreshTools()
    }

    @Composable
    private fun NoToolsAvailable() {
        AppTheme(false) {
            Text(
                "No Results Found",
                modifier = Modifier.fillMaxWidth().padding(top = PADDINGS.paddingMedium),
                textAlign = TextAlign.Center,
                style = dlsBody().copy(color = DlsColor.MediumGrey2)
            )
        }
    }

    companion object {
        private const val VISIBLE_FAVORITES_AMOUNT = 3
        /**
         * Passed as the tag when the error dialog is shown.
         */
        private const val TAG = "ToolsFragment"
    }
}
