/*
 * Immutable product entry whose address and price are plain strings, with Float ratings and Int
 * counts.
 */
package app.models.business

data class OtherProductsItemDataModel(
    val thumbnail: String,
    val address: String,
    val price: String,
    val companyName: String,
    val name: String,
    val Id: String,
    val ratings: Float,
    val ratingCount: Int,
    val enquiries: Int
)
