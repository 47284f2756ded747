package com.soldavex.myschedule3.repository.remote

import kotlinx.coroutines.flow.FlowCollector

class EmployeeIdFlowCollector<T>(
    private val collector: FlowCollector<String?>,
    private val repository: MySchedule3Repository
) : FlowCollector<T> {
    /**
     * A non-null value is cast to String, so a non-String T fails here. Null falls back to the
     * persisted profile's employeeId, which may itself be null.
     */
    override suspend fun emit(value: T) {
        // If Logile ID isn't set on where the repository was called...
        collector.emit(
            if(value != null) {
                (value as String)
            } else {
                repository.userProfileRepository.getPersistenceUserProfile()?.employeeId
            }
        )
    }
}
