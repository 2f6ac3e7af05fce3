/*
 * RFQ record whose fields are all strings: ids, timing, price, quantity and status.
 */
package app.negotiation2

data class RfqDetailsModel(
    val ID: String,
    val createdAt: String,
    val deliveryTime: String,
    val rfqId: String,
    val rfqPrice: String,
    val rfqQuantity: String,
    val status: String
)
