/*
 * ManualQCState variant that holds a list of ManualQcFormItem entries.
 */
package com.sybelix.qc.ui.manualQC

import qc.ManualQcFormItem

data class CreateForm(val data: List<ManualQcFormItem>) : ManualQCState()
