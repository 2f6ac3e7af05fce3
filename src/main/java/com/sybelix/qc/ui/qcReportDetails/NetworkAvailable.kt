package com.sybelix.qc.ui.qcReportDetails

/**
 * Sent once on the report details event channel when the connection comes back after being lost.
 */
object NetworkAvailable : QcReportDetailsState()
