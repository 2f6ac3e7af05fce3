/*
 * Describes a received quote; quantity, price and delivery time are stored as strings, so
 * arithmetic needs parsing first.
 */
package app.quote2

data class ReceivedQuoteDataItem(
    val unitOfMeasurement: String,
    val createdAt: String,
    val quantity: String,
    val deliveryTime: String,
    val businessName: String,
    val Id: String,
    val quoteUniqeId: String,
    val businesslistingDetail: ReceivedQuoteBusinessListingDetail,
    val quotedPrice: String,
    val status: String
)
