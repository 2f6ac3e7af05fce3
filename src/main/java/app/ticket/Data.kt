/*
 * Holds ticket fields as strings; messages are untyped List<Any> elements needing casts.
 */
package app.ticket

data class Data(
    val subject: String,
    val createdBy: String,
    val tickedId: String,
    val status: String,
    val messages: List<Any>,
    val id: String,
    val createdAt: String,
    val updatedAt: String,
    val v: Int
)
