/*
 * Holds one message entry in which every field, including sender and timestamps, is nullable.
 */
package app.support

data class FirstMessage(
    val sender: String?,
    val content: String?,
    val attachment: String?,
    val sendBy: String?,
    val _id: String?,
    val createdAt: String?,
    val updatedAt: String?
)
