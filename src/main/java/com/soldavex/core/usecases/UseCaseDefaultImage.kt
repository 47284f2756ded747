package com.soldavex.core.usecases

object UseCaseDefaultImage {

    /**
     * Matching is by substring, so this path anywhere in the URL counts as a default image.
     */
    private val defaultImagePath = listOf("/profilephoto/005/")

    /**
     * Call to use the shouldShowDefaultImage to check if the imagePath
     * contains a default SF path that should be replaced with a local
     * default image.
     *
     * @return [Boolean] is returned with true if the imagePath contains
     * a default SF path.
     */
    fun shouldShowDefaultImage(imagePath: String?): Boolean {
        // Null counts as default, but an empty string does not, since "" contains no default path.
        return imagePath == null || containsDefaultImage(imagePath)
    }

    /**
     * Call to use the containsDefaultImage to check if the imagePath
     * contains a default SF path that should be replaced with a local
     * default image.
     *
     * @return [Boolean] is returned with true if the imagePath contains
     * one of the defaultImagePath entries.
     */
    private fun containsDefaultImage(imagePath: String): Boolean {
        return defaultImagePath.find {
            imagePath.contains(it)
        } != null
    }

    fun hasDefaultImage(imagePath: String?): Boolean {
        // Unlike shouldShowDefaultImage, an empty string also counts as default here.
        return imagePath.isNullOrEmpty() || containsDefaultImage(imagePath)
    }
}
