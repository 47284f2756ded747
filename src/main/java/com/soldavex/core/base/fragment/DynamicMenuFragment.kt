/*
 * Base fragment that adds a help button to the activity menu, shown only when help videos exist
 * for the tool id from its arguments. In onViewCreated it fetches the fragment-scoped view model
 * and requests the videos. It then observes the LiveData, whose updates invalidate the menu so
 * onPrepareMenu re-checks visibility. Tapping help opens a single-choice dialog, and confirming a
 * choice reports it and plays the video. The view model must be assigned before subscribe and the
 * menu callbacks read it.
 */
package com.soldavex.core.base.fragment

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.view.MenuProvider
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.soldavex.core.R
import com.soldavex.core.features.tools.models.HelpVideoViewModel
import com.soldavex.core.features.tools.repository.HelpVideoData
import com.soldavex.core.utils.DialogUtil
import com.soldavex.core.utils.VideoPlayerUtil
import javax.inject.Inject

open class DynamicMenuFragment(contentLayoutId: Int = 0) : BaseFragment(contentLayoutId)  {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var helpVideoViewModel: HelpVideoViewModel

    private var toolId: String = ""
    private var menuProvider: MenuProvider? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument leaves toolId empty; the id is used both for the video request and
        // for the played-video report.
        toolId = arguments?.getString(TOOL_ID_KEY) ?: ""
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This replaces the injected instance with one scoped to this fragment through the
        // factory, so it must run before anything below touches helpVideoViewModel.
        helpVideoViewModel = ViewModelProvider(this, viewModelFactory).get(HelpVideoViewModel::class.java)
        // The request is keyed by tool id and the installed app's versionName, sent as an empty
        // string when that name is null.
        helpVideoViewModel.getHelpVideosById(
            toolId,
            requireContext().run { packageManager.getPackageInfo(packageName, 0).versionName.orEmpty() }
        )
        subscribe()

        menuProvider = object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_help_item, menu)
            }

            // A null or empty list hides the item, so it stays hidden until videos arrive.
            override fun onPrepareMenu(menu: Menu) {
                menu.findItem(R.id.help_button)?.isVisible =
                    !helpVideoViewModel.helpVideosLiveData.value.isNullOrEmpty()
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                return when (menuItem.itemId) {
                    R.id.help_button -> {
                        showHelpVideoDialog()
                        true
                    }

                    android.R.id.home -> {
                        onBackOrUpButtonPressed()
                        true
                    }

                    else -> false
                }
            }
        }
        // Tying the provider to viewLifecycleOwner removes it when the view is destroyed, so
        // re-created views do not stack duplicate help items.
        menuProvider?.let { requireActivity().addMenuProvider(it, viewLifecycleOwner) }
        super.onViewCreated(view, savedInstanceState)
    }
    private fun subscribe() {
        helpVideoViewModel.helpVideosLiveData.observe(viewLifecycleOwner) {
            // Each emission forces onPrepareMenu to run again, which re-evaluates help_button
            // visibility.
            requireActivity().invalidateOptionsMenu()
        }
    }
    /**
     * Subclasses can override this to change home/up handling; by default it navigates up one
     * destination.
     */
    open fun onBackOrUpButtonPressed() {
        findNavController().navigateUp()
    }
    private fun showHelpVideoDialog() {
        val helpVideosList = helpVideoViewModel.helpVideosLiveData.value
        helpVideosList?.let {
            if (it.isNotEmpty()) {
                showHelpVideoDialog(it)
            }
        }
    }
    private fun showHelpVideoDialog(helpVideosList: List<HelpVideoData>) {
        val itemLabelSet = ArrayList<String>()
        helpVideosList.forEach { helpVideoData ->
            itemLabelSet.add(helpVideoData.itemLabel)
        }
        // Passing -1 as the initial selection leaves no row checked; tappedItemIndex keeps the
        // last tap, and OK does nothing while it is still -1.
        var selectedItem = -1
        var tappedItemIndex = -1

        DialogUtil.Builder()
            .setDismissible(true)
            .setTitle(getString(R.string.dynamic_help_videos_title))
            .setSelectionItems(selectedItem, itemLabelSet.toTypedArray(),
                listener = { _, index ->
                    tappedItemIndex = index
                })
            .setNegativeAction(requireActivity().getString(R.string.negative_action))
            .setPositiveAction(requireActivity().getString(R.string.positive_action), listener = {
                if (tappedItemIndex != -1) {
                    selectedItem = tappedItemIndex
                    // A null URL is reported as an empty string, while playVideo below receives
                    // the raw URL plus the item's Brightcove id.
                    helpVideoViewModel.sendHelpVideoPlayed(toolId, helpVideosList[selectedItem].androidPCastVideoUrl ?: "",
                        helpVideosList[selectedItem].itemLabel)

                    VideoPlayerUtil.playVideo(helpVideosList[selectedItem].androidPCastVideoUrl, helpVideosList[selectedItem].itemBrightcoveId, requireActivity())
                }
            })
            .show(requireActivity(), TAG)
    }
    companion object {
        private const val TAG = "DynamicMenuFragment"
        const val TOOL_ID_KEY = "tool_id_key"
    }
}
