/*
 * Identifies a commodity variant by _id and name; isAIModelAvailable is nullable.
 */
package app.qc2

data class CommodityVariantDataReport(
    val _id: String,
    val name: String,
    val isAIModelAvailable: Boolean?
)
