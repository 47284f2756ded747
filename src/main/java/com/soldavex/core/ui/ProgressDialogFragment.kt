/*
 * Dialog fragment that only inflates a progress layout and calls animate() on its indicator; it
 * reads no arguments and exposes no listeners.
 */
package com.soldavex.core.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.soldavex.core.base.fragment.BaseDialogFragment
import com.soldavex.core.databinding.FragmentProgressDialogBinding

class ProgressDialogFragment : BaseDialogFragment() {
    private lateinit var binding: FragmentProgressDialogBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentProgressDialogBinding.inflate(inflater, container, false)
        binding.progressIndicator.animate()
        return binding.root
    }

    companion object {
        private const val TAG = "ProgressDialogFragment"
    }
}
