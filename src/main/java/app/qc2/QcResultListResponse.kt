/*
 * Describes one QC result entry, combining commodity, variant and optional detail reports;
 * createdAt and status stay plain strings.
 */
package app.qc2

data class QcResultListResponse(
    val _id: String,
    val qcId: String,
    val commodityDataQcReport: CommodityDataQcReport,
    val commodityVariantData: CommodityVariantDataReport,
    val commodityDetailQcReport: CommodityDetailQcReport?,
    val createdAt: String,
    val status: String,
    val sampleName: String?,
    val isManualQcCompleted: Boolean?


)
