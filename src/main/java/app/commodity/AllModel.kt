/*
 * Holds one commodity entry with its name, translated name, image string and untyped variant list.
 */
package app.commodity

data class AllModel(
    val _id: String,
    val commodityVariantDetailModel: List<Any?>,
    val image: String,
    val name: String,
    val nameTranslated: String
)
