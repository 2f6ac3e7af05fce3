/*
 * Holds one commodity variant's pricing, EMD, minimum weight and quality-check parameters.
 */
package commodities.model

data class CommodityVariantDetailModel(
    val _id: String,
    val emd: Int,
    val emdUnit: String,
    val image: String,
    val marketPrice: Int,
    val minWeight: Float,
    val name: String,
    val qcParamsModel: List<QcParamsModel>
)
