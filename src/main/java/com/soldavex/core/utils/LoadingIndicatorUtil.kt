/*
 * Observes every flag with the owner's lifecycle and re-evaluates all of them whenever any one
 * changes.
 */
package com.soldavex.core.utils

import android.app.Dialog
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/** Shows the loading dialog while any of the given loading flags is true. */
object LoadingIndicatorUtil {
    fun shouldShowLoadingIndicator(loadingFlags: List<LiveData<Boolean>>, loadingDialog: Dialog, owner: LifecycleOwner) {
        loadingFlags.forEach { flag ->
            flag.observe(owner) {
                // Reads every flag's current value, so with A true and B false the dialog stays up
                // until A turns false too.
                if (loadingFlags.any { it.value == true }) {
                    if (!loadingDialog.isShowing) loadingDialog.show()
                } else if (loadingDialog.isShowing) {
                    loadingDialog.dismiss()
                }
            }
        }
    }
}
