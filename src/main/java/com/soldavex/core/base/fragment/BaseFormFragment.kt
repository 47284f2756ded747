/*
 * Base for form screens that supplies a lazily built loading dialog, a back-press callback tied to
 * the view lifecycle and an editor listener that hides the keyboard on Go. The callback starts
 * disabled, so onBackOrUpButtonPressed runs only once something enables it.
 */
package com.soldavex.core.base.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.os.Bundle
import androidx.activity.addCallback
import com.soldavex.core.R
import com.soldavex.core.ui.LoadingAnimationDialog
import com.soldavex.core.utils.KeyboardUtils
import timber.log.Timber

abstract class BaseFormFragment : DynamicMenuFragment() {
    companion object {
        private const val TAG = "BaseFormFragment"

        /**
         * The maximum number of characters allowed in various fields
         */
        const val MAX_CHARACTERS = 300
    }

    /**
     * Built on first access and needs a context, so reading it before attach throws.
     */
    val loadingDialog: LoadingAnimationDialog by lazy {
        LoadingAnimationDialog(requireContext(), R.style.AppTheme_LoadingDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Timber.v("onCreateView")
        // Tied to viewLifecycleOwner, so it is removed when the view is destroyed and added again
        // on each onCreateView.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false) {
            onBackOrUpButtonPressed()
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }
    /**
     * A new listener on every read; it consumes only IME_ACTION_GO and returns false for other
     * actions so they keep default handling.
     */
    val editActionListener: TextView.OnEditorActionListener
        get() {
            return TextView.OnEditorActionListener { v, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    KeyboardUtils.hideKeyboard(v)
                    true
                } else {
                    false
                }
            }
        }
}
