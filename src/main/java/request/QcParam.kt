/*
 * QC parameter entry; every field is nullable, so any may be absent.
 */
package request

data class QcParam(
    val baseValue: String?,
    val masterId: String?,
    val name: String?,
    val qcParamType: String?,
    val rejectionValue: String?
)
