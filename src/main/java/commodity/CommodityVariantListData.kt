/*
 * Holds one commodity variant record, with its pricing, minimum weight, status flags and the
 * quality-check parameters attached to it.
 */
package commodity

data class CommodityVariantListData(
    val __v: Int,
    val _id: String,
    val commodityMasterId: String,
    val createdAt: String,
    val description: String,
    val emd: Int,
    val emdUnit: String,
    val image: String,
    val isAIModelAvailable: Boolean,
    val isActive: Boolean,
    val isDeleted: Boolean,
    val marketPrice: Int,
    val minWeight: Int,
    val name: String,
    val qcParams: List<QcParam>,
    val updatedAt: String
)
