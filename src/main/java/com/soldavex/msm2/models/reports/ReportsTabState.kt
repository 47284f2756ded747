/*
 * Models what the reports tab shows: a picker that lists report kinds, or one open report built
 * from a location or a URL.
 */
package com.soldavex.msm2.models.reports

sealed class ReportsTabState {
	data class ReportsPicker(
		val reportsToDisplay: List<ReportType>
	): ReportsTabState()

	data class Ipm(
		val msm2Location: String,
	): ReportsTabState()

	data class HoursWorked(
		val url: String,
	): ReportsTabState()

	data class Pt(
		val url: String,
	): ReportsTabState()

	data class Eipt(
		val url: String,
	): ReportsTabState()

	data class Sipt(
		val url: String,
	): ReportsTabState()
}
