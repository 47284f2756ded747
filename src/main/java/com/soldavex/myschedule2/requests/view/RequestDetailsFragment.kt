/*
 * Shows one employee request in a Compose view hosted inside a fragment layout. onCreateView
 * inflates the binding, sends system back presses to onBackOrUpButtonPressed and reads the request
 * from the arguments. onViewCreated then renders it with EmployeeRequestDetails inside AppTheme,
 * so the request is already loaded when composition starts.
 */
package com.soldavex.myschedule2.requests.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.soldavex.core.analytics.AnalyticsRepository
import com.soldavex.core.base.fragment.DynamicMenuFragment
import com.soldavex.core.compose.theme.AppTheme
import com.soldavex.myschedule2.databinding.Ms2FragmentRequestDetailsBinding
import com.soldavex.myschedule2.logile.EmployeeRequest
import com.soldavex.myschedule2.requests.availability.compose.EmployeeRequestDetails
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(DynamicMenuFragment::class)
class RequestDetailsFragment : Hilt_RequestDetailsFragment() {
    
    @Inject
    lateinit var analyticsRepository: AnalyticsRepository
    
    private lateinit var binding: Ms2FragmentRequestDetailsBinding
    /**
     * Stays null when there are no arguments or no parcelable under ARG_EMPLOYEE_REQUEST, and that
     * null goes to EmployeeRequestDetails unchanged.
     */
    var viewModel: EmployeeRequest? = null
    
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = Ms2FragmentRequestDetailsBinding.inflate(inflater, container, false)

        // Handle back press manually
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner
        ) {
            // Bound to viewLifecycleOwner, so the callback is dropped when the view is destroyed
            // and added again each time the view is recreated.
            onBackOrUpButtonPressed()
        }

        arguments?.let {
            viewModel = it.getParcelable(ARG_EMPLOYEE_REQUEST)
        }

        return binding.root
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.composeView.apply {
            // Disposes the composition when the view tree's lifecycle owner is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    EmployeeRequestDetails(employeeRequest = viewModel)
                }
            }
        }
    }
    
    companion object {
        private const val TAG = "RequestDetailsFragment"
        /**
         * Arguments key under which callers must put the EmployeeRequest parcelable.
         */
        const val ARG_EMPLOYEE_REQUEST = "EMPLOYEE_REQUEST"
    }
}
