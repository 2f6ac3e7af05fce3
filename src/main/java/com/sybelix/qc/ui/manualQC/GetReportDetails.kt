/*
 * ManualQCEvent variant whose only data is an inspectionId string.
 */
package com.sybelix.qc.ui.manualQC

data class GetReportDetails(val inspectionId: String): ManualQCEvent()
