/*
 * Shows static reset instructions by loading an HTML string resource into a WebView each time the
 * view is created, with dependency injection done when the fragment attaches.
 */
package com.soldavex.onepassinstructions.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.soldavex.core.base.fragment.BaseFragment
import com.soldavex.onepassinstructions.ENCODING_UTF_8
import com.soldavex.onepassinstructions.MIME_TYPE_HTML
import com.soldavex.onepassinstructions.R
import com.soldavex.onepassinstructions.databinding.FragmentOnePassResetInstructionsBinding
import dagger.android.support.AndroidSupportInjection

class OnePassResetInstructionsFragment : BaseFragment() {
    /**
     * Lateinit, so reading it before onCreateView throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentOnePassResetInstructionsBinding

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so injected members are set before the base class's
        // attach logic.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = FragmentOnePassResetInstructionsBinding.inflate(inflater, container, false)
        binding.webviewOnepassResetInstructions.loadData(getString(R.string.onepass_reset_instructions_html), MIME_TYPE_HTML, ENCODING_UTF_8)
        return binding.root
    }
}
