/*
 * Wraps a list of wallet transactions with a status, a message and a numeric status code.
 */
package wallet

data class WalletDetailsResponse(
    val status: String,
    val message: String,
    val statusCode: Int,
    val data: List<WalletDetail>
)
