/*
 * Manual QC row: name, value and qcAnalystValue, all non-null strings.
 */
package beltaro

data class ManualQCItemData(
    val name: String,
    val value: String,
    val qcAnalystValue: String
)
