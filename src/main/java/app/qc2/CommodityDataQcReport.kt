/*
 * Pairs a commodity's _id with its name inside a QC report.
 */
package app.qc2

data class CommodityDataQcReport(
    val _id: String,
    val name: String,
)
