/*
 * Shows a loading dialog for an Rx subscription made from a fragment. onStart opens the dialog,
 * and the first onNext, onComplete or onError closes it. The dialog is built lazily from the
 * fragment's context, so subscribe only while that fragment can supply a context.
 */
package com.soldavex.partnernet.reactivex

import com.soldavex.core.R
import com.soldavex.core.base.fragment.BaseFragment
import com.soldavex.core.reactivex.AbstractDisposableObserver
import com.soldavex.core.ui.LoadingAnimationDialog
import timber.log.Timber

/**
 * Observer that shows a loading animation dialog until the first item, completion or error.
 */
open class LoadingDisposableObserver<T : Any>(private val baseFragment: BaseFragment) :
    AbstractDisposableObserver<T>() {

    /**
     * Created on first access in onStart, so the context is read at subscribe time rather than at
     * construction.
     */
    private val dialog: LoadingAnimationDialog by lazy {
        LoadingAnimationDialog(baseFragment.requireContext(), R.style.AppTheme_LoadingDialog)
    }

    override fun onStart() {
        super.onStart()
        dialog.show()
        Timber.v("Show loading dialog")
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
        dialog.dismiss()
        Timber.v("Loading dialog dismissed")
    }

    companion object {
        private const val TAG = "LoadingDisposableObserver"
    }
}
