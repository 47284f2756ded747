package com.soldavex.alternatelocation.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.soldavex.alternatelocation.databinding.FragmentAlternateLocationBinding
import com.soldavex.alternatelocation.models.AlternateLocationViewModel
import com.soldavex.core.base.fragment.DynamicMenuFragment
import com.soldavex.core.utils.BackButtonDebouncerUtil
import com.soldavex.core.utils.KeyboardUtils
import dagger.android.support.AndroidSupportInjection
import kotlinx.coroutines.launch

/**
 * Fragment class to display the alternate location input
 */
class AlternateLocationFragment : DynamicMenuFragment() {

    private lateinit var viewModel: AlternateLocationViewModel
    private lateinit var binding: FragmentAlternateLocationBinding


    /**
     * Injects dependencies to app compact components
     */
    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so viewModelFactory is set before any lifecycle
        // code can use it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * Initializes old method onBackPress back click
     */
    @Suppress("DEPRECATION")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The callback starts enabled and is tied to the view lifecycle, so it never fires for a
        // destroyed view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, true) {
            onBackOrUpButtonPressed()
        }
        super.onCreateView(inflater, container, savedInstanceState)
        // The binding is created before initView, which reads it; the view model is created here
        // too.
        binding = FragmentAlternateLocationBinding.inflate(inflater, container, false)
        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(AlternateLocationViewModel::class.java)
        initView()
        return binding.root
    }

    /**
     * Initializes all the UI components
     */
    private fun initView() {
        binding.apply {
            val alternateLocationNumber = viewModel.getAlternateLocationNumber()
            // A null stored number leaves the field untouched rather than showing "null".
            alternateLocationNumber?.let {
                edittextAlternateLocationNumber.setText(it)
            }
        }
    }

    /**
     * Handles the toolbar up button navigation
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The debouncer wraps the handling so repeated taps on the up button do not trigger
        // several back navigations.
        return BackButtonDebouncerUtil.backButtonPressedListener(item.itemId) {
            when (item.itemId) {
                android.R.id.home -> {
                    onBackOrUpButtonPressed()
                    true
                }
                else -> super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * Changes the default methods work on onBackPress back click
     */
    override fun onBackOrUpButtonPressed() {
        binding.apply {
            // The text is read before navigating back, while the binding still holds the current
            // view.
            val locationNumber = edittextAlternateLocationNumber.text.toString()
            // Launched in the activity scope so the save outlives this fragment
            requireActivity().lifecycleScope.launch {
                viewModel.saveAlternateLocation(locationNumber)
            }
            KeyboardUtils.hideKeyboard(requireView())
            super.onBackOrUpButtonPressed()
        }
    }


    companion object {
        private const val TAG = "AlternateLocationFragment"
    }
}
