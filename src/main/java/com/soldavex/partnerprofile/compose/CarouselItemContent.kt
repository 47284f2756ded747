package com.soldavex.partnerprofile.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.soldavex.partnerprofile.models.CarouselData

// Renders the carousel entry at the given index of the list.
internal class CarouselItemContent(
    private val items: List<CarouselData>
) {
    /**
     * The scope parameter is unused; an index outside the list throws IndexOutOfBoundsException.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        CarouselItem(
            items[index]
        )
    }
}
