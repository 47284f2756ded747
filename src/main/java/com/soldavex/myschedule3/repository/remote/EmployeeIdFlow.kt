/*
 * Wraps any source flow as a flow of nullable strings whose collection runs through
 * EmployeeIdFlowCollector.
 */
package com.soldavex.myschedule3.repository.remote

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EmployeeIdFlow<T>(
    private val source: Flow<T>,
    private val repository: MySchedule3Repository
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        // Each collect re-collects source from the start.
        source.collect(EmployeeIdFlowCollector(collector, repository))
    }

}
