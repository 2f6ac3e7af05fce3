/*
 * Holds a reply's message, status and code; each may be null.
 */
package app.rfq2

data class SentRfqCancelledResponse(
    val message: String?,
    val status: String?,
    val statusCode: Int?
)
