/*
 * Holds one RFQ record; only headingName and location may be null.
 */
package app.rfq.model

data class AllRfqData(
    val _id: String,
    val headingName: String?,
    val productName: String,
    val expectedPrice: String,
    val location: String?,
    val requiredQuantity: String,
    val createdAt: String
)
