/*
 * One review: reviewer name and image, integer rating, text and creation time.
 */
package app.rating

data class RatingDetailDataModel(
    val createdAt: String,
    val image: String,
    val name: String,
    val rating: Int,
    val review: String
)
