/*
 * ManualQCEvent variant whose only data is a reportId string.
 */
package com.sybelix.qc.ui.manualQC

data class GetManualQcForm(val reportId: String): ManualQCEvent()
