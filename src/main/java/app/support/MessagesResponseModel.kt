/*
 * Uses the same envelope shape as AllPostCardResponse, with an untyped data list whose elements
 * need casts.
 */
package app.support

data class MessagesResponseModel(
    val status: String,
    val message: String,
    val statusCode: Int,
    val data: List<Any>
)
