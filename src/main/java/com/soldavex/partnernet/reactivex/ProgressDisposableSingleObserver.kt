/*
 * Shows a progress dialog fragment through the activity's fragment manager while a Single is
 * pending. The dialog is created lazily on the first onStart and is dismissed on either success or
 * error.
 */
package com.soldavex.partnernet.reactivex

import com.soldavex.core.reactivex.AbstractDisposableSingleObserver
import com.soldavex.core.ui.ProgressDialogFragment
import com.soldavex.partnernet.base.activity.BaseActivity
import timber.log.Timber

/**
 * Single observer that shows a progress dialog until success or error.
 */
open class ProgressDisposableSingleObserver<T : Any>(private val activity: BaseActivity) :
    AbstractDisposableSingleObserver<T>() {

    private val dialogFragment: ProgressDialogFragment by lazy {
        ProgressDialogFragment()
    }

    override fun onStart() {
        super.onStart()
        // The TAG string is the tag the fragment manager registers this dialog under.
        dialogFragment.show(activity.supportFragmentManager, TAG)
        Timber.v("Show progress dialog")
    }

    override fun onSuccess(t: T) {
        super.onSuccess(t)
        dismissDialog()
    }

    override fun onError(e: Throwable) {
        dismissDialog()
    }

    private fun dismissDialog() {
        dialogFragment.dismiss()
        Timber.v("Progress dialog dismissed")
    }

    companion object {
        private const val TAG = "ProgressDisposableObserver"
    }
}
