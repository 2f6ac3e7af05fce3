/*
 * Holds a status envelope whose data is a List<Any>, so callers must cast elements before using
 * them as specific types.
 */
package app.support

data class AllPostCardResponse(
    val status: String,
    val message: String,
    val statusCode: Int,
    val data: List<Any>
)
