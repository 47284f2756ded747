/*
 * Shared placeholder text, a single hyphen, shown for absent values.
 */
package com.soldavex.ipm.models.viewModels

const val DATA_MISSING = "-"
