/*
 * Collects a Boolean flow, calling the view model's onBackPressed for each emitted true and
 * ignoring false.
 */
package com.soldavex.myschedule3.models.availabilityviewmodel.selectionsviewmodel

import kotlinx.coroutines.flow.FlowCollector

internal class BackPressedCollector(private val model: SelectionsViewModel) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            model.onBackPressed()
        }
    }
}
