/*
 * Base for content fragments that ties autoDisposable to the lifecycle on attach and hides the
 * keyboard before the view is destroyed. Each onCreateView registers a lifecycle-aware listener on
 * BaseSalesforceService that forwards client availability to onSalesforceClientUpdated, a no-op
 * that subclasses override.
 */
package com.soldavex.core.base.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.soldavex.core.network.BaseSalesforceService
import com.soldavex.core.reactivex.AutoDisposable
import com.soldavex.core.utils.KeyboardUtils

/**
 * With the default id 0 the Fragment constructor inflates nothing, so subclasses must supply the
 * view.
 */
abstract class BaseFragment(@LayoutRes contentLayoutId: Int = 0) : Fragment(contentLayoutId) {
    companion object {
        private const val TAG = "BaseFragment"
    }
    protected val autoDisposable = AutoDisposable()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Owned by the fragment itself rather than viewLifecycleOwner, so the listener follows the
        // fragment lifecycle, not the view's.
        BaseSalesforceService.registerLifecycleAwareSalesforceClientListener(lifecycleOwner = this) { hasClient ->
            onSalesforceClientUpdated(hasClient)
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        bindLifecycle()
    }

    private fun bindLifecycle() {
        autoDisposable.bindTo(lifecycle)
    }

    override fun onDestroyView() {
        // Runs before super while view is still non-null.
        view?.let { KeyboardUtils.hideKeyboard(it) }
        super.onDestroyView()
    }

    protected open fun onSalesforceClientUpdated(hasClient: Boolean) {
        // Allows subclasses to react when the Salesforce client availability changes
    }
}
