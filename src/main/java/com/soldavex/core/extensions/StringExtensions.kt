package com.soldavex.core.extensions

import java.util.Locale

/**
 * This will capitalize only the first letter in a string after lowercasing everything else
 * @return the capitalized string
 */
fun String.hebCapitalize(): String {
    // Locale.ROOT keeps lowercasing the same on every device. For example, "hELLO" becomes
    // "Hello".
    return this.lowercase(Locale.ROOT).replaceFirstChar { it.titlecase() }
}
