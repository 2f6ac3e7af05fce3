/*
 * Pairs a list of RFQ records with a status, message and numeric status code.
 */
package app.rfq.model

data class AllRfqResponse(
    val status: String,
    val message: String,
    val statusCode: Int,
    val data: List<AllRfqData>
)
