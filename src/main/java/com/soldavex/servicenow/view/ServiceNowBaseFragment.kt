/*
 * Base fragment that sends both the toolbar Up button and the system Back button to
 * onBackOrUpButtonPressed, and holds a loading dialog that subclasses share. Menu selections go
 * through a debouncer first.
 */
package com.soldavex.servicenow.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import com.soldavex.core.R
import com.soldavex.core.base.fragment.DynamicMenuFragment
import com.soldavex.core.ui.LoadingAnimationDialog
import com.soldavex.core.utils.BackButtonDebouncerUtil
import timber.log.Timber

open class ServiceNowBaseFragment : DynamicMenuFragment() {
    companion object {
        private const val TAG = "ServiceNowBaseFragment"
    }

    /**
     * Built only on first access, using the fragment's context and the loading-dialog style.
     */
    val loadingDialog: LoadingAnimationDialog by lazy {
        LoadingAnimationDialog(requireContext(), R.style.AppTheme_LoadingDialog)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return BackButtonDebouncerUtil.backButtonPressedListener(item.itemId) {
            // Only the home id is consumed here; every other item falls through to the superclass.
            if (item.itemId == android.R.id.home) {
                onBackOrUpButtonPressed()
                true
            } else {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Timber.v("onCreateView")
        // Registering with viewLifecycleOwner removes the callback when the view is destroyed, so
        // recreated views don't stack callbacks.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            onBackOrUpButtonPressed()
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        // Reading loadingDialog here creates the dialog if it was never used.
        loadingDialog.dismiss()
        super.onDestroy()
    }
}
