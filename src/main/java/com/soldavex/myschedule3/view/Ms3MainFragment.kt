/*
 * Hosts this feature's Compose screens inside a fragment. Once the view exists, it reads an
 * optional requestId argument and sets Ms3EntryPoint, wrapped in AppTheme, as the content of the
 * layout's ComposeView. The SharedViewModel is scoped to the navgraph_ms3 navigation graph. It is
 * therefore shared with that graph's other destinations and lives while the graph stays on the
 * back stack. The exit callback given to Compose pops this destination through the NavController.
 */
package com.soldavex.myschedule3.view

import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import com.soldavex.core.base.fragment.DynamicMenuFragment
import com.soldavex.core.compose.theme.AppTheme
import com.soldavex.core.ui.viewbinding.viewBinding
import com.soldavex.core.utils.WebContentUtil
import com.soldavex.myschedule3.R
import com.soldavex.myschedule3.compose.Ms3EntryPoint
import com.soldavex.myschedule3.databinding.FragmentMs3MainBinding
import com.soldavex.myschedule3.models.sharedviewmodel.SharedViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(DynamicMenuFragment::class)
class Ms3MainFragment : Hilt_Ms3MainFragment(R.layout.fragment_ms3_main) {

    @Inject
    lateinit var webContentUtil: WebContentUtil
    private val binding: FragmentMs3MainBinding by viewBinding(FragmentMs3MainBinding::bind)

    private val sharedViewModel: SharedViewModel by hiltNavGraphViewModels(R.id.navgraph_ms3)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing bundle or key becomes an empty string, so initView always receives a non-null
        // id.
        val requestId = arguments?.getString("requestId") ?: ""

        initView(requestId)
    }

    private fun initView(requestId: String) {

        with(binding) {
            composeView.apply {
                // Disposes the composition when the fragment's view lifecycle is destroyed, rather
                // than when the ComposeView detaches from the window.
                setViewCompositionStrategy(
                    ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
                )
                setContent {
                    AppTheme {
                        Ms3EntryPoint(
                            requestId = requestId,
                            onExitClick = ::exitMs3Fragment,
                            sharedViewModel = sharedViewModel
                        )
                    }
                }
            }
        }

    }

    @Suppress("unused")
    fun exitMs3Fragment() {
        // Returns to the previous destination, or to the parent of this graph when this is its
        // start.
        findNavController().navigateUp()
    }

    companion object {
        private const val TAG = "Ms3MainFragment"
    }
}
