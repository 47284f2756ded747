/*
 * Lets a host attach chevron and title-click handlers to a live title, and remove them by title.
 */
package com.soldavex.msm2.view

import androidx.lifecycle.LiveData
import com.soldavex.msm2.models.Msm2Title

interface MSM2TitleCallback {
    fun addCallback(title: LiveData<Msm2Title>, leftChevronCallback: () -> Unit, rightChevronCallback: () -> Unit, titleOnClick: () -> Unit)
    fun removeCallback(title: String)
}
