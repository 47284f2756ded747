/*
 * Shows a full-screen dialog with no title whose content comes from the dialog_loading_animation
 * layout. onCreate sizes the window to match its parent and clears the dim flag, so the screen
 * behind stays undimmed. It also registers the dialog as its own dismiss listener, which clears
 * the same flag again. show() sets cancelable on every call, so the back press can close it.
 */
package com.soldavex.core.ui

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import com.soldavex.core.R

class LoadingAnimationDialog @JvmOverloads constructor(context: Context, defStyleAttr: Int = 0) :
    Dialog(context, defStyleAttr), DialogInterface.OnDismissListener {
    override fun show() {
        setCancelable(true)
        super.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_loading_animation)

        this.window?.run {
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND) // Remove background dimming
            setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
        }
        setOnDismissListener(this)
    }

    override fun onDismiss(dialog: DialogInterface?) {
        this.window?.run {
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND) // Remove background dimming
        }
    }

    companion object {
        private const val TAG = "LoadingAnimationDialog"
    }
}
