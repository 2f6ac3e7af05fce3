/*
 * Carries a QC report's lot and truck details, every field nullable.
 */
package app.qc2

data class CommodityDetailQcReport(
    val CIDNumber: String?,
    val LOTNumber: String?,
    val totalQuality: String?,
    val totalWeight: String?,
    val truckNumber: String?,
)
