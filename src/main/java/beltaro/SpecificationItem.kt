package beltaro

/**
 * One specification row of the standard a report was checked against; missing values are empty
 * strings.
 */
data class SpecificationItem(
    val id: String,
    val discount: String,
    val minMax: String,
    val qcParameterMasterId: String,
    val qcParameterName: String,
    val require: String,
    val tolerance: String
)
