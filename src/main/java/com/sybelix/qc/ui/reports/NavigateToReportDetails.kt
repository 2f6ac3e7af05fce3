/*
 * A ReportsState case carrying the inspection id whose details should open.
 */
package com.sybelix.qc.ui.reports

data class NavigateToReportDetails(val inspectionId: String) : ReportsState()
