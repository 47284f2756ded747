/*
 * Shows a loading dialog while a Single runs, and closes it on success, on error or when the
 * fragment pauses. onStart registers the observer with the fragment's lifecycle before showing the
 * dialog. That lets the pause-annotated handler dispose the subscription and dismiss the dialog.
 */
package com.soldavex.core.reactivex

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.soldavex.core.R
import com.soldavex.core.base.fragment.BaseFragment
import com.soldavex.core.ui.LoadingAnimationDialog

import timber.log.Timber

open class LoadingDisposableSingleObserver<T : Any>(private val baseFragment: BaseFragment) :
    AbstractDisposableSingleObserver<T>(), LifecycleObserver {

    companion object {
        private const val TAG = "LoadingDisposableSingleObserver"
    }

    /**
     * The dialog is built lazily on first show in onStart, because requireContext throws if the
     * fragment is not attached yet.
     */
    private val dialog: LoadingAnimationDialog by lazy {
        LoadingAnimationDialog(baseFragment.requireContext(), R.style.AppTheme_LoadingDialog)
    }

    override fun onStart() {
        super.onStart()
        baseFragment.lifecycle.addObserver(this)
        dialog.show()
        Timber.v("Show loading dialog")
    }

    override fun onSuccess(t: T) {
        super.onSuccess(t)
        dismissDialog()
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        dismissDialog()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun dismissDialog() {
        dispose()
        dialog.dismiss()
        Timber.v("Loading dialog dismissed")
    }
}
