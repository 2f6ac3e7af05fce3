/*
 * Describes one specification row, with a fixed id, nullable parameter fields and mutable values
 * kept as strings.
 */
package app.quality

data class SpecificationModel(
    val _id: String,
    var discount1: String,
    var discount2: String,
    var minMax: String,
    val qcParameterMasterId: String?,
    val qcParameterMasterName: String?,
    var require: String,
    var tolerance: String,
    var isRequired: Boolean,
)
