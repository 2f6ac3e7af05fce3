/*
 * Holds one listing, with its seller nested as a SellerModel value.
 */
package app.listing2

data class BusinessListingDetails(
    val _id: String,
    val attributesModel: List<Any>,
    val business: String,
    val createdBy: String,
    val enquiries: Int,
    val listingCatalog: String,
    val name: String,
    val ratings: Float,
    val ratingCount: Int,
    val sellerModel: SellerModel,
    val thumbnail: String,
    val status: String,
    val rejectReason: String?
)
