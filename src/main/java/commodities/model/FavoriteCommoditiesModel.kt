/*
 * Pairs a favorite commodity's name, translation and image with its variants.
 */
package commodities.model

data class FavoriteCommoditiesModel(
    val _id: String,
    val commodityVariantDetailModel: List<CommodityVariantDetailModel>,
    val image: String,
    val name: String,
    val nameTranslated: String
)
