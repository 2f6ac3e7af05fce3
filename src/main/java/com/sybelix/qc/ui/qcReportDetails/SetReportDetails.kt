/*
 * State carrying the fetched report details response for the screen to display.
 */
package com.sybelix.qc.ui.qcReportDetails

import com.sybelix.qc.business.domain.model.qcReportDetails.QcReportDetailsResponse

data class SetReportDetails(
    val details: QcReportDetailsResponse
) : QcReportDetailsState()
