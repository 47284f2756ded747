/*
 * Backs the tools screen. It loads tools from the repository, drops those that ToolUtils rejects,
 * builds category tabs, and publishes a list filtered by the selected tab and the search text.
 * _filteredTools is a MediatorLiveData fed by _tools, _tabSelected and _searchBarText, so a change
 * to any of them reruns updateUiToolList, which also applies favorite sequence numbers from
 * localFavoriteToolsList. Favorites live in that state flow and are kept in step with the
 * repository through add, remove and reorder calls; a successful response replaces the flow's
 * list. Loading and filtering are launched on the injected dispatchers and registered with
 * loadingUtil, and LiveData values are set on the main dispatcher. The view model also writes
 * report-availability flags and the selected tab to shared prefs, and decides whether to show a
 * profile image reminder.
 */
package com.soldavex.partnernet.features.tools.models

import android.app.Application
import android.view.View
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.remoteConfig
import com.soldavex.core.di.MainDispatcher
import com.soldavex.core.analytics.AnalyticsRepository
import com.soldavex.core.analytics.CoreAmplitudeManager
import com.soldavex.core.extensions.UnexpectedDataError
import com.soldavex.core.extensions.addToLoadingUtilUntilComplete
import com.soldavex.core.features.home.repository.UserProfileRepository
import com.soldavex.core.features.tools.models.Tool
import com.soldavex.core.features.tools.repository.ToolsRepository
import com.soldavex.core.sharedmodels.networkResponse.NetworkResult
import com.soldavex.core.sharedprefsUtil.DebugToolPreferences
import com.soldavex.core.sharedprefsUtil.SharedPrefsUtil
import com.soldavex.core.usecases.UseCaseDefaultImage
import com.soldavex.core.utils.DateUtils2
import com.soldavex.core.utils.ViewModelLoadingUtil
import com.soldavex.core.utils.WebContentUtil
import com.soldavex.partnernet.features.tools.UseCaseImageModal
import com.soldavex.partnernet.utils.ToolUtils
import java.util.Collections
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * defaultDispatcher runs loading, tab selection and filtering, ioDispatcher runs the favorite
 * calls to the repository, and mainDispatcher is used to set LiveData values from inside those
 * coroutines.
 */
