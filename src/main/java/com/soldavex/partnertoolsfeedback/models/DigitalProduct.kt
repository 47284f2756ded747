package com.soldavex.partnertoolsfeedback.models

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Private constructor plus sealed means the title header and the product item are the only two
 * kinds, so a when over them needs no else branch.
 */
sealed class DigitalProduct private constructor(val titleId: Int) {

    /**
     * Will allow us to have a 'section' header at the top of the list of Digital Products.
     */
    class DigitalProductTitle(@StringRes titleId: Int) : DigitalProduct(titleId)

    /**
     * Will be used to display each of the individual Digital products to provide feedback on
     * Will contain an image for the digital product as well
     */
    class DigitalProductItem(@DrawableRes val imageId: Int, @StringRes titleId: Int) : DigitalProduct(titleId)
}
