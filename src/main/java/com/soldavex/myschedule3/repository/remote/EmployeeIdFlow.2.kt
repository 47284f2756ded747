package com.soldavex.myschedule3.repository.remote

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Used to pass employeeId OR a failsafe to grab employeeId in calls to EmployeeIdFlowCollector.
class EmployeeIdFlow(private val flow: Flow<String?>, val repository: MySchedule3Repository) : Flow<String?> {
    /**
     * Wraps the downstream collector so every null ID is replaced by the stored profile's ID
     * before it reaches collect.
     */
    override suspend fun collect(collector: FlowCollector<String?>) = flow.collect(
        EmployeeIdFlowCollector(collector, repository)
    )
}
