/*
 * Restyles any EditText added to this search layout. While the field is empty, the hint grey
 * follows focus, and typed text turns bold.
 */
package com.soldavex.core.ui

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import com.soldavex.core.R

class DLSSearchBar (context: Context, attrs: AttributeSet? = null) : TextInputLayout(context, attrs) {
    /**
     * The hooks run for each added child, so every EditText child gets its own listeners, and
     * setOnFocusChangeListener replaces any focus listener it already had.
     */
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        super.addView(child, index, params)
        if (child is EditText) {
            // The hint colour changes only while the field is empty: gaining focus uses grey 1 and
            // losing it uses grey 2.
            child.setOnFocusChangeListener { view, b ->
                if (b && child.text.isNullOrBlank()) {
                    child.setHintTextColor(resources.getColor(R.color.dls_medium_grey_1, context.theme))
                } else if (!b && child.text.isNullOrBlank()) {
                    child.setHintTextColor(resources.getColor(R.color.dls_medium_grey_2, context.theme))
                }
            }
            child.addTextChangedListener(object: TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun afterTextChanged(p0: Editable?) {
                    // Any non-blank text switches to the bold style. Going back to blank restores
                    // the plain style and the grey 1 hint only while the field has focus, so an
                    // unfocused field cleared in code keeps the bold style.
                    if (!p0.isNullOrBlank()) {
                        child.setTextAppearance(R.style.TextAppearance_DLS_Body_Bold)
                    } else {
                        if (child.hasFocus() && child.text.isNullOrBlank()) {
                            child.setTextAppearance(R.style.TextAppearance_DLS_Body)
                            child.setHintTextColor(resources.getColor(R.color.dls_medium_grey_1, context.theme))
                        }
                    }
                }
            })
        }
    }
}
