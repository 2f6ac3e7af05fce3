/*
 * One QC parameter row; isChecked is nullable and defaults to false.
 */
package qc

data class ManualQcFormItem(
    val isRequired: Boolean,
    val qcParameterMasterId: String,
    val qcParameterName: String,
    val isChecked: Boolean? = false,
    val requiredCount: Boolean
)
