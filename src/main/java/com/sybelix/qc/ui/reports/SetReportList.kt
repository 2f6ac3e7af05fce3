/*
 * A ReportsState case carrying a full list of QC report results to show.
 */
package com.sybelix.qc.ui.reports

import app.qc2.QcResultListResponse

data class SetReportList(val list: List<QcResultListResponse>) : ReportsState()
