/*
 * ManualQCEvent variant pairing a reportId with the parameter name/value list to submit.
 */
package com.sybelix.qc.ui.manualQC

import app.qc.ManualQcParamItem

data class SubmitManualQcForm(val reportId: String, val request: ArrayList<ManualQcParamItem>): ManualQCEvent()
