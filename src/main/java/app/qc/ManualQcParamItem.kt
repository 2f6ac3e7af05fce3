/*
 * Named quality-check parameter whose value may be null.
 */
package app.qc

data class ManualQcParamItem(
    val name: String,
    val value: String?
)
