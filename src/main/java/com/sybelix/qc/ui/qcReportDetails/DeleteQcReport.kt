/*
 * State event naming the report to delete; DialogClickListener sends it to the view model.
 */
package com.sybelix.qc.ui.qcReportDetails

data class DeleteQcReport(
    val reportId: String
) : QcReportDetailsBase()
