/*
 * Holds RFQ details with price, quantity, status and timestamp all kept as plain strings.
 */
package app.rfq

data class SentRfqDetails(
    val ID: String,
    val RFQUniqueId: String,
    val expectedPrice: String,
    val requiredQuantity: String,
    val status: String,
    val createdAt: String,
    val additionalDetails: List<Any?>
)
