/*
 * Holds a listing summary with catalogue, listing and business identifiers, rating, and price as a
 * string.
 */
package app.rfq3

data class CreateRfqForm(
    val RFQFormAttributesModel: List<Any>,
    val enquiries: Int,
    val catalogId: String,
    val listingId: String,
    val name: String,
    val ratings: Float,
    val ratingCount: Int,
    val thumbnail: String,
    val businessId: String,
    val businessName: String,
    val address: String,
    val price: String,
)
