/*
 * Top-level reply carrying status, message and code around a nested Data envelope.
 */
package soltatec

data class SoltaTecResponse(
    val status: String,
    val message: String,
    val statusCode: Int,
    val data: Data
)
