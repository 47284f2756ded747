/*
 * Shows a progress dialog fragment through the parent fragment manager when the subscription
 * starts. It dismisses the dialog at the first item, on completion or on error. The lazy dialog
 * instance is shared by show and dismiss, so both act on the same fragment.
 */
package com.soldavex.core.reactivex

import com.soldavex.core.base.fragment.BaseFragment
import com.soldavex.core.ui.ProgressDialogFragment

import timber.log.Timber

open class ProgressDisposableObserver<T : Any>(private val baseFragment: BaseFragment) : AbstractDisposableObserver<T>() {

    companion object {
        private const val TAG = "ProgressDisposableObserver"
    }

    private val dialogFragment: ProgressDialogFragment by lazy {
        ProgressDialogFragment()
    }

    override fun onStart() {
        super.onStart()
        dialogFragment.show(baseFragment.parentFragmentManager, TAG)
        Timber.v("Show progress dialog")
    }

    override fun onComplete() {
        super.onComplete()
        dismissDialog()
    }

    override fun onNext(t: T) {
        super.onNext(t)
        dismissDialog()
    }

    override fun onError(e: Throwable) {
        dismissDialog()
    }

    private fun dismissDialog() {
        dialogFragment.dismiss()
        Timber.v("Progress dialog dismissed")
    }
}
