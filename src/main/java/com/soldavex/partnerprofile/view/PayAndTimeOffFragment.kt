/*
 * Shows one of three Compose screens in a single ComposeView, picked by the navigation destination
 * that is current when the view is created. The pay-and-time-off screen passes raw ids to navigate
 * and places phone calls through PermissionUtils. The paycheck and time-off screens first log an
 * analytics event and an Amplitude menu press. Both then render with a callback that navigates up
 * when the user cancels a network error. The injected fields are read only inside the composition.
 */
package com.soldavex.partnerprofile.view

import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.fragment.findNavController
import com.amplitude.ampli.MobileProfileMenuPressed
import com.soldavex.core.analytics.AnalyticsRepository
import com.soldavex.core.base.fragment.DynamicMenuFragment
import com.soldavex.core.compose.theme.AppTheme
import com.soldavex.core.exceptions.ExceptionHandler
import com.soldavex.core.ui.viewbinding.viewBinding
import com.soldavex.core.utils.PermissionUtils
import com.soldavex.core.utils.WebContentUtil
import com.soldavex.partnerprofile.R
import com.soldavex.partnerprofile.analytics.PartnerProfileAmplitudeManager
import com.soldavex.partnerprofile.compose.PartnerProfileMyPaycheck
import com.soldavex.partnerprofile.compose.PartnerProfileMyTimeOff
import com.soldavex.partnerprofile.compose.PartnerProfilePayAndTimeOff
import com.soldavex.partnerprofile.databinding.FragmentPartnerprofileComposeBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(DynamicMenuFragment::class)
class PayAndTimeOffFragment :
    Hilt_PayAndTimeOffFragment(
        R.layout.fragment_partnerprofile_compose
    ) {

    /**
     * Binds the layout passed to the superclass constructor; its composeView holds all of this
     * fragment's content.
     */
    private val binding by viewBinding(FragmentPartnerprofileComposeBinding::bind)

    @Inject
    lateinit var exceptionHandler: ExceptionHandler

    @Inject
    lateinit var webContentUtil: WebContentUtil

    @Inject
    lateinit var analyticsRepository: AnalyticsRepository

    @Inject
    lateinit var partnerProfileAmplitudeManager: PartnerProfileAmplitudeManager

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read once before setContent, so the screen chosen stays fixed for this view. A null
        // entry or an id matching no branch renders nothing inside AppTheme.
        val navigationCurrentBackStackEntry = findNavController().currentBackStackEntry
        with(binding) {
            composeView.apply {
                // Ties disposal of the composition to the fragment's view lifecycle rather than to
                // window detachment, so content is rebuilt with each new view.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    AppTheme {
                        // The same fragment hosts three screens; the current destination picks which one
                        when (navigationCurrentBackStackEntry?.destination?.id) {
                            R.id.fragment_partnerprofile_payandtimeoff_destination -> PartnerProfilePayAndTimeOff(
                                clickListener = { id: Int -> findNavController().navigate(id) },
                                callPhoneListener = { phoneNumber ->
                                    PermissionUtils.callPhone(
                                        phoneNumber,
                                        this@PayAndTimeOffFragment,
                                    )
                                },
                            )

                            R.id.fragment_partnerprofile_mypaycheck_destination -> {
                                // These calls run during composition, so they repeat whenever this
                                // branch recomposes, not only once per visit.
                                analyticsRepository.logEvent("Profile My Paycheck")
                                partnerProfileAmplitudeManager.sendPartnerProfileMenuPressed(
                                    MobileProfileMenuPressed.MenuTitle.MY_PAYCHECK,
                                )
                                PartnerProfileMyPaycheck(
                                    networkErrorCancelCallback = { findNavController().navigateUp() },
                                    activityContext = requireContext()
                                )
                            }

                            R.id.fragment_partnerprofile_mytimeoff_destination -> {
                                analyticsRepository.logEvent("Profile My Time Off")
                                partnerProfileAmplitudeManager.sendPartnerProfileMenuPressed(
                                    MobileProfileMenuPressed.MenuTitle.MY_TIME_OFF,
                                )
                                PartnerProfileMyTimeOff(
                                    policyLinkCallback = { triggerUrl ->
                                        webContentUtil.startExternalBrowser(
                                            requireContext(),
                                            triggerUrl,
                                            true
                                        )
                                    },
                                    networkErrorCancelCallback = { findNavController().navigateUp() }
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {
        private const val TAG = "PayAndTimeOffFragment"
    }
}
