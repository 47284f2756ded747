/*
 * Replaces the default dialog with an untitled Dialog holding an empty RelativeLayout, its window
 * transparent and stretched to both screen dimensions. Views from onCreateView are switched to
 * software layers.
 */
package com.soldavex.core.base.fragment

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.RelativeLayout
import androidx.fragment.app.DialogFragment
import timber.log.Timber

abstract class BaseDialogFragment : DialogFragment() {
    companion object {
        private const val TAG = "BaseDialogFragment"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val v = super.onCreateView(inflater, container, savedInstanceState)
        // A null view (no layout) is returned untouched.
        v?.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        return v
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Full-screen, untitled dialog with a transparent background
        Timber.v("onCreateDialog")

        val popupLayout =  RelativeLayout(requireActivity())
        popupLayout.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Built from the host activity, so requireActivity throws if the fragment is detached.
        val builder = Dialog(requireActivity())
        // Must come before setContentView, since window features cannot be requested once content
        // is added.
        builder.requestWindowFeature(Window.FEATURE_NO_TITLE)
        builder.setContentView(popupLayout)
        val window = builder.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Applied after setContentView so the window fills the screen instead of wrapping its
        // content.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return builder
    }

}
