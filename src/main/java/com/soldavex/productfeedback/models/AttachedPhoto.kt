/*
 * Pairs a photo file with the name shown for it in the attached-photo list.
 */
package com.soldavex.productfeedback.models

import java.io.File

data class AttachedPhoto(
    val file: File,
    val fileName: String
)
