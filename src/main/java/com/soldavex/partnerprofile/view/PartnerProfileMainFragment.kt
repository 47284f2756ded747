/*
 * Shows a partner's profile screen: a view-binding layout with the name and picture, plus an
 * embedded Compose column holding the profile menu and a logout button. On view creation it
 * initializes the activity-scoped view model, sets the Compose content, then wires click listeners
 * and LiveData observers. Menu taps are first reported through the view model, then routed to a
 * nav destination, a deep link or a OnePass intent. The fragment starts whatever intent
 * `onePassIntent` emits. Profile updates set the name and choose initials or a picture; the
 * picture's bitmap comes back through `profilePictureBitmap`.
 */
package com.soldavex.partnerprofile.view

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import coil.load
import com.soldavex.core.analytics.AnalyticsRepository
import com.soldavex.core.base.fragment.DynamicMenuFragment
import com.soldavex.core.compose.theme.AppTheme
import com.soldavex.core.exceptions.ExceptionHandler
import com.soldavex.core.ui.CircleCropBorderTransformation
import com.soldavex.core.ui.viewbinding.viewBinding
import com.soldavex.core.usecases.UseCaseDefaultImage
import com.soldavex.core.utils.WebContentUtil
import com.soldavex.partnerprofile.R
import com.soldavex.partnerprofile.compose.PartnerProfileMain
import com.soldavex.partnerprofile.databinding.FragmentPartnerprofileMainBinding
import com.soldavex.partnerprofile.models.PartnerProfileViewModel
import com.soldavex.partnerprofile.models.partnerprofile.PartnerProfile
import com.salesforce.androidsdk.app.SalesforceSDKManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(DynamicMenuFragment::class)
class PartnerProfileMainFragment :
    Hilt_PartnerProfileMainFragment(R.layout.fragment_partnerprofile_main) {
    companion object {
        private val TAG = "PartnerProfileMainFragment"
    }

    @Inject
    lateinit var analyticsRepository: AnalyticsRepository

    @Inject
    lateinit var exceptionHandler: ExceptionHandler

    @Inject
    lateinit var webContentUtil: WebContentUtil

    /**
     * The view model is scoped to the activity, so it is one instance shared with other fragments
     * of that activity, and it outlives this fragment's view.
     */
    private val viewModel by viewModels<PartnerProfileViewModel>(ownerProducer = { requireActivity() })
    private val binding: FragmentPartnerprofileMainBinding by viewBinding(FragmentPartnerprofileMainBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This runs on every view creation, including a return from the back stack, and calls the
        // same activity-scoped instance each time.
        viewModel.init()

        binding.composeView.apply {
            // The composition is disposed with the fragment's view lifecycle rather than on window
            // detach, so it does not outlive the binding it sits in.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                AppTheme {
                    Column(Modifier.verticalScroll(rememberScrollState())) {
                        // The arguments are a modifier, the view model, a menu click handler that
                        // receives a navigation action id, and the Enroll Now callback that
                        // receives a URL.
                        PartnerProfileMain(
                            Modifier,
                            viewModel,
                            {
                                // The event is sent before routing for every id, including ids
                                // that fall through to plain navigation.
                                viewModel.sendMenuPressedAmplitudeEvent(it)

                                when (it) {
                                    R.id.action_partnerprofile_to_key_contacts ->
                                        navToDeepLink("module://app/keyContacts")
                                    R.id.action_partnerprofile_to_onepass_instructions ->
                                        goToOnePass()
                                    R.id.action_partnerprofile_to_health_benefits ->
                                        if (viewModel.healthBenefits.value?.isAlightNull == true) {
                                            findNavController().navigate(R.id.fragment_more_resources_destination)
                                        } else {
                                            findNavController().navigate(it)
                                        }
                                    else -> findNavController().navigate(it)
                                }
                            },
                            ::enrollNowOnClick
                        )
                        // The logout button sits below the menu in the same scrolling column, so
                        // it scrolls with the profile content.
                        OutlinedButton(
                            onClick = { SalesforceSDKManager.getInstance().logout(requireActivity()) },
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp, vertical = 32.dp)
                                .defaultMinSize(minHeight = 48.dp),
                            shape = RoundedCornerShape(50),
                            border = BorderStroke(1.dp, colorResource(com.soldavex.core.R.color.dls_cherry_pistachio)),
                            colors = ButtonDefaults.outlinedButtonColors(
                                contentColor = colorResource(com.soldavex.core.R.color.dls_cherry_pistachio)
                            )
                        ) {
                            Text(stringResource(R.string.partnerprofile_log_out_button))
                        }
                    }
                }
            }
        }

        // These run after `setContent`, once the binding and view lifecycle exist.
        // `setHasOptionsMenu` makes the host call `onCreateOptionsMenu` below.
        initView()
        subscribeUI()
        setHasOptionsMenu(true)
    }

    private fun subscribeUI() {
        viewModel.onePassIntent.observe(viewLifecycleOwner) {
            // Each emitted intent is started with the fragment's context and no options bundle.
            ContextCompat.startActivity(requireContext(), it, null)
        }
        viewModel.profilePictureBitmap.observe(viewLifecycleOwner) { imageBitmap ->
            binding.profilePicture.load(imageBitmap) {
                crossfade(true)
                placeholder(com.soldavex.core.R.drawable.ic_avatar)
                fallback(com.soldavex.core.R.drawable.ic_avatar)
                transformations(CircleCropBorderTransformation(4f))
            }
        }
    }

    private fun goToOnePass() {
        // The intent carries only an action and flags here. `NEW_TASK` with `CLEAR_TASK` makes the
        // launched activity start in a fresh task, clearing any activities already in that task.
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        viewModel.navigateToOnePass(intent)
    }

    /**
     * Gets called when the "Enroll Now" button is clicked.
     */
    fun enrollNowOnClick(url: String) {
        // The URL comes from the Compose Enroll Now callback and opens outside the app.
        webContentUtil.startExternalBrowser(requireContext(), url)
    }

    /**
     * Navigates to the destination without a popUpTo behavior.
     */
    private fun navToDeepLink(urlString: String) =
        findNavController().navigate("$urlString".toUri())

    private fun initView() {
        binding.updateProfilePhoto.setOnClickListener {
            updateProfilePhotoOnClick()
        }
        // Each profile emission refreshes both the name text and the choice between initials and
        // picture.
        viewModel.partnerProfile.observe(viewLifecycleOwner) {
            binding.partnerName.text = getString(
                R.string.partnerprofile_name_label,
                it.user?.firstName,
                it.user?.lastName
            )
            // The choice is delegated to the use case on `fullPhotoUrl`, which is null when `user`
            // is null.
            if (UseCaseDefaultImage.shouldShowDefaultImage(it.user?.fullPhotoUrl)) {
                showFallbackImage(it)
            } else {
                showProfilePicture(it)
            }
        }
    }

    /**
     * Gets called when the "Update Profile Photo" button is clicked.
     */
    private fun updateProfilePhotoOnClick() {
        "module://app/editProfilePhoto".toUri().also {
            findNavController().navigate(it)
        }
    }

    /**
     * Gets called when there's no partner profile image to show and instead shows initials as the profile picture.
     */
    private fun showFallbackImage(partnerProfile: PartnerProfile) {
        // The visibilities of the two views are swapped so that only one of them shows at a time.
        binding.profilePictureFallback.visibility = View.VISIBLE
        binding.profilePicture.visibility = View.GONE
        binding.profilePictureFallback.text = partnerProfile.user?.initials
    }

    /**
     * Gets called when the profile picture URL exists for a user and it retrieves the bitmap from the URL.
     */
    private fun showProfilePicture(partnerProfile: PartnerProfile) {
        // The picture view becomes visible before its bitmap exists. The image is set later by the
        // `profilePictureBitmap` observer in `subscribeUI`.
        binding.profilePicture.visibility = View.VISIBLE
        binding.profilePictureFallback.visibility = View.GONE
        viewModel.getProfilePictureBitmapFromPhotoUrl(partnerProfile.user?.fullPhotoUrl)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The menu is inflated before calling super, so base-class menu handling sees these items.
        inflater.inflate(R.menu.menu_partnerprofile, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Only the About item is handled here, returning true. Every other item defers to the base
     * class and returns its result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.menuitem_partnerprofile_about -> {
            findNavController().navigate(R.id.action_partnerprofile_to_app_info)
            true
        }
        else -> super.onOptionsItemSelected(item)
    }
}
