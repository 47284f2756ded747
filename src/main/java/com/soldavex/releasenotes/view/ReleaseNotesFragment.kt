/*
 * Shows release notes as rendered Markdown in a single text view. onAttach injects
 * viewModelFactory first, and onCreateView then inflates the binding, gets the view model through
 * that factory and builds a Markwon renderer. Only after all three are set does it call initView
 * to fetch the notes text and render it.
 */
package com.soldavex.releasenotes.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.soldavex.core.base.fragment.BaseFragment
import com.soldavex.releasenotes.databinding.FragmentReleaseNotesBinding
import com.soldavex.releasenotes.models.ReleaseNotesViewModel
import dagger.android.support.AndroidSupportInjection
import io.noties.markwon.Markwon
import javax.inject.Inject
import timber.log.Timber

class ReleaseNotesFragment : BaseFragment() {

    // dependency injection
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: ReleaseNotesViewModel
    private lateinit var binding: FragmentReleaseNotesBinding
    private lateinit var markwon: Markwon

    // region Overrides
    override fun onAttach(context: Context) {
        Timber.v("onAttach")
        // Perform dependency injection
        AndroidSupportInjection.inject(this)
        // Injection runs before super.onAttach, so viewModelFactory is assigned before any later
        // lifecycle step reads it.
        super.onAttach(context)
    }
    // endregion

    //region Fragment Lifecycle
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Timber.v("onCreateView")

        binding = FragmentReleaseNotesBinding.inflate(inflater, container, false)
        // The provider is scoped to this fragment, so a recreated view gets the same view model
        // instance while the fragment lives.
        viewModel =
            ViewModelProvider(this, viewModelFactory).get(ReleaseNotesViewModel::class.java)
        markwon = Markwon.create(requireContext())
        initView()
        return binding.root
    }
    // endregion

    private fun initView() {
        // initView reads binding, viewModel and markwon, so it must only run after onCreateView
        // has assigned them. Otherwise the lateinit access throws.
        val markdown = viewModel.getReleaseNotes(requireActivity().application)

        markwon.setMarkdown(binding.textviewReleasenotes, markdown)
    }

    companion object {
        private const val TAG = "ReleaseNotesFragment"
    }
}
