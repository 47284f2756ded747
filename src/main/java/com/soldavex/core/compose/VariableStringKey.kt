package com.soldavex.core.compose

/**
 * A string resource tag (see registerStringResource) with the format arguments hebStringResource
 * fills into it.
 */
class VariableStringKey(val key: String, val args: Array<out Any>)
