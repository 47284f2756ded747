package com.soldavex.myschedule3.repository.remote

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each upstream value to an employee id string, filling nulls from the persisted profile.
 */
class EmployeeIdFlow<T>(
    private val source: Flow<T>,
    private val repository: MySchedule3Repository
) : Flow<String?> {
    class Collector<T>(
        private val collector: FlowCollector<String?>,
        private val repository: MySchedule3Repository
    ) : FlowCollector<T> {
        // A null id falls back to the employee id of the persisted user profile.
        override suspend fun emit(value: T) {
            // The cast throws ClassCastException if T values are not strings; the result is still
            // null when no profile is persisted.
            collector.emit((value as String?) ?: repository.userProfileRepository.getPersistenceUserProfile()?.employeeId)
        }
    }

    /**
     * Collection is cold: each collector starts a new collection of source.
     */
    override suspend fun collect(collector: FlowCollector<String?>) {
        source.collect(Collector(collector, repository))
    }

}
