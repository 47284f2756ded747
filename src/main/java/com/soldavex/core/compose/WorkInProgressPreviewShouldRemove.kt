package com.soldavex.core.compose

/** Marks a preview of a component that is still being built; such previews are removed once it ships. */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.FUNCTION)
annotation class WorkInProgressPreviewShouldRemove
