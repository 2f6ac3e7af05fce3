/*
 * One qcParams entry with a name, type and master id, with its base and rejection values held as
 * strings and printed under the label QcParam.
 */
package app.parcel2

data class QcParam2(
    val baseValue: String,
    val masterId: String,
    val name: String,
    val qcParamType: String,
    val rejectionValue: String
) {
    override fun toString(): String =
        "QcParam(baseValue=$baseValue, masterId=$masterId, name=$name, qcParamType=$qcParamType, " +
            "rejectionValue=$rejectionValue)"
}
