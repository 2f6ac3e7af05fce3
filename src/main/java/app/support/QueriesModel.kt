/*
 * Another status envelope whose data list holds untyped elements that callers must cast.
 */
package app.support

data class QueriesModel(
    val status: String,
    val message: String,
    val statusCode: Int,
    val data: List<Any>
)
