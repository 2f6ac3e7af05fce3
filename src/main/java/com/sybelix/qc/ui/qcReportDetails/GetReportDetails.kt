/*
 * State event carrying the inspection id whose report details are requested.
 */
package com.sybelix.qc.ui.qcReportDetails

data class GetReportDetails(
    val inspectionId: String
) : QcReportDetailsBase()
