/*
 * Lists the kinds of report, each with the title shown for it.
 */
package com.soldavex.msm2.models.reports

enum class ReportType(val displayName: String) {
	EIPT("eStore Intraday Payroll Tracker"),
	IPM("IPM Reporting"),
	SIPT("Service Intraday Payroll Tracker"),
	PT("Payroll Tracker"),
	HoursWorked("Hours Worked Report")
}
