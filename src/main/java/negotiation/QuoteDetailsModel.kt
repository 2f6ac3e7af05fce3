/*
 * Quote record whose price, quantity, delivery time, creation time and status are plain strings.
 */
package negotiation

data class QuoteDetailsModel(
    val ID: String,
    val quoteUniqeId: String,
    val createdAt: String,
    val deliveryTime: String,
    val quotedPrice: String,
    val quotedQuantity: String,
    val status: String
)
