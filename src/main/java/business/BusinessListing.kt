/*
 * Describes one business listing with its name, address, price text, rating, enquiry count and
 * thumbnail; the unit price, business id and status may be null.
 */
package business

data class BusinessListing(
    val address: String,
    val enquiries: Int,
    val id: String,
    val name: String,
    val price: String,
    val priceWithUnit: String?,
    val ratings: Float,
    val thumbnail: String,
    val ratingCount: String,
    val businessName: String,
    val businessId: String?,
    val status: String?,
    val isBusinessVerified: Boolean
)
