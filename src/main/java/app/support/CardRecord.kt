/*
 * Describes one card, and every field is nullable, so readers must handle any value being missing.
 */
package app.support

data class CardRecord(
    val _id: String?,
    val subject: String?,
    val commodityName: String?,
    val commodityImg: String?,
    val tickedId: String?,
    val status: String?,
    val updatedAt: String?,
    val chatCount: Int?,
    val userProfile: String?,
    val userName: String?,
    val firstMessage: List<FirstMessage>?,
    val likes: Int?,
    val userLiked: Boolean?
)
