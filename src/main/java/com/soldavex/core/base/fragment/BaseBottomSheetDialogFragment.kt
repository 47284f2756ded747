/*
 * Bottom-sheet base that binds autoDisposable to the fragment lifecycle on attach, so subclasses
 * can hand subscriptions to it.
 */
package com.soldavex.core.base.fragment

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.soldavex.core.reactivex.AutoDisposable

open class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {

    companion object {
        private const val TAG = "BaseBottomSheetDialogFragment"
    }

    protected val autoDisposable = AutoDisposable()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        bindLifecycle()
    }

    private fun bindLifecycle() {
        autoDisposable.bindTo(lifecycle)
    }

}
