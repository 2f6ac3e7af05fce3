/*
 * Pairs a message, status text and numeric status code with one Data payload.
 */
package address

data class AddressResponse(
    val message: String,
    val status: String,
    val statusCode: Int,
    val data: Data
)
