/*
 * Hosts the IPM reporting screen. Once the view exists, it calls getIpmUiInformation on the view
 * model, then fills the layout's ComposeView with IpmReporting wrapped in AppTheme. The same view
 * model instance is handed to that composable.
 */
package com.soldavex.core.features.ipm.ipmsReporting

import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import com.soldavex.core.R
import com.soldavex.core.base.fragment.DynamicMenuFragment
import com.soldavex.core.compose.theme.AppTheme
import com.soldavex.core.databinding.FragmentIpmReportingBinding
import com.soldavex.core.features.ipm.models.viewModels.IpmReportingViewModel
import com.soldavex.core.ui.viewbinding.viewBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(DynamicMenuFragment::class)
internal class IpmReportingFragment : Hilt_IpmReportingFragment(R.layout.fragment_ipm_reporting) {
    private val viewModel: IpmReportingViewModel by viewModels()
    private val binding by viewBinding(FragmentIpmReportingBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.getIpmUiInformation()

        binding.composeView.apply {
            // The composition is disposed when the lifecycle of the fragment's view tree is
            // destroyed, so it does not outlive the view it draws into.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme { IpmReporting(viewModel) }
            }
        }
    }

    private companion object {
        const val TAG = "IpmReportingFragment"
    }
}
