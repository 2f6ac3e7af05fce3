/*
 * Wraps a DataModel payload with status and message fields; only message may be null.
 */
package soltatec

data class Data(
    val data: DataModel,
    val statusCode: Int,
    val success: Boolean,
    val message: String?,
    val messageCode: String
)
