/*
 * Shows a profile-photo prompt as a Compose modal inside a view-binding layout and turns its two
 * buttons into navigation. onCreateView inflates the binding, sets the Compose content and hands
 * over the two private handlers. Both handlers pop this destination off the back stack, and only
 * the upload handler then navigates on to the profile picture screen.
 */
package com.soldavex.partnernet.features.tools.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.fragment.findNavController
import com.soldavex.core.base.fragment.BaseFragment
import com.soldavex.core.compose.theme.AppTheme
import com.soldavex.partnernet.R
import com.soldavex.partnernet.compose.ProfilePictureModal
import com.soldavex.partnernet.databinding.FragmentAddProfilePhotoBinding
import android.view.View

class AddProfilePhotoFragment : BaseFragment() {
    private lateinit var binding: FragmentAddProfilePhotoBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAddProfilePhotoBinding.inflate(inflater, container, false)

        binding.composeviewNativeImageModal.apply {
            // Ties disposal to the fragment's view lifecycle, so the composition is released when
            // the view is destroyed.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                AppTheme {
                    ProfilePictureModal(
                        onUploadPhotoClick = ::onUploadPhotoClick,
                        onRemindMeLaterClick = ::onRemindMeLaterClick
                    )
                }
            }
        }

        return binding.root
    }

    private fun onUploadPhotoClick() {
        val currentNav = findNavController()
        // Popping first keeps this prompt off the back stack behind the profile picture screen.
        currentNav.popBackStack()
        currentNav.navigate(R.id.action_tools_to_profile_picture)
    }

    private fun onRemindMeLaterClick() {
        findNavController().popBackStack()
    }
}