class ToolsFragmentViewModel @Inject constructor(
    val app: Application,
    private val analyticsRepository: AnalyticsRepository,
    private val toolsRepository: ToolsRepository,
    private val userProfileRepository: UserProfileRepository,
    private val webContentUtil: WebContentUtil,
    private val sharedPrefsUtil: SharedPrefsUtil,
    private val debugToolPreferences: DebugToolPreferences,
    private val loadingUtil: ViewModelLoadingUtil,
    private val coreAmplitudeManager: CoreAmplitudeManager,
    private val defaultDispatcher: CoroutineDispatcher,
    @MainDispatcher private val mainDispatcher: CoroutineDispatcher,
    private val ioDispatcher: CoroutineDispatcher,
) : ViewModel() {
    /**
     * Read only by shouldDisplayImageModalReminder, for the reminder flag and the remote ruleset.
     */
    private val remoteConfig: FirebaseRemoteConfig = Firebase.remoteConfig

    /**
     * Starts empty and is set by updateUiToolList, or directly by removeFavoriteToolFromSalesforce
     * while the Favorites tab is selected.
     */
    private val _filteredTools = MediatorLiveData<List<Tool>>(emptyList())
    val filteredTools: LiveData<List<Tool>> get() = _filteredTools

    /**
     * Favorites ordered by favorite_sequence_number. updateUiToolList takes each tool's sequence
     * number from here, so a tool missing from this list is shown without one.
     */
    private val localFavoriteToolsList = MutableStateFlow<List<Tool>>(emptyList())

    /**
     * NONE after a successful load; INITIAL_LOADING or SWIPE_REFRESH_LOADING tells which of
     * initTools or refreshTools failed.
     */
    private val _toolsLoadingError = MutableLiveData(ToolsLoadingError.NONE)
    val toolsLoadingError: LiveData<ToolsLoadingError> get() = _toolsLoadingError

    /**
     * Tools left after ToolUtils filtering, with favorites moved to the end and marked
     * is_favorite.
     */
    private val _tools = MutableLiveData<List<Tool>>(emptyList())
    val tools: LiveData<List<Tool>> get() = _tools

    /**
     * Starts as All until initTools restores the saved tab or picks a default.
     */
    private val _tabSelected = MutableLiveData<ToolsTab>(ToolsTab.All)
    val tabSelected: LiveData<ToolsTab> get() = _tabSelected

    /**
     * Built by getOrderedTabNames: All, then Favorites, then categories. onTabSelected reads a tab
     * from here by the pager position.
     */
    private val _tabNames = MutableLiveData<List<ToolsTab>>(emptyList())
    val tabNames: LiveData<List<ToolsTab>> get() = _tabNames

    /**
     * Empty text matches every tool in filterToolsWithText.
     */
    private val _searchBarText = MutableLiveData("")
    val searchBarText: LiveData<String> get() = _searchBarText

    companion object {
        private const val TAG = "ToolsFragmentViewModel"
        /**
         * Category tab indices start at 2 because All and Favorites hold positions 0 and 1.
         */
        private const val ALL_AND_FAVORITES_TAB_OFFSET = 2
        /**
         * Shared prefs key holding the selected tab's name, written by initTools and
         * onTabSelected.
         */
        const val SELECTED_TOOLS_TAB = "selected_tools_tab"

        /**
         * Key of the locally stored favorite tool ids. getFavoriteToolIds reads it, and
         * removeLocalFavoriteToolsList empties it.
         */
        private const val FAVORITE_TOOLS_KEY = "favorite_tools"
        /**
         * Matched with contains, not equality, so any tool id containing this text counts as a
         * payroll tracker.
         */
        private const val PAYROLL_TRACKER_TOOL_ID = "payrolltracker"
        private const val SIPT_TOOL_ID = "serviceintradaypayroll"
        private const val SIPT_LEADS_TOOL_ID = "serviceintradaypayrollleads"
        private const val ESTORE_TOOL_ID = "estorepayrolltracker"
        private const val IPM_TOOL_ID = "ipms"
        private const val IPM_LEADS_TOOL_ID = "ipmsleads"
    }

    /**
     * Goes through updateSearchText, so the mediator re-filters the list.
     */
    private fun clearSearchText() {
        updateSearchText("")
    }

    /**
     * Sources are observed only while filteredTools has an active observer. At that point, each
     * source that holds a value triggers updateUiToolList, so the first observation can launch up
     * to three filter runs.
     */
    init {
        _filteredTools.addSource(_tools) { updateUiToolList() }
        _filteredTools.addSource(_tabSelected) { updateUiToolList() }
        _filteredTools.addSource(_searchBarText) { updateUiToolList() }
    }

    /**
     * Order: fetch, filter and resolve favorites, publish tabs, restore or pick the tab, then
     * write report flags.
     */
    fun initTools() {
        viewModelScope.launch(defaultDispatcher) {
            val result = toolsRepository.getTools()
            when (result) {
                is NetworkResult.Success -> {
                    // May suspend on an upload of local favorites, so the tab setup below waits
                    // until favorites are resolved.
                    setToolsOnInit(result.data)
                    this@ToolsFragmentViewModel._toolsLoadingError.postValue(ToolsLoadingError.NONE)
                    // Built from the raw response, so categories of tools that ToolUtils removed
                    // still get tabs.
                    val tabNames = getOrderedTabNames(result.data)
                    withContext(mainDispatcher) {
                        _tabNames.value = tabNames
                    }
                    // Checks sequence numbers on the list setToolsOnInit just set on the main
                    // dispatcher.
                    val anyFavoriteToolsExist = _tools.value?.any { it.favorite_sequence_number != null } ?: false
                    val savedTabName =
                        sharedPrefsUtil.getString(SELECTED_TOOLS_TAB, null)
                    // Example: if the saved name is "Favorites" and that tab exists, it is chosen.
                    // If the name is missing, or no category has that name anymore, the default is
                    // Favorites when any tool has a sequence number and All otherwise, and the
                    // default is saved.
                    var defaultTab = if (anyFavoriteToolsExist) ToolsTab.Favorites else ToolsTab.All
                    val tab = _tabNames.value?.firstOrNull { it.name == savedTabName }
                        ?: defaultTab.apply { sharedPrefsUtil.save(SELECTED_TOOLS_TAB, name) }
                    withContext(mainDispatcher) {
                        _tabSelected.value = tab
                    }
                    // Runs after _tools holds the filtered list, so the flags reflect only tools
                    // that survived filtering.
                    saveMSMReportsValuesToSharedPrefs()
                }

                is NetworkResult.Failure -> _toolsLoadingError.postValue(ToolsLoadingError.INITIAL_LOADING)
            }
        }.addToLoadingUtilUntilComplete(loadingUtil)
    }

    /**
     * Fetches only when _tools is null or empty. If the user's filtered list is legitimately
     * empty, every call fetches again.
     */
    fun initToolsIfEmpty() {
        _tools.value.takeIf { !it.isNullOrEmpty() } ?: run { initTools() }
    }

    /**
     * Unlike initTools, this uses setTools, which does not resolve favorites or touch
     * localFavoriteToolsList, and it leaves the selected tab unchanged.
     */
    fun refreshTools() {
        viewModelScope.launch(defaultDispatcher) {
            val result = toolsRepository.getTools()
            when (result) {
                is NetworkResult.Success -> {
                    // updateUiToolList keeps applying the existing localFavoriteToolsList to the
                    // refreshed tools.
                    setTools(result.data)
                    val tabNames = getOrderedTabNames(result.data)
                    withContext(mainDispatcher) {
                        _tabNames.value = tabNames
                    }
                    this@ToolsFragmentViewModel._toolsLoadingError.postValue(ToolsLoadingError.NONE)
                    saveMSMReportsValuesToSharedPrefs()
                }

                is NetworkResult.Failure -> _toolsLoadingError.postValue(ToolsLoadingError.SWIPE_REFRESH_LOADING)
            }
        }.addToLoadingUtilUntilComplete(loadingUtil)
    }

    // Stores in shared prefs which MSM reports are available, based on the tools the user can access
    private fun saveMSMReportsValuesToSharedPrefs() {
        // pt specific logic
        val payrollTrackerTool = _tools.value?.firstOrNull { it.id.contains(PAYROLL_TRACKER_TOOL_ID) }
        // Because of contains, "estorepayrolltracker" also sets this flag to true, even with no
        // other payroll tracker present.
        if (payrollTrackerTool == null) sharedPrefsUtil.save(
            "msm2_display_pt_report",
            false
        )
        else sharedPrefsUtil.save("msm2_display_pt_report", true)
        // hourly report specific logic
        val hoursworkedreport = _tools.value?.firstOrNull { it.id == "hoursworkedreport" }
        // Exact id match, unlike the payroll tracker check above.
        if (hoursworkedreport != null) sharedPrefsUtil.save("msm2_hours_worked_report", true)
        else sharedPrefsUtil.save("msm2_hours_worked_report", false)
        // other reports logic, applies the ids to their appropriate shared prefs key values
        val toolAndKeysMap = mutableMapOf(
            SIPT_TOOL_ID to "msm2_display_sipt_report",
            SIPT_LEADS_TOOL_ID to "msm2_display_sipt_report",
            ESTORE_TOOL_ID to "msm2_display_eipt_report",
            IPM_TOOL_ID to "msm2_display_ipm_report",
            IPM_LEADS_TOOL_ID to "msm2_display_ipm_report"
        )
        // set default values then update them if necessary
        toolAndKeysMap.forEach { (mid, key) -> sharedPrefsUtil.save(key, false) }
        // Two ids share each of the sipt and ipm keys. Every key is first reset to false and then
        // set true if any of its ids is present; for example, only "ipmsleads" available gives
        // msm2_display_ipm_report true.
        toolAndKeysMap.forEach { (mid, key) ->
            val toolAvailableInMobile = _tools.value?.firstOrNull { it.id == mid }
            if (toolAvailableInMobile != null) sharedPrefsUtil.save(key, true)
        }
    }

    /**
     * Category names are deduplicated in a LinkedHashSet and sorted in natural, case-sensitive
     * String order; tools with a null category add no tab. Example: "Sales", "Admin", "Sales"
     * gives All, Favorites, Category("Admin", 2), Category("Sales", 3).
     */
    private fun getOrderedTabNames(tools: List<Tool>): List<ToolsTab> {
        val tabNames = LinkedHashSet<String>()

        tools.forEach { tool ->
            tool.category?.let { tabNames.add(it) }
        }

        val finalTabsList = mutableListOf<ToolsTab>(ToolsTab.All, ToolsTab.Favorites)
        var counter = 0

        tabNames.sorted().forEach { tabName ->

            finalTabsList.add(
                ToolsTab.Category(
                    tabName,
                    ALL_AND_FAVORITES_TAB_OFFSET + counter++
                )
            )
        }
        return finalTabsList
    }

    /**
     * Each favorite is removed and appended with is_favorite = true, in ascending sequence order.
     * Example: A, B(seq 2), C(seq 1) becomes A, C, B.
     */
    private suspend fun setTools(tools: List<Tool>) {
        val unauthorizedAndMissingToolsRemoved =
            ToolUtils.removeMissingAndUnauthorizedTools(app.applicationContext, tools).toMutableList()

        val favoriteToolIds = unauthorizedAndMissingToolsRemoved
            .filter { it.favorite_sequence_number != null }
            .sortedBy { it.favorite_sequence_number }
            .map { it.id }

        favoriteToolIds.forEach { toolId ->
            val toolToReposition =
                unauthorizedAndMissingToolsRemoved.firstOrNull { it.id == toolId }
            if (toolToReposition != null) {
                unauthorizedAndMissingToolsRemoved.remove(toolToReposition)
                unauthorizedAndMissingToolsRemoved.add(
                    toolToReposition.copy(is_favorite = true)
                )
            }
        }
        // Setting _tools on the main dispatcher fires the mediator and re-filters the list.
        withContext(mainDispatcher) {
            _tools.value = unauthorizedAndMissingToolsRemoved
        }
    }

    /**
     * Publishes _tools twice: once so getFavoriteToolsListOnInit can read the filtered list, and
     * once with favorites moved to the end.
     */
    private suspend fun setToolsOnInit(tools: List<Tool>) {
        val unauthorizedAndMissingToolsRemoved =
            ToolUtils.removeMissingAndUnauthorizedTools(app.applicationContext, tools).toMutableList()

        // getFavoriteToolsListOnInit reads _tools.value, so this write must come first. It also
        // triggers a filter run with whatever localFavoriteToolsList holds at that moment.
        withContext(mainDispatcher) {
            _tools.value = unauthorizedAndMissingToolsRemoved.toList()
        }
        // Ids in sequence order; may suspend on an upload of local favorites to the repository.
        val favoriteToolsList = getFavoriteToolsListOnInit()
        // Same repositioning as setTools but driven by the returned ids; ids not in the filtered
        // list are skipped.
        favoriteToolsList.forEach { toolId ->
            val toolToReposition = unauthorizedAndMissingToolsRemoved.find { it.id == toolId }

            if (toolToReposition != null) {
                unauthorizedAndMissingToolsRemoved.remove(toolToReposition)
                unauthorizedAndMissingToolsRemoved.add(toolToReposition.copy(is_favorite = true))

            }
        }
        // This must run before _tools gets its final list: setting _tools triggers updateUiToolList through the
        // mediator, and that reads localFavoriteToolsList to apply favorite sequence numbers.
        withContext(mainDispatcher) {
            // This must happen before _tools.value gets updated
            localFavoriteToolsList.value = unauthorizedAndMissingToolsRemoved
                .filter { it.favorite_sequence_number != null }
                .sortedBy { it.favorite_sequence_number }

            _tools.value = unauthorizedAndMissingToolsRemoved
        }
    }

    /**
     * Reflects the jobs registered through addToLoadingUtilUntilComplete.
     */
    fun isLoading() = loadingUtil.isLoading

    /**
     * The listener captures this tool and view. On click it clears the search, logs the launch to
     * both analytics targets with the current tab name (null if no tab is set), then navigates.
     */
    fun getToolClickListener(tool: Tool, view: View): View.OnClickListener {
        return View.OnClickListener {
            clearSearchText()
            analyticsRepository.logToolLaunch(tool.id)
            val tabSelectedName = tabSelected.value
            coreAmplitudeManager.sendToolLaunched(tool.id, tool.display_name, tabSelectedName?.name)
            ToolUtils.navigateForTool(tool, webContentUtil, view)
        }
    }

    //////////////// CHECK IF ONEPASS HAS EXPIRED: BEGIN /////////////////////////
    fun isOnePassExpired(): Boolean {
        // False when there is no stored profile or the expiration is null or blank; otherwise
        // DateUtils2 compares it, using the given pattern, against the present.
        val onePassExpiration = userProfileRepository.persistenceUserProfile?.onePassExpiration
        if (!onePassExpiration.isNullOrBlank()) {
            return DateUtils2.isDateInPast(
                "yyyy-MM-dd'T'HH:mm:ss.SSSZ",
                onePassExpiration
            )
        }
        return false
    }
    //////////////// SHOW PROFILE IMAGE MODAL (IF NECESSARY): BEGIN /////////////////////////
    /**
     * Logic for prompting users to add profile image
     */
    fun shouldDisplayImageModalReminder(): Boolean {
        // retrieve shared preference data already saved for this user
        val showDebugDisplayRuleset = debugToolPreferences.isLocalDevProfileImageReminderEnabled()
        // Holds the remote "add_profile_image_reminder_enabled" flag, which gates the remote
        // ruleset branch below.
        val hasModalExceededMaxTimesShown = remoteConfig.getBoolean("add_profile_image_reminder_enabled")
        val totalTimesModalHasBeenDisplayed = sharedPrefsUtil.getLong(
            "add_profile_image_reminder_total_times",
            0
        )
        val profileHasDefaultImage =
            UseCaseDefaultImage.hasDefaultImage(userProfileRepository.persistenceUserProfile?.fullPhotoUrl)
        // The local debug ruleset is checked first. Both branches also need a default profile
        // image. Each true result counts as a display, so calling this twice records two showings.
        if (showDebugDisplayRuleset && profileHasDefaultImage
            && UseCaseImageModal.shouldDisplayImageModalReminderBasedOnLocalRuleset(sharedPrefsUtil)
        ) {
            // Saves the read count plus one and the current date.
            updateTotalTimesModalHasBeenDisplayed(totalTimesModalHasBeenDisplayed)
            return true
        } else if (hasModalExceededMaxTimesShown && profileHasDefaultImage
            && UseCaseImageModal.shouldDisplayImageModalReminderBasedOnRemoteRuleset(sharedPrefsUtil, remoteConfig)
        ) {
            updateTotalTimesModalHasBeenDisplayed(totalTimesModalHasBeenDisplayed)
            return true
        }else {
            return false
        }
    }

    /**
     * An out-of-range position or missing tab list falls back to All; for example, position 5 with
     * four tabs selects All. The name is saved before the tab is published.
     */
    fun onTabSelected(tabPosition: Int) {
        viewModelScope.launch(defaultDispatcher) {
            val tab = _tabNames.value?.getOrNull(tabPosition) ?: ToolsTab.All
            sharedPrefsUtil.save(SELECTED_TOOLS_TAB, tab.name)
            withContext(mainDispatcher) {
                _tabSelected.value = tab
            }
        }.addToLoadingUtilUntilComplete(loadingUtil)
    }

    /**
     * Builds a new AnnotatedString on every read.
     */
    val emptyToolListFillerText: AnnotatedString
        get() = AnnotatedString("You haven’t set up any favorites yet! \nTap the grey star ☆ on any Tool Card to add it to your favorites. Tap it again to remove it from favorites.")

    /**
     * Sets the value directly, so the caller must be on the main thread.
     */
    fun updateSearchText(updatedText: String) {
        _searchBarText.value = updatedText
    }

    /**
     * Each mediator trigger launches a separate run that reads the current values when it
     * executes.
     */
    private fun updateUiToolList() {
        // Case-insensitive substring match, using Locale.ROOT, on the description or display name;
        // a blank query keeps every tool. Example: "PAY" matches "Payroll Tracker".
        fun filterToolsWithText(text: String, tools: List<Tool>): List<Tool> {
            val resultTools: MutableList<Tool> = ArrayList<Tool>()
            for (i in tools.indices) {
                val description = tools[i].description?.lowercase(Locale.ROOT) ?: ""
                val title = tools[i].display_name.lowercase(Locale.ROOT)
                val query = text.lowercase(Locale.ROOT)
                if (description.contains(query) || title.contains(query) || query.isBlank()) {
                    resultTools.add(tools[i])
                }
            }
            return resultTools
        }

        // Exact, case-sensitive match of the tool's category against the tab name.
        fun filterToolsForCategory(tabsDataObject: ToolsTab.Category, tools: List<Tool>): List<Tool> {
            val updatedTools = tools.filter {
                it.category == tabsDataObject.name
            }
            return updatedTools
        }

        viewModelScope.launch(defaultDispatcher) {
            // Null values are logged and replaced with All, an empty list, or an empty query, so
            // filtering still runs.
            val tabSelected = _tabSelected.value ?: run {
                val error = UnexpectedDataError("Was expecting object of type ${ToolsTab.All::class.java.simpleName}, but was null instead")
                Timber.e(error)

                ToolsTab.All
            }

            val allTools = _tools.value ?: run {
                val error = UnexpectedDataError("Was expecting object of type List, but was null instead")
                Timber.e(error)

                listOf()
            }

            val searchQuery = _searchBarText.value ?: run {
                val error = UnexpectedDataError("Was expecting object of type String, but was null instead")
                Timber.e(error)

                ""
            }

            // Indexing by id keeps the lookup below to one pass over allTools.
            val favoriteToolsMap = localFavoriteToolsList.value.associateBy { it.id }

            // A tool gets the sequence number from the local favorites list; a tool no longer
            // there is no favorite.
            val toolsWithCurrentFavorites = allTools.map { tool ->
                tool.copy(favorite_sequence_number = favoriteToolsMap[tool.id]?.favorite_sequence_number)
            }

            withContext(mainDispatcher) {
                // Favorites are ordered by sequence number, All is sorted by display_name, and
                // category tabs keep _tools order. The text filter then runs and keeps that order.
                val toolsForTab = when (tabSelected) {
                    is ToolsTab.Category -> filterToolsForCategory(tabSelected, toolsWithCurrentFavorites)
                    ToolsTab.Favorites -> toolsWithCurrentFavorites
                        .filter { it.favorite_sequence_number != null }
                        .sortedBy { it.favorite_sequence_number }
                    else -> sortToolsAlphabetically(toolsWithCurrentFavorites)
                }
                _filteredTools.value = filterToolsWithText(searchQuery, toolsForTab)
            }
        }.addToLoadingUtilUntilComplete(loadingUtil)
    }

    ////
    //
    //  	FAVORITE TOOLS -->:
    //     (1) info on populating favorites in the tool list => #updateUiToolList
    //     (2) info on updating favorites in the tool list => #onFavoritesPositionSwapped | #onFavoritesOrderChanged
    //
    ////

    private suspend fun getFavoriteToolsListOnInit(): List<String> {
        // Three cases. If the response has sequence numbers, use them and clear the local list
        // when any tool is is_favorite. Otherwise, if any tool is is_favorite, upload the locally
        // saved ids and use the response order. Otherwise, return no favorites.
        val allTools = _tools.value ?: run {
            Timber.e(UnexpectedDataError("Was expecting object of type List, but was null instead"))
            listOf()
        }
        // Both checks read the list setToolsOnInit just published, not localFavoriteToolsList.
        val anyExistingFavoriteToolIdsfromSalesforce =
            allTools.any { it.favorite_sequence_number != null }
        val anyExistingFavoriteTools =
            allTools.any { it.is_favorite }

        if (anyExistingFavoriteToolIdsfromSalesforce) {
            // Overwrite local favorites in shared prefs with the salesforce list
            if (anyExistingFavoriteTools) {
                removeLocalFavoriteToolsList()
            }

            val sortedFavoriteToolIds = allTools.filter { it.favorite_sequence_number != null }
                .sortedBy { it.favorite_sequence_number }
                .map { it.id }

            return sortedFavoriteToolIds

        } else if (anyExistingFavoriteTools) {
            // Upload the locally existing list of favorites
            val oldLocalFavoriteToolIds = getFavoriteToolIds()
            // Saved ids with no matching current tool are dropped; the saved order is kept for the
            // upload.
            val toolsThatWereSelectedLocallyAsFavorites = oldLocalFavoriteToolIds.mapNotNull { id ->
                allTools.find { it.id == id }
            }
            val updatedToolsWithFavoritesWithRightSequence =
                toolsRepository.uploadLocalFavoriteToolsToSalesforce(toolsThatWereSelectedLocallyAsFavorites)

            // Overwrite favorites in shared prefs with the updated id List taken from the response data
            removeLocalFavoriteToolsList()
            val sortedFavoriteToolIds = updatedToolsWithFavoritesWithRightSequence
                .filter { it.favorite_sequence_number != null }
                .sortedBy { it.favorite_sequence_number }
                .map { it.id }

            return sortedFavoriteToolIds
        }
        // Else:
        return emptyList()
    }

    /**
     * runCatching absorbs a failure and leaves the local list unchanged. localFavoriteToolsList is
     * not a mediator source, so a new favorite shows on the next run of updateUiToolList.
     */
    fun addFavoriteToolToSalesforce(tool: Tool) {
        viewModelScope.launch(ioDispatcher) {
            runCatching {
                toolsRepository.createNewFavoriteToolInSalesforce(tool)

            }.onSuccess { updatedTools ->
                // Update our local List representation
                localFavoriteToolsList.value =
                    updatedTools.filter { it.favorite_sequence_number != null }
                        .sortedBy { it.favorite_sequence_number }
            }
        }
    }

    /**
     * The local list is updated before the backend call. Entries are removed by matching
     * display_name, and the local removal stays even if the delete fails.
     */
    fun removeFavoriteToolFromSalesforce(tool: Tool) {
        val oldFavoritesList = localFavoriteToolsList.value.toMutableList()
        oldFavoritesList.removeIf { it.display_name == tool.display_name }
        localFavoriteToolsList.value = oldFavoritesList

        // Update the filtered list so the tool being removed immediately disappears from the UI
        if (_tabSelected.value == ToolsTab.Favorites) {
            // Shows the local favorites directly, without passing them through the search filter.
            _filteredTools.value = localFavoriteToolsList.value
        }

        viewModelScope.launch(ioDispatcher) {
            runCatching {
                // Actually calling the delete on the backend
                toolsRepository.deleteFavoriteToolFromSalesforce(tool)
            }
        }
    }

    /**
     * Swaps in place, with no new emission. The new order reaches the repository only when
     * onFavoritesOrderChanged runs.
     */
    fun onFavoritesPositionSwapped(oldPosition: Int, newPosition: Int) {
        // Update our local List representation
        Collections.swap(localFavoriteToolsList.value, oldPosition, newPosition)
    }

    /**
     * Sends the current local order; on success the response, filtered and sorted by sequence
     * number, replaces the local list.
     */
    fun onFavoritesOrderChanged() {
        viewModelScope.launch(ioDispatcher) {
            runCatching {
                // Update in salesforce
                toolsRepository.updateToolFavoriteOrderInSalesforce(localFavoriteToolsList.value)
            }.onSuccess { updatedTools ->
                // Update our local List representation
                localFavoriteToolsList.value =
                    updatedTools.filter { it.favorite_sequence_number != null }
                        .sortedBy { it.favorite_sequence_number }
            }
        }
    }

    /**
     * Saves an empty list rather than removing the key, so getFavoriteToolIds returns empty
     * afterwards.
     */
    private fun removeLocalFavoriteToolsList() {
        sharedPrefsUtil.save(FAVORITE_TOOLS_KEY, emptyList<String>())
    }

    /**
     * A missing key yields an empty list.
     */
    private fun getFavoriteToolIds(): List<String> {
        return sharedPrefsUtil.getStringList(FAVORITE_TOOLS_KEY) ?: listOf()
    }

    @Suppress("SameParameterValue")
    private fun updateTotalTimesModalHasBeenDisplayed(timesShown: Long) {
        // Increments the count read in shouldDisplayImageModalReminder, not a fresh read.
        sharedPrefsUtil.save(
            "add_profile_image_reminder_total_times",
            timesShown + 1
        )
        // Stores the current date string from UseCaseImageModal alongside the count.
        sharedPrefsUtil.save(
            "add_profile_image_reminder_frequency",
            UseCaseImageModal.getCurrentDateAsString()
        )
    }

    /**
     * Natural, case-sensitive String order, so "Zeta" sorts before "abc".
     */
    private fun sortToolsAlphabetically(tools: List<Tool>): List<Tool> {
        return tools.sortedBy { it.display_name }
    }
}
