package qc

import android.view.View

/**
 * One row of the manual QC form on screen: its inflated view and the parameter it takes a value
 * for.
 */
data class ManualQcFormItem2(
    val view: View?,
    val formItem: ManualQcFormItem
)
