/*
 * Sent-quote counterpart of ReceivedQuoteDataItem, with rfqCreatorName in place of businessName
 * and every other field the same.
 */
package app.quote2

data class SendQuoteDataItem(
    val unitOfMeasurement: String,
    val createdAt: String,
    val rfqCreatorName: String,
    val quantity: String,
    val deliveryTime: String,
    val Id: String,
    val quoteUniqeId: String,
    val businesslistingDetail: SendBusinessListingDetail,
    val quotedPrice: String,
    val status: String
)
