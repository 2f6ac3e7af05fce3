/*
 * A status message and code around an untyped list whose entries may be null.
 */
package app.gallery

data class GallaryResponse(
    val message: String,
    val status: String,
    val statusCode: Int,
    val data: List<Any?>
)
