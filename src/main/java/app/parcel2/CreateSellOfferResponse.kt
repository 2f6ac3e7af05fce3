/*
 * Wraps one listing in ListingData together with a message, status text and numeric status code.
 */
package app.parcel2

data class CreateSellOfferResponse(
    val data: ListingData,
    val message: String,
    val status: String,
    val statusCode: Int
)
